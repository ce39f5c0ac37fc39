package app.dao

import app.entity.EstadisticaEntity

interface EstadisticaDao {
    /**
     * Inserts one row and resolves to Unit once the write is done.
     */
    suspend fun insertEstadistica(estadistica: EstadisticaEntity)

    suspend fun getRecentStats(limite: Int): List<EstadisticaEntity>

    /**
     * Averages total_aciertos over all rows except the newest ignorarRecientes; null when none
     * remain.
     */
    suspend fun getAverageHits(ignorarRecientes: Int): Float

    /**
     * The practice tests poll this count to learn when a session's row has been written.
     */
    suspend fun countEstadisticas(): Int
}
