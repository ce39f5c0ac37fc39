package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import h1.VocabularioEntity;
import v0.r_2;
import v0.t;

public final class VocabularioDaoImpl implements VocabularioDao {
    public final r_2 db;

    public VocabularioDaoImpl(r_2 da) {
        this.db = da;
    }

    @Override
    public List<Integer> getAllIds() {
        t query = t.c("SELECT id FROM Vocabulario", 0);
        // Runs synchronously on the calling thread, so it must be called off the main thread.
        db.b();
        Cursor cursor = x0.c_2.a(db, query, false, null);
        try {
            ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id is added to the list as a null element, not skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.f();
        }
    }

    @Override
    public Object getIdsByTypeExcludingId(String tipo, int id, e3.d_2<? super List<Integer>> continuation) {
        t query = t.c("SELECT id FROM Vocabulario WHERE tipo = ? AND id != ?", 2);
        // Null is bound as SQL NULL; with "tipo = ?" no row compares equal to it, so the list
        // comes back empty.
        if (tipo == null) query.w(1);
        else query.n(1, tipo);
        query.o(2, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    // ArrayList is pre-sized to the row count, which can be 0.
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWordById(int id, e3.d_2<? super VocabularioEntity> continuation) {
        // Columns are read by index 0 to 4 in the order of this SELECT list.
        t query = t.c("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE id = ?", 1);
        query.o(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    // If several rows matched, only the first would be kept.
                    if (cursor.moveToFirst()) {
                        int idCol = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String palabra = cursor.isNull(2) ? null : cursor.getString(2);
                        String def = cursor.isNull(3) ? null : cursor.getString(3);
                        String eg = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(idCol, tipo, palabra, def, eg);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWordByText(String palabra, e3.d_2<? super VocabularioEntity> continuation) {
        t query = t.c("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE palabra = ?", 1);
        // A null palabra binds SQL NULL and never matches, so the result is null.
        if (palabra == null) query.w(1);
        else query.n(1, palabra);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    // When palabra is duplicated, the first row SQLite returns is used and its
                    // order is unspecified.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String pal = cursor.isNull(2) ? null : cursor.getString(2);
                        String def = cursor.isNull(3) ? null : cursor.getString(3);
                        String ej = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(id, tipo, pal, def, ej);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllWords(e3.d_2<? super List<String>> continuation) {
        t query = t.c("SELECT palabra FROM Vocabulario", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // NULL palabra values are kept as null entries, so the list size equals
                        // the row count.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getWordDetailsById(int id, e3.d_2<? super VocabularioEntity> continuation) {
        // Runs the same query as getWordById and gives the same result.
        t query = t.c("SELECT id, tipo, palabra, definicion, ejemplo FROM Vocabulario WHERE id = ?", 1);
        query.o(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<VocabularioEntity>() {
            @Override
            public VocabularioEntity call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    VocabularioEntity entity = null;
                    if (cursor.moveToFirst()) {
                        int iid = cursor.getInt(0);
                        String tipo = cursor.isNull(1) ? null : cursor.getString(1);
                        String pal = cursor.isNull(2) ? null : cursor.getString(2);
                        String def = cursor.isNull(3) ? null : cursor.getString(3);
                        String ej = cursor.isNull(4) ? null : cursor.getString(4);
                        entity = new VocabularioEntity(iid, tipo, pal, def, ej);
                    }
                    return entity;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }
}
