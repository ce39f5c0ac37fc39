/*
 * Stores and reads game statistics rows in the Estadisticas table through one insert and three
 * reads, each run through CoroutinesRoom.execute or directly. The constructor builds one
 * EntityInsertionAdapter, which owns the INSERT text and binds an entity's five fields in column
 * order. The reads bind a limit or an offset into a pooled RoomSQLiteQuery, map the cursor inside
 * a Callable, and close the cursor and release the query in finally. At call time, the insert
 * chooses between joining an already open transaction and suspending on Room's transaction
 * dispatcher.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.entity.EstadisticaEntity;

public final class EstadisticaDaoImpl implements EstadisticaDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert: it takes its statement text from
     * createQuery() and fills it through bind() for each entity.
     */
    public final EntityInsertionAdapter<EstadisticaEntity> insertionAdapter;

    public EstadisticaDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EstadisticaEntity>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so AUTOINCREMENT assigns the next one.
                return "INSERT OR ABORT INTO `Estadisticas` (`id`,`fecha`,`total_aciertos`,`total_fallos`,`mayor_racha_aciertos`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EstadisticaEntity value) {
                // A nonzero id is inserted as given, and INSERT OR ABORT makes a clash with an
                // existing id throw instead of replacing the row.
                stmt.bindLong(1, value.id);
                // bindString does not take null, so a missing fecha has to be bound as SQL NULL
                // explicitly.
                if (value.fecha == null) stmt.bindNull(2);
                else stmt.bindString(2, value.fecha);
                stmt.bindLong(3, value.totalAciertos);
                stmt.bindLong(4, value.totalFallos);
                stmt.bindLong(5, value.mayorRachaAciertos);
            }
        };
    }

    @Override
    public Object insertEstadistica(final EstadisticaEntity estadistica, Continuation<? super Unit> continuation) {
        Callable<Unit> insertCallable = new Callable<Unit>() {
            @Override
            public Unit call() {
                // The write runs inside begin/end calls, and endTransaction() in finally ends it even
                // if the insert throws.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(estadistica);
                    // If insert throws, this line is skipped, so endTransaction() rolls the write
                    // back instead of committing it.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        Object result;
        // Inside an outer transaction, the insert runs on the current thread and nests its
        // begin/end within that transaction, so it commits or rolls back with it. The method then
        // returns Unit without suspending.
        if (database.isOpen() && database.inTransaction()) {
            // Already inside an open transaction: run the insert directly
            try {
                insertCallable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            result = Unit.INSTANCE;
        } else {
            // Run the insert on the transaction dispatcher
            result = CoroutinesRoom.execute(database, true, insertCallable, continuation);
        }
        return result;
    }

    @Override
    public Object getRecentStats(final int limite, Continuation<? super List<EstadisticaEntity>> continuation) {
        // Newest rows come first by id. For example, limite 3 over ids 1 to 5 returns ids 5, 4, 3,
        // and limite 0 returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Estadisticas ORDER BY id DESC LIMIT ?", 1);
        query.bindLong(1, limite);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<EstadisticaEntity>>() {
            @Override
            public List<EstadisticaEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // SELECT * is mapped by column name, so the table's column order does not
                    // matter, but a renamed or missing column throws here before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fechaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
                    int aciertosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_aciertos");
                    int fallosColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total_fallos");
                    int rachaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mayor_racha_aciertos");
                    ArrayList<EstadisticaEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EstadisticaEntity estadisticaEntity = new EstadisticaEntity();
                        estadisticaEntity.id = cursor.getInt(idColumn);
                        estadisticaEntity.fecha = cursor.isNull(fechaColumn) ? null : cursor.getString(fechaColumn);
                        estadisticaEntity.totalAciertos = cursor.getInt(aciertosColumn);
                        estadisticaEntity.totalFallos = cursor.getInt(fallosColumn);
                        estadisticaEntity.mayorRachaAciertos = cursor.getInt(rachaColumn);
                        arrayList.add(estadisticaEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAverageHits(final int ignorarRecientes, Continuation<? super Float> continuation) {
        // Skips the ignorarRecientes newest rows and averages the rest; LIMIT -1 means no upper
        // bound in SQLite and is needed because OFFSET cannot appear without LIMIT. Example: with
        // total_aciertos 4, 6, 8, 10, 2 for ids 1 to 5 and ignorarRecientes 2, ids 5 and 4 are
        // dropped, giving (8 + 6 + 4) / 3 = 6.0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(total_aciertos) AS total_aciertos FROM (SELECT total_aciertos FROM Estadisticas ORDER BY id DESC LIMIT -1 OFFSET ?)", 1);
        query.bindLong(1, ignorarRecientes);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Float>() {
            @Override
            public Float call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Float average = null;
                    // AVG over no rows is NULL, so an empty table, or skipping every row, resumes
                    // the caller with null instead of 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        average = cursor.getFloat(0);
                    }
                    return average;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countEstadisticas(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM Estadisticas", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Integer num = null;
                    // COUNT always returns one row, so an empty table yields 0 rather than null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        num = cursor.getInt(0);
                    }
                    return num;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
