package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * One practice session of the Estadisticas table. A new entity is dated today (yyyy-MM-dd);
 * rachaActual is the run of hits still in progress and is not stored.
 */
@Entity(tableName = "Estadisticas")
data class EstadisticaEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Int = 0,
    @JvmField var fecha: String = LocalDate.now().toString(),
    @ColumnInfo(name = "total_aciertos") @JvmField var totalAciertos: Int = 0,
    @ColumnInfo(name = "total_fallos") @JvmField var totalFallos: Int = 0,
    @ColumnInfo(name = "mayor_racha_aciertos") @JvmField var mayorRachaAciertos: Int = 0,
    @Ignore @JvmField var rachaActual: Int = 0
)
