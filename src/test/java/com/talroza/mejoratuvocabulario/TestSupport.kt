package com.talroza.mejoratuvocabulario

import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while Room and the coroutines work on their threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Robolectric's main looper runs posted tasks only when told to, so each pass runs them
        // before testing done.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // This check comes after done(), so a result reached on the last pass still counts.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * Drops the app's database singleton and the view model factory's cached Application, both left by
 * an earlier test, so each test opens a new copy of the asset in its own data folder.
 */
fun resetDatabase() {
    // getDeclaredField throws NoSuchFieldException if either field is renamed.
    for ((type, name) in listOf(VocabularioDatabase::class.java to "INSTANCE", AndroidViewModelFactory::class.java to "sInstance")) {
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        // Both fields are static, so the receiver is null.
        field.set(null, null)
    }
}
