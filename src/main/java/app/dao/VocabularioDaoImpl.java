/*
 * Looks up entries in the Vocabulario table: ids, a list of words, and full entries found by id or
 * by word text. getAllIds runs on the calling thread and blocks it. Every other method binds its
 * arguments into a pooled RoomSQLiteQuery up front and returns the value of
 * CoroutinesRoom.execute, whose Callable opens the cursor on Room's query dispatcher. In each
 * method the cursor is closed and the query released in finally, so a mapping failure still frees
 * both. The three entity lookups share one column order, read by position as id, tipo, palabra,
 * definicion, ejemplo.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.VocabularioEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

public final class VocabularioDaoImpl implements VocabularioDao {
    public final RoomDatabase db;

    public VocabularioDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public List<Integer> getAllIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Vocabulario", 0);
        // This method does not suspend, so it checks that no suspending Room transaction is active
        // before doing its blocking read.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // getCount() only sizes the list. Rows are appended as the cursor advances, and a NULL
            // id is kept as a null element rather than skipped.
            ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object getIdsByTypeExcludingId(String tipo, int id, Continuation<? super List<Integer>> continuation) {
        // Lists the ids sharing a tipo while leaving out the given id. For example, matching ids
        // 3, 7 and 9 with id 7 give 3 and 9, in no fixed order because there is no ORDER BY.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM Vocabulario WHERE tipo = ? AND id != ?", 2);
        // A null tipo is bound as NULL, and tipo = NULL is never true in SQL, so the result is
        // then an empty list rather than the entries that have no tipo.
        if (tipo == null) query.bindNull(1);
        else query.bindString(1, tipo);
        query.bindLong(2, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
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
    public Object getWordById(int id, Continuation<? super VocabularioEntity> continuation) {
        // Positions 0 to 4 below follow this column list, so reordering it without updating the
        // reads would put values into the wrong fields.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE id = ?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    // An id with no row leaves entity null, and the caller resumes with null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String palabra = cursor.isNull(2) ? null : cursor.getString(2);
                        String definicion = cursor.isNull(3) ? null : cursor.getString(3);
                        String ejemplo = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(id, tipo, palabra, definicion, ejemplo);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWordByText(String palabra, Continuation<? super VocabularioEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE palabra = ?", 1);
        // A null palabra matches no row because palabra = NULL is never true, so the call then
        // yields null.
        if (palabra == null) query.bindNull(1);
        else query.bindString(1, palabra);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    // If several entries share the same palabra, only the first row the cursor
                    // returns is used, and with no ORDER BY which one that is is not fixed.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String palabra = cursor.isNull(2) ? null : cursor.getString(2);
                        String definicion = cursor.isNull(3) ? null : cursor.getString(3);
                        String ejemplo = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(id, tipo, palabra, definicion, ejemplo);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllWords(Continuation<? super List<String>> continuation) {
        // Returns every word in no fixed order, with NULL words kept as null elements; an empty
        // table gives an empty list, never null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT palabra FROM Vocabulario", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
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
    public Object getWordDetailsById(int id, Continuation<? super VocabularioEntity> continuation) {
        // Uses the same query, binding and mapping as getWordById, so both return equal entities
        // for the same id, but a change made to one does not carry over to the other.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE id = ?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String palabra = cursor.isNull(2) ? null : cursor.getString(2);
                        String definicion = cursor.isNull(3) ? null : cursor.getString(3);
                        String ejemplo = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(id, tipo, palabra, definicion, ejemplo);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
