/*
 * Room database over three entity tables, kept as one shared instance per process. Callers get it
 * only through getInstance and then reach each table through its DAO accessor.
 */
package com.talroza.mejoratuvocabulario.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.CitaDao
import app.dao.EstadisticaDao
import app.dao.VocabularioDao
import app.entity.CitaEntity
import app.entity.EstadisticaEntity
import app.entity.VocabularioEntity

@Database(
    entities = [VocabularioEntity::class, EstadisticaEntity::class, CitaEntity::class],
    version = 2,
    exportSchema = false
)
abstract class VocabularioDatabase : RoomDatabase() {

    abstract fun vocabularioDao(): VocabularioDao
    abstract fun statsDao(): EstadisticaDao
    abstract fun citaDao(): CitaDao

    companion object {

        /**
         * Volatile so that an instance written by one thread is visible to every other thread
         * reading the field.
         */
        @Volatile
        private var INSTANCE: VocabularioDatabase? = null

        /**
         * Synchronized on the companion so two threads calling at once cannot both see null and
         * build two databases.
         */
        @Synchronized
        fun getInstance(
            context: Context
        ) : VocabularioDatabase {
            if (INSTANCE == null) {
                // Built only on the first call, seeded from the bundled asset file; a version 1
                // schema is dropped and recreated rather than migrated.
                INSTANCE = Room.databaseBuilder(
                    context,
                    VocabularioDatabase::class.java,
                    "Vocabulario.db"
                ).createFromAsset("databases/Vocabulario.db")
                    .fallbackToDestructiveMigrationFrom(1)
                    .build()
            }
            // The cast cannot fail, because the field was set above within this same synchronized
            // call.
            return INSTANCE as VocabularioDatabase
        }
    }
}
