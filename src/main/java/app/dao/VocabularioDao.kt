/*
 * Queries on the vocabulary words by id, by text or by tipo; getAllIds blocks its caller while the
 * others suspend, and a lookup by text may find nothing.
 */
package app.dao

import app.entity.VocabularioEntity

interface VocabularioDao {
    fun getAllIds(): List<Int>

    suspend fun getIdsByTypeExcludingId(tipo: String, excludeId: Int): List<Int>

    suspend fun getWordById(id: Int): VocabularioEntity

    suspend fun getWordByText(palabra: String): VocabularioEntity?

    suspend fun getAllWords(): List<String>

    suspend fun getWordDetailsById(id: Int): VocabularioEntity
}
