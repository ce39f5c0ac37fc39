package com.talroza.mejoratuvocabulario

import android.os.Looper
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while Room and the coroutines work on their threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Drops the app's database singleton, so each test opens a new copy of the asset. */
fun resetDatabase() {
    val field = VocabularioDatabase::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as VocabularioDatabase?)?.close()
    field.set(null, null)
}
