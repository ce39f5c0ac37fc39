package com.talroza.mejoratuvocabulario.model;

import android.content.Context;

import app.dao.CitaDao;
import app.dao.CitaDaoImpl;
import app.dao.EstadisticaDao;
import app.dao.EstadisticaDaoImpl;
import app.dao.VocabularioDao;
import app.dao.VocabularioDaoImpl;

import database.DatabaseConfig;
import database.OpenCallback;
import database.TableTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.Migration;
import migration.MigrationSpec;

import schema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VocabularioDatabase_Impl extends VocabularioDatabase
{
  // Holds the CitaDao that wordDao() creates; the field name does not match the type.
  public volatile CitaDao vocabularioDao;

  // Holds the VocabularioDao that listadoDao() creates.
  public volatile VocabularioDao estadisticasDao;

  // Holds the EstadisticaDao that statsDao() creates.
  public volatile EstadisticaDao citasDao;

  @Override
  public SqlOpenHelper createOpenHelper(final DatabaseConfig config) {
    // Of the two hash strings passed after this delegate, the first must equal the identity_hash
    // written into room_master_table below.
    final OpenCallback _openCallback = new OpenCallback(config, new OpenCallback.Delegate(2) {
      @Override
      public void createAllTables(final SqlDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        db.execSql("CREATE TABLE IF NOT EXISTS `Vocabulario` (`id` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `palabra` TEXT NOT NULL, `definicion` TEXT NOT NULL, `ejemplo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only Estadisticas generates its own id; Vocabulario and Citas rows must supply one.
        db.execSql("CREATE TABLE IF NOT EXISTS `Estadisticas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT NOT NULL, `total_aciertos` INTEGER NOT NULL, `total_fallos` INTEGER NOT NULL, `mayor_racha_aciertos` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `Citas` (`id` INTEGER NOT NULL, `texto` TEXT NOT NULL, `autor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one identity row.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8185e4a6dfb978f8ffe82c87e4a207d9')");
      }

      @Override
      public OpenCallback.ValidationResult validate(final SqlDatabase db) {
        // These expectations must mirror the CREATE TABLE statements column for column; changing
        // one side alone makes validation fail. The fourth Column argument is 1 only for id.
        final HashMap<String, TableSchema.Column> _columnsVocabulario = new HashMap<String, TableSchema.Column>(5);
        _columnsVocabulario.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVocabulario.put("tipo", new TableSchema.Column("tipo", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("palabra", new TableSchema.Column("palabra", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("definicion", new TableSchema.Column("definicion", "TEXT", true, 0, null, 1));
        _columnsVocabulario.put("ejemplo", new TableSchema.Column("ejemplo", "TEXT", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indices to match.
        final HashSet<TableSchema.ForeignKey> _foreignKeysVocabulario = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesVocabulario = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoVocabulario = new TableSchema("Vocabulario", _columnsVocabulario, _foreignKeysVocabulario, _indicesVocabulario);
        final TableSchema _existingVocabulario = TableSchema.read(db, "Vocabulario");
        // Stops at the first mismatching table, so later tables are not checked, and the message
        // shows expected and found schemas.
        if (!_infoVocabulario.equals(_existingVocabulario)) {
          return new OpenCallback.ValidationResult(false, "Vocabulario(com.talroza.mejoratuvocabulario.model.entities.ConjuntoPalabra).\n"
                  + " Expected:\n" + _infoVocabulario + "\n"
                  + " Found:\n" + _existingVocabulario);
        }
        final HashMap<String, TableSchema.Column> _columnsEstadisticas = new HashMap<String, TableSchema.Column>(5);
        _columnsEstadisticas.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEstadisticas.put("fecha", new TableSchema.Column("fecha", "TEXT", true, 0, null, 1));
        _columnsEstadisticas.put("total_aciertos", new TableSchema.Column("total_aciertos", "INTEGER", true, 0, null, 1));
        _columnsEstadisticas.put("total_fallos", new TableSchema.Column("total_fallos", "INTEGER", true, 0, null, 1));
        _columnsEstadisticas.put("mayor_racha_aciertos", new TableSchema.Column("mayor_racha_aciertos", "INTEGER", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysEstadisticas = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesEstadisticas = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoEstadisticas = new TableSchema("Estadisticas", _columnsEstadisticas, _foreignKeysEstadisticas, _indicesEstadisticas);
        final TableSchema _existingEstadisticas = TableSchema.read(db, "Estadisticas");
        if (!_infoEstadisticas.equals(_existingEstadisticas)) {
          return new OpenCallback.ValidationResult(false, "Estadisticas(com.talroza.mejoratuvocabulario.model.entities.Estadisticas).\n"
                  + " Expected:\n" + _infoEstadisticas + "\n"
                  + " Found:\n" + _existingEstadisticas);
        }
        final HashMap<String, TableSchema.Column> _columnsCitas = new HashMap<String, TableSchema.Column>(3);
        _columnsCitas.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCitas.put("texto", new TableSchema.Column("texto", "TEXT", true, 0, null, 1));
        _columnsCitas.put("autor", new TableSchema.Column("autor", "TEXT", true, 0, null, 1));
        final HashSet<TableSchema.ForeignKey> _foreignKeysCitas = new HashSet<TableSchema.ForeignKey>(0);
        final HashSet<TableSchema.Index> _indicesCitas = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoCitas = new TableSchema("Citas", _columnsCitas, _foreignKeysCitas, _indicesCitas);
        final TableSchema _existingCitas = TableSchema.read(db, "Citas");
        if (!_infoCitas.equals(_existingCitas)) {
          return new OpenCallback.ValidationResult(false, "Citas(com.talroza.mejoratuvocabulario.model.entities.Cita).\n"
                  + " Expected:\n" + _infoCitas + "\n"
                  + " Found:\n" + _existingCitas);
        }
        // Reached only when all three tables match exactly.
        return new OpenCallback.ValidationResult(true, null);
      }
    }, "8185e4a6dfb978f8ffe82c87e4a207d9", "6ac3a64fd384599e0eb68b2f1ce7064f");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked only after the callback is built; a missing context fails with
    // IllegalArgumentException instead of reaching the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, _name, _openCallback, false);
    // The concrete helper comes from the factory in the configuration, not from this class.
    final SqlOpenHelper _helper = config.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TableTracker createTableTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are tracked; there are no views or shadow tables to map.
    return new TableTracker(this, _shadowTablesMap, _viewTables, "Vocabulario","Estadisticas","Citas");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO is registered with an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CitaDao.class, Collections.emptyList());
    _typeConvertersMap.put(VocabularioDao.class, Collections.emptyList());
    _typeConvertersMap.put(EstadisticaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so schema changes need migrations supplied elsewhere.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public CitaDao wordDao() {
    // Double-checked creation: the volatile field lets later calls skip the lock, and all three
    // getters share this instance as the monitor.
    if (vocabularioDao != null) {
      return vocabularioDao;
    } else {
      synchronized(this) {
        if(vocabularioDao == null) {
          vocabularioDao = new CitaDaoImpl(this);
        }
        return vocabularioDao;
      }
    }
  }

  @Override
  public VocabularioDao listadoDao() {
    if (estadisticasDao != null) {
      return estadisticasDao;
    } else {
      synchronized(this) {
        if(estadisticasDao == null) {
          estadisticasDao = new VocabularioDaoImpl(this);
        }
        return estadisticasDao;
      }
    }
  }

  @Override
  public EstadisticaDao statsDao() {
    if (citasDao != null) {
      return citasDao;
    } else {
      synchronized(this) {
        if(citasDao == null) {
          citasDao = new EstadisticaDaoImpl(this);
        }
        return citasDao;
      }
    }
  }
}
