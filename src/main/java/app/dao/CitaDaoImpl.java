package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import h1.CitaEntity;
import v0.r_2;
import v0.t;

public final class CitaDaoImpl implements CitaDao {
    public final r_2 db;

    @Override
    public Object getCitaById(final int id, e3.d_2<? super CitaEntity> continuation) {
        // Columns are read by position below, so this column order must match the indexes 0, 1 and
        // 2.
        t query = t.c("SELECT id, texto, autor FROM Citas WHERE id=?", 1);
        query.o(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<CitaEntity>() {
            @Override
            public CitaEntity call() {
                // The cursor and the bound query are released in the finally block even when
                // reading throws.
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    CitaEntity obj = null;
                    // Only the first row is used; with no match the result stays null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(0);
                        // Text columns keep SQL NULL as a Java null instead of reading it as a
                        // string.
                        String texto = cursor.isNull(1) ? null : cursor.getString(1);
                        String autor = cursor.isNull(2) ? null : cursor.getString(2);
                        obj = new CitaEntity(id, texto, autor);
                    }
                    return obj;
                } finally {
                    cursor.close();
                    // The query statement is released only after the cursor is closed.
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object countCitas(e3.d_2<? super Integer> continuation) {
        // COUNT always yields one row, 0 on an empty table, so the null result guards only against
        // a missing or NULL row.
        t query = t.c("SELECT COUNT(id) FROM Citas", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return c.a_2.f(db, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = x0.c_2.a(db, query, false, null);
                try {
                    Integer num = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        num = cursor.getInt(0);
                    }
                    return num;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    public CitaDaoImpl(r_2 da) {
        this.db = da;
    }
}
