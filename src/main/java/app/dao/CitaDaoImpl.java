/*
 * Reads quotes from the Citas table for coroutine callers. Each method binds its arguments into a
 * pooled RoomSQLiteQuery, then passes a Callable to CoroutinesRoom.execute, which runs the cursor
 * work off the caller's thread. The Callable maps the first row to the result and, in a finally
 * block, closes the cursor and releases the query. The only state is the database given to the
 * constructor.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import app.entity.CitaEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class CitaDaoImpl implements CitaDao {
    public final RoomDatabase db;

    @Override
    public Object getCitaById(final int id, Continuation<? super CitaEntity> continuation) {
        // Columns are read by position below (0 id, 1 texto, 2 autor), so this column list and the
        // indexes in call() must change together.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, texto, autor FROM Citas WHERE id=?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<CitaEntity>() {
            @Override
            public CitaEntity call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    CitaEntity obj = null;
                    // With no matching row, obj stays null, so an unknown id resumes the caller
                    // with null rather than throwing.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        String texto = cursor.isNull(1) ? null : cursor.getString(1);
                        String autor = cursor.isNull(2) ? null : cursor.getString(2);
                        obj = new CitaEntity(id, texto, autor);
                    }
                    return obj;
                } finally {
                    cursor.close();
                    // release() returns the query to Room's pool, so it must come after the cursor
                    // work and the query must not be used again afterwards.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countCitas(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM Citas", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    Integer num = null;
                    // COUNT always yields one row, even on an empty table, so an empty table gives
                    // 0 here rather than null.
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

    public CitaDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
