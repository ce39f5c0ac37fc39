/*
 * Robolectric tests of the main menu. The app's launch intent opens MainActivity, which shows one
 * stored quote in double quotes with its author after a dash. Each of the three buttons starts its
 * screen and finishes the menu, and each started screen must then build from the recorded intent.
 * Another case asks for an id one past the quote count and expects null.
 */
package com.talroza.mejoratuvocabulario

import android.app.Activity
import android.widget.TextView
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import com.talroza.mejoratuvocabulario.view.EstadisticasActivity
import com.talroza.mejoratuvocabulario.view.ListadoActivity
import com.talroza.mejoratuvocabulario.view.MainActivity
import com.talroza.mejoratuvocabulario.view.PracticaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = VocabularioDatabase.getInstance(app).citaDao()

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun launcherShowsAQuoteAndEachButtonOpensItsScreen() {
        // The manifest's launcher entry has to resolve to MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val menu = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val cita = menu.findViewById<TextView>(R.id.txtCita)!!
        // The quote is loaded asynchronously, so the test waits for non-empty text.
        waitUntil { cita.text.isNotEmpty() }
        // Fetches ids 1 through the count, so the quote ids are expected to run from 1 with no
        // gaps.
        val quotes = runBlocking { (1..dao.countCitas()).map { dao.getCitaById(it) } }
        // single fails unless exactly one stored quote matches the shown text once it is wrapped
        // in double quotes.
        val shown = quotes.single { cita.text.toString() == "\"${it.texto}\"" }
        assertEquals("- ${shown.autor}", menu.findViewById<TextView>(R.id.txtAutorCita)!!.text.toString())

        val screens = listOf<Pair<Int, Class<out Activity>>>(
            R.id.btnComenzar to PracticaActivity::class.java,
            R.id.btnEstadisticas to EstadisticasActivity::class.java,
            R.id.btnListadoPalabras to ListadoActivity::class.java
        )
        for ((button, screen) in screens) {
            // A fresh menu for each button, since every click finishes the activity it came from.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.findViewById<TextView>(button)!!.performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertTrue(activity.isFinishing)
            // Builds the started screen from the recorded intent, so each target must start with
            // that intent without crashing.
            Robolectric.buildActivity(screen, next).setup()
        }
    }

    @Test
    fun anIdWithNoQuoteGivesNull() = runBlocking {
        // An id past the last quote has no row, and the call gives null.
        assertNull(dao.getCitaById(dao.countCitas() + 1))
    }
}
