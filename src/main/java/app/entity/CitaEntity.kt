package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A quote of the Citas table, shown on the main menu.
 */
@Entity(tableName = "Citas")
data class CitaEntity(
    @PrimaryKey @JvmField var id: Int,
    @JvmField var texto: String,
    @JvmField var autor: String
)
