package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One word of the Vocabulario table: its tipo (sustantivo, verbo...), a definition and an example.
 */
@Entity(tableName = "Vocabulario")
data class VocabularioEntity(
    @PrimaryKey @JvmField var id: Int,
    @JvmField var tipo: String,
    @JvmField var palabra: String,
    @JvmField var definicion: String,
    @JvmField var ejemplo: String
)
