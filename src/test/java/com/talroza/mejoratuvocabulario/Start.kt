package com.talroza.mejoratuvocabulario

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app in Robolectric: `mvn -q test -Dtest=Start`. The manifest's launcher activity is
 * created and set going, and the texts on its screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This is null when the manifest has no launcher activity, and the test then fails here.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val root = activity.window.decorView
        // The texts are filled in later from Room and coroutines, so a TextView that stays empty
        // makes this wait time out after ten seconds.
        waitUntil { texts(root).none { it.isEmpty() } }
        texts(root).forEach { println(it) }
    }

    /**
     * The walk is depth first, so texts print in layout tree order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
