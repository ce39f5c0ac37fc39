package app.dao;

import c3.h_2;

import java.util.List;

import h1.EstadisticaEntity;

public interface EstadisticaDao {
    /**
     * Inserts one row and resolves to h_2.a once the write is done.
     */
    Object insertEstadistica(EstadisticaEntity estadistica, e3.d_2<? super h_2> continuation);

    Object getRecentStats(int limite, e3.d_2<? super List<EstadisticaEntity>> continuation);

    /**
     * Averages total_aciertos over all rows except the newest ignorarRecientes; null when none
     * remain.
     */
    Object getAverageHits(int ignorarRecientes, e3.d_2<? super Float> continuation);

    Object countEstadisticas(e3.d_2<? super Integer> continuation);
}
