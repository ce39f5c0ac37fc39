/*
 * Robolectric tests of the statistics screen. They store sessions in the app database and open
 * EstadisticasActivity. They then wait until its view model has delivered the statistics, and read
 * each bar's axis label and height. resetDatabase runs before each test. The cases cover one bar
 * per day with a Spanish date label, sixteen sessions folding into fifteen bars led by an averaged
 * Anteriores bar, an empty chart, null averages, the axis styling and going back to the main menu.
 */
package com.talroza.mejoratuvocabulario

import app.entity.EstadisticaEntity
import app.ui.DateAxisFormatter
import com.github.mikephil.charting.components.XAxis
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import com.talroza.mejoratuvocabulario.view.EstadisticasActivity
import com.talroza.mejoratuvocabulario.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EstadisticasTest {
    /**
     * A getter, so each access calls getInstance again rather than keeping the DAO from when the
     * test object was built.
     */
    private val stats get() = VocabularioDatabase.getInstance(RuntimeEnvironment.getApplication()).statsDao()

    @Before
    fun setUp() = resetDatabase()

    /** Saves one session a day from 2024-03-01 for each number of hits, and opens the chart. */
    private fun chartOf(vararg hits: Int): EstadisticasActivity {
        // The inserts finish inside runBlocking before the activity is built, so the screen's
        // first query already sees them.
        runBlocking {
            // Index 0 is dated 2024-03-01. Each session gets 1 miss and its hits as best streak,
            // so hits 7 at index 1 becomes a row dated 2024-03-02 with 7, 1 and 7.
            hits.forEachIndexed { day, hit ->
                stats.insertEstadistica(EstadisticaEntity(0, "2024-03-%02d".format(day + 1), hit, 1, hit))
            }
        }
        val activity = Robolectric.buildActivity(EstadisticasActivity::class.java).setup().get()
        // viewModel is read through its value and cast to the concrete view model type to reach
        // its statistics LiveData.
        val statistics = (activity.viewModel.value as practice.EstadisticasViewModel).statistics
        // The statistics are loaded asynchronously. Waiting for a non-null value means the chart
        // observer has had the list before any bar is read.
        waitUntil { statistics.value != null }
        return activity
    }

    private fun bars(activity: EstadisticasActivity): List<Pair<String, Float>> {
        val set = activity.getBarChart().data.getDataSetByIndex(0)
        val axis = activity.getBarChart().xAxis
        // Turns each bar into its axis label, formatted from its x value, paired with its height.
        // For example, the first of hits 4, 7, 2 gives ("01 marzo", 4f).
        return (0 until set.entryCount).map { set.getEntryForIndex(it) }.map { axis.valueFormatter.getAxisLabel(it.x, axis) to it.y }
    }

    @Test
    fun chartShowsOneBarPerSessionWithItsDate() {
        // The Spanish default locale makes the formatter print month names such as marzo; without
        // it the expected labels would not match.
        Locale.setDefault(Locale("es", "ES"))
        val activity = chartOf(4, 7, 2)
        assertEquals(listOf("01 marzo" to 4f, "02 marzo" to 7f, "03 marzo" to 2f), bars(activity))

        val chart = activity.getBarChart()
        val left = chart.axisLeft
        // The left axis draws no labels, axis line or grid lines, and the right axis is disabled
        // altogether.
        assertEquals(listOf(false, false, false), listOf(left.isDrawLabelsEnabled, left.isDrawAxisLineEnabled, left.isDrawGridLinesEnabled))
        assertFalse(chart.axisRight.isEnabled)
        assertEquals(XAxis.XAxisPosition.BOTTOM, chart.xAxis.position)
        assertEquals(listOf(false, false), listOf(chart.xAxis.isDrawGridLinesEnabled, chart.xAxis.isDrawAxisLineEnabled))
        assertEquals(90f, chart.xAxis.labelRotationAngle)

        // Back starts MainActivity, which the shadow records as the next started activity.
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreThanFifteenSessionsFoldIntoAnteriores() {
        Locale.setDefault(Locale("es", "ES"))
        // The two oldest sessions, with 1 and 2 hits, average 1.5, which rounds to 2.
        val bars = bars(chartOf(*IntArray(16) { it + 1 }))
        // Sixteen sessions with 1 to 16 hits give 15 bars: the folded Anteriores bar, then the
        // fourteen newest days, 03 to 16 marzo, each with its own hit count.
        assertEquals(15, bars.size)
        assertEquals("Anteriores" to 2f, bars.first())
        assertEquals((3..16).map { "%02d marzo".format(it) to it.toFloat() }, bars.drop(1))
    }

    @Test
    fun noDataNullAverageAndPlainLabels() {
        // With no sessions stored, the chart's data stays null.
        assertNull(chartOf().getBarChart().data)
        assertNull(runBlocking { stats.getAverageHits(14) })
        runBlocking { stats.insertEstadistica(EstadisticaEntity()) }
        // One stored session with an argument of 1 still gives a null average, as an empty table
        // did with 14.
        assertNull(runBlocking { stats.getAverageHits(1) })
        // A label list holding only Anteriores returns it unchanged at x 0, even with no axis
        // passed.
        assertEquals("Anteriores", DateAxisFormatter(listOf("Anteriores")).getAxisLabel(0f, null))
    }
}
