/*
 * Suspending reads of the quotes: one quote by its id, and how many there are.
 */
package app.dao

import app.entity.CitaEntity

interface CitaDao {
    suspend fun getCitaById(id: Int): CitaEntity

    suspend fun countCitas(): Int
}
