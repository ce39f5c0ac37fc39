package app.dao;

import h1.CitaEntity;

public interface CitaDao {
    /**
     * Resolves to null when no row in Citas has the given id.
     */
    Object getCitaById(int id, e3.d_2<? super CitaEntity> continuation);

    Object countCitas(e3.d_2<? super Integer> continuation);
}
