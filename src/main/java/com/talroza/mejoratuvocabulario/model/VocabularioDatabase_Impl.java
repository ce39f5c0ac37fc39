/*
 * Room database implementation that creates and checks three tables, Vocabulario, Estadisticas and
 * Citas, under schema version 2, and hands out one lazily built DAO per group. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create, drop and validate those tables, then
 * passes it to the configured SQLite helper factory. When the file opens, onOpen keeps the handle
 * and starts the invalidation tracker that createInvalidationTracker sets up over the same three
 * tables. The DAO getters lock on this instance and cache each DAO in a volatile field.
 */
package com.talroza.mejoratuvocabulario.model;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.CitaDao;
import app.dao.CitaDaoImpl;
import app.dao.EstadisticaDao;
import app.dao.EstadisticaDaoImpl;
import app.dao.VocabularioDao;
import app.dao.VocabularioDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VocabularioDatabase_Impl extends VocabularioDatabase
{
  // Holds the CitaDao that citaDao() creates.
  public volatile CitaDao citaDao;

  // Holds the VocabularioDao that vocabularioDao() creates.
  public volatile VocabularioDao vocabularioDao;

  // Holds the EstadisticaDao that statsDao() creates; like the other DAO fields it is volatile, so
  // the unlocked first check sees a fully constructed object.
  public volatile EstadisticaDao estadisticaDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version; the two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper compares with the hash stored in the file, so a change to
    // the tables below must change these and the inserted hash together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Types, NOT NULL flags and primary keys here must match the TableInfo built in
        // onValidateSchema, or a freshly created file fails its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vocabulario` (`id` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `palabra` TEXT NOT NULL, `definicion` TEXT NOT NULL, `ejemplo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted Estadisticas rows; the other two
        // tables declare a plain integer key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Estadisticas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT NOT NULL, `total_aciertos` INTEGER NOT NULL, `total_fallos` INTEGER NOT NULL, `mayor_racha_aciertos` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Citas` (`id` INTEGER NOT NULL, `texto` TEXT NOT NULL, `autor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the expected identity hash into a single fixed row, which RoomOpenHelper reads on
        // later opens to detect a schema that no longer matches this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8185e4a6dfb978f8ffe82c87e4a207d9')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // room_master_table is left in place here and its row is rewritten when createAllTables
        // runs again.
        db.execSQL("DROP TABLE IF EXISTS `Vocabulario`");
        db.execSQL("DROP TABLE IF EXISTS `Estadisticas`");
        db.execSQL("DROP TABLE IF EXISTS `Citas`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // No RoomDatabase.Callback is registered, so a new file needs nothing beyond its tables.
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the opened handle in the inherited field; internalInitInvalidationTracker then
        // sets up the tracker's bookkeeping on that same handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file, returning at the first table that differs with a message showing both
        // versions.
        final HashMap<String, TableInfo.Column> _columnsVocabulario = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, type, NOT NULL, primary key position (1 for the only key column, 0
        // for the rest), default value and origin; for example palabra is a non-null TEXT outside
        // the key.
        _columnsVocabulario.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVocabulario.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("palabra", new TableInfo.Column("palabra", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("definicion", new TableInfo.Column("definicion", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("ejemplo", new TableInfo.Column("ejemplo", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabulario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVocabulario = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVocabulario = new TableInfo("Vocabulario", _columnsVocabulario, _foreignKeysVocabulario, _indicesVocabulario);
        final TableInfo _existingVocabulario = TableInfo.read(db, "Vocabulario");
        // TableInfo equality covers columns, foreign keys and indices, so an extra or retyped
        // column in the file fails here.
        if (!_infoVocabulario.equals(_existingVocabulario)) {
          return new RoomOpenHelper.ValidationResult(false, "Vocabulario(com.talroza.mejoratuvocabulario.model.entities.ConjuntoPalabra).\n"
                  + " Expected:\n" + _infoVocabulario + "\n"
                  + " Found:\n" + _existingVocabulario);
        }
        final HashMap<String, TableInfo.Column> _columnsEstadisticas = new HashMap<String, TableInfo.Column>(5);
        _columnsEstadisticas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEstadisticas.put("fecha", new TableInfo.Column("fecha", "TEXT", true, 0, null, 1));
        _columnsEstadisticas.put("total_aciertos", new TableInfo.Column("total_aciertos", "INTEGER", true, 0, null, 1));
        _columnsEstadisticas.put("total_fallos", new TableInfo.Column("total_fallos", "INTEGER", true, 0, null, 1));
        _columnsEstadisticas.put("mayor_racha_aciertos", new TableInfo.Column("mayor_racha_aciertos", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEstadisticas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEstadisticas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEstadisticas = new TableInfo("Estadisticas", _columnsEstadisticas, _foreignKeysEstadisticas, _indicesEstadisticas);
        final TableInfo _existingEstadisticas = TableInfo.read(db, "Estadisticas");
        if (!_infoEstadisticas.equals(_existingEstadisticas)) {
          return new RoomOpenHelper.ValidationResult(false, "Estadisticas(com.talroza.mejoratuvocabulario.model.entities.Estadisticas).\n"
                  + " Expected:\n" + _infoEstadisticas + "\n"
                  + " Found:\n" + _existingEstadisticas);
        }
        final HashMap<String, TableInfo.Column> _columnsCitas = new HashMap<String, TableInfo.Column>(3);
        _columnsCitas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCitas.put("texto", new TableInfo.Column("texto", "TEXT", true, 0, null, 1));
        _columnsCitas.put("autor", new TableInfo.Column("autor", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitas = new TableInfo("Citas", _columnsCitas, _foreignKeysCitas, _indicesCitas);
        final TableInfo _existingCitas = TableInfo.read(db, "Citas");
        if (!_infoCitas.equals(_existingCitas)) {
          return new RoomOpenHelper.ValidationResult(false, "Citas(com.talroza.mejoratuvocabulario.model.entities.Cita).\n"
                  + " Expected:\n" + _infoCitas + "\n"
                  + " Found:\n" + _existingCitas);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8185e4a6dfb978f8ffe82c87e4a207d9", "6ac3a64fd384599e0eb68b2f1ce7064f");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before any helper is created, since the SQLite configuration builder needs a
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no table has a shadow table and no database view is tracked, so observers
    // hear only of direct changes to the three listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Vocabulario","Estadisticas","Citas");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any write handle is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three deletes share one transaction: if one throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls every delete back.
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `Vocabulario`");
      _db.execSQL("DELETE FROM `Estadisticas`");
      _db.execSQL("DELETE FROM `Citas`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list because none of them needs a type converter.
    _typeConvertersMap.put(CitaDao.class, Collections.emptyList());
    _typeConvertersMap.put(VocabularioDao.class, Collections.emptyList());
    _typeConvertersMap.put(EstadisticaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public CitaDao citaDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // under the lock keeps two threads from building two CitaDaoImpl objects.
    if (citaDao != null) {
      return citaDao;
    } else {
      synchronized(this) {
        if(citaDao == null) {
          citaDao = new CitaDaoImpl(this);
        }
        return citaDao;
      }
    }
  }

  @Override
  public VocabularioDao vocabularioDao() {
    if (vocabularioDao != null) {
      return vocabularioDao;
    } else {
      synchronized(this) {
        if(vocabularioDao == null) {
          vocabularioDao = new VocabularioDaoImpl(this);
        }
        return vocabularioDao;
      }
    }
  }

  @Override
  public EstadisticaDao statsDao() {
    // Fills the estadisticaDao field with the same locked double check; all three getters lock on
    // this instance, so building one DAO briefly blocks the others.
    if (estadisticaDao != null) {
      return estadisticaDao;
    } else {
      synchronized(this) {
        if(estadisticaDao == null) {
          estadisticaDao = new EstadisticaDaoImpl(this);
        }
        return estadisticaDao;
      }
    }
  }
}
