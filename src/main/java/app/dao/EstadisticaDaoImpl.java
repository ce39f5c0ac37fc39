package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import c3.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import t3.c0_2;
import t3.m1_2;
import t3.u0;
import t3.v;

import v0.j_2;
import v0.r_2;
import v0.t;
import v0.x_2;

import v3.l_2;
import v3.n_2;

import h1.EstadisticaEntity;

public final class EstadisticaDaoImpl implements EstadisticaDao {
    public final r_2 database;
    public final j_2<EstadisticaEntity> insertionAdapter;

    public EstadisticaDaoImpl(r_2 da) {
        this.database = da;
        this.insertionAdapter = new j_2<EstadisticaEntity>(da) {};
        new AtomicBoolean(false);
    }

    @Override
    public Object insertEstadistica(final EstadisticaEntity estadistica, e3.d_2<? super h_2> continuation) {
        r_2 da = database;
        Callable<h_2> insertCallable = new Callable<h_2>() {
            @Override
            public h_2 call() {
                // The write runs inside begin/end calls, and database.j() in finally ends it even
                // if the insert throws.
                database.a();
                database.i();
                try {
                    insertionAdapter.a(estadistica);
                    // This call is reached only when the insert did not throw.
                    database.d.y().p();
                    return h_2.a;
                } finally {
                    database.j();
                }
            }
        };
        Object result;
        // When the caller is already inside an open transaction, the insert runs on the current
        // thread instead of being dispatched, which avoids waiting on a dispatcher that the
        // caller's own transaction holds.
        if (da.k() && da.h()) {
            // Already inside an open transaction: run the insert directly
            try {
                insertCallable.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            result = h_2.a;
        } else {
            // Run the insert on the transaction dispatcher
            g3.c_2 continuationImpl = (g3.c_2) continuation;
            e3.f_2 context = continuationImpl.e;
            x_2 transactionElement = context.get(x_2.d);
            v dispatcher = c.c_2.h(da);
            v0.e_2 block = new v0.e_2(insertCallable, null);
            e3.f_2 oldContext = continuationImpl.e;
            e3.f_2 newContext = oldContext.plus(dispatcher);
            u0 job = newContext.get(u0.b_2.d);
            // A cancelled or finished caller job fails here before any work is started.
            if (job != null && !job.a()) {
                throw job.j();
            }
            // When the dispatcher adds nothing new to the context, the block runs in the caller's
            // own context.
            if (newContext == oldContext) {
                l_2 scopeCoroutine = new l_2<>(newContext, continuation);
                result = c.d_2.j(scopeCoroutine, scopeCoroutine, block);
            } else {
                e3.e_2.a_2 interceptorKey = e3.e_2.a_2.d;
                // With the same interceptor the block runs undispatched, and thread-local context
                // is set before the block and restored afterwards.
                if (s.d_2.a(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    m1_2 undispatchedCoroutine = new m1_2<>(newContext, continuation);
                    Object oldThreadState = n_2.c(newContext, null);
                    try {
                        result = c.d_2.j(undispatchedCoroutine, undispatchedCoroutine, block);
                    } finally {
                        n_2.a(newContext, oldThreadState);
                    }
                } else {
                    // A different interceptor needs a real dispatch; the result is a suspension
                    // marker or the finished value.
                    c0_2 dispatchedCoroutine = new c0_2<>(newContext, continuation);
                    c.a_2.n(block, dispatchedCoroutine, dispatchedCoroutine, null, 4);
                    result = dispatchedCoroutine.V();
                }
            }
        }
        return result;
    }

    @Override
    public Object getRecentStats(final int limite, e3.d_2<? super List<EstadisticaEntity>> continuation) {
        // Newest rows come first; for example limite 5 on 12 rows returns ids 12 down to 8.
        t query = t.c("SELECT * FROM Estadisticas ORDER BY id DESC LIMIT ?", 1);
        query.o(1, (long) limite);
        return c.a_2.f(database, false, new CancellationSignal(), new Callable<List<EstadisticaEntity>>() {
            @Override
            public List<EstadisticaEntity> call() {
                Cursor cursor = x0.c_2.a(database, query, false, null);
                try {
                    // Columns are looked up by name because SELECT * gives no fixed order.
                    int idColumn = x0.b_2.a(cursor, "id");
                    int fechaColumn = x0.b_2.a(cursor, "fecha");
                    int aciertosColumn = x0.b_2.a(cursor, "total_aciertos");
                    int fallosColumn = x0.b_2.a(cursor, "total_fallos");
                    int rachaColumn = x0.b_2.a(cursor, "mayor_racha_aciertos");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Fields are set one by one after construction, so the constructor
                        // arguments act only as initial values.
                        EstadisticaEntity estadisticaEntity = new EstadisticaEntity(0, null, 0, 0, 0, 0, 63);
                        estadisticaEntity.id = cursor.getInt(idColumn);
                        String string = cursor.isNull(fechaColumn) ? null : cursor.getString(fechaColumn);
                        estadisticaEntity.fecha = string;
                        estadisticaEntity.totalAciertos = cursor.getInt(aciertosColumn);
                        estadisticaEntity.totalFallos = cursor.getInt(fallosColumn);
                        estadisticaEntity.mayorRachaAciertos = cursor.getInt(rachaColumn);
                        arrayList.add(estadisticaEntity);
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
    public Object getAverageHits(final int ignorarRecientes, e3.d_2<? super Float> continuation) {
        // LIMIT -1 means no upper bound in SQLite. For example, with 10 rows and ignorarRecientes
        // 3, the 7 oldest rows are averaged; with 10 or more the subquery is empty and AVG gives
        // NULL.
        t query = t.c("SELECT AVG(total_aciertos) AS total_aciertos FROM (SELECT total_aciertos FROM Estadisticas ORDER BY id DESC LIMIT -1 OFFSET ?)", 1);
        query.o(1, (long) ignorarRecientes);
        return c.a_2.f(database, false, new CancellationSignal(), new Callable<Float>() {
            @Override
            public Float call() {
                Cursor cursor = x0.c_2.a(database, query, false, null);
                try {
                    Float valueOf = null;
                    // AVG returns NULL on no rows, and that NULL is passed on as a null Float
                    // instead of 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        valueOf = cursor.getFloat(0);
                    }
                    return valueOf;
                } finally {
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object countEstadisticas(e3.d_2<? super Integer> continuation) {
        // COUNT(id) skips rows whose id is NULL.
        t query = t.c("SELECT COUNT(id) FROM Estadisticas", 0);
        return c.a_2.f(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = x0.c_2.a(database, query, false, null);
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
}
