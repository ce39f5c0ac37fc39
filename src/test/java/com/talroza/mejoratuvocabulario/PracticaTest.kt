/*
 * Robolectric tests of the practice screen and its view model. They open PracticaActivity, wait
 * for a word with four filled answers, then tap answers and check the colours and the next-word
 * button. They check that the four options share the word's tipo with exactly one correct, and the
 * streak and counts kept in sessionStats. They also check that going back stores one session dated
 * today only when something was answered. One case makes a new request while the first is still
 * filling the queue, and checks that no word repeats.
 */
package com.talroza.mejoratuvocabulario

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import com.talroza.mejoratuvocabulario.view.MainActivity
import com.talroza.mejoratuvocabulario.view.PracticaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import practice.PracticaViewModel
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PracticaTest {
    /**
     * A getter, so each use fetches the DAO from getInstance again rather than keeping one from
     * before the reset.
     */
    private val stats get() = VocabularioDatabase.getInstance(RuntimeEnvironment.getApplication()).statsDao()

    @Before
    fun setUp() = resetDatabase()

    private fun open(): PracticaActivity {
        val activity = Robolectric.buildActivity(PracticaActivity::class.java).setup().get()
        // Ready once the loading flag reads true and every answer view has text, meaning a
        // question is fully shown.
        waitUntil { activity.viewModel.loading.value == true && activity.answerViews.all { it.text.isNotEmpty() } }
        return activity
    }

    /**
     * Waits for a different current word with loading true again, that is, the next question is
     * ready.
     */
    private fun next(activity: PracticaActivity, after: Any) =
        waitUntil { activity.viewModel.currentWord.value != after && activity.viewModel.loading.value == true }

    /**
     * Index of the current word among the four options, which is the answer view showing its
     * definition.
     */
    private fun correctIndex(activity: PracticaActivity) =
        activity.viewModel.words.value!!.indexOfFirst { it.id == activity.viewModel.currentWord.value!!.id }

    /**
     * Answered and neutral views have plain ColorDrawable backgrounds, so the colour is read
     * directly. The cast does not hold for the GradientDrawable that the missed correct answer
     * gets.
     */
    private fun background(activity: PracticaActivity, index: Int) = (activity.answerViews[index].background as ColorDrawable).color

    private fun color(activity: PracticaActivity, id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun rightAnswerMovesOnWrongAnswerShowsNextButtonAndBackSavesTheSession() {
        val activity = open()
        val first = activity.viewModel.currentWord.value!!
        assertEquals(first.palabra, activity.binding.palabraEnUso.text.toString())
        assertEquals(first.ejemplo, activity.binding.ejemploEnUso.text.toString())
        assertEquals(activity.viewModel.words.value!!.map { it.definicion }, activity.answerViews.map { it.text.toString() })

        val right = correctIndex(activity)
        activity.answerViews[right].performClick()
        // A right answer turns that view to the hit colour, and the next word then follows with no
        // button press.
        assertEquals(color(activity, R.color.colorRespuestaAcierto), background(activity, right))
        next(activity, first)
        // With the new word, all four answer views are back to the neutral colour.
        assertTrue(activity.answerViews.indices.all { background(activity, it) == color(activity, R.color.colorRespuestaNeutral) })

        val second = activity.viewModel.currentWord.value!!
        val correct = correctIndex(activity)
        // Adding 1 modulo 4 always picks another of the four answers; for example, a correct index
        // of 3 gives 0.
        val wrong = (correct + 1) % 4
        activity.answerViews[wrong].performClick()
        assertEquals(color(activity, R.color.colorRespuestaFallo), background(activity, wrong))
        // After a wrong answer, the correct answer is marked with a GradientDrawable instead of a
        // plain colour.
        assertTrue(activity.answerViews[correct].background is GradientDrawable)
        assertEquals(View.VISIBLE, activity.binding.btnSiguientePalabra.visibility)
        activity.binding.btnSiguientePalabra.performClick()
        assertEquals(View.GONE, activity.binding.btnSiguientePalabra.visibility)
        next(activity, second)

        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session is written after leaving the screen and not straight away, so the test waits
        // until one row exists.
        waitUntil { runBlocking { stats.countEstadisticas() } == 1 }
        val saved = runBlocking { stats.getRecentStats(1) }.single()
        // One right and then one wrong answer give 1 hit, 1 miss and a best streak of 1.
        assertEquals(listOf(1, 1, 1), listOf(saved.totalAciertos, saved.totalFallos, saved.mayorRachaAciertos))
        assertEquals(LocalDate.now().toString(), saved.fecha)
    }

    @Test
    fun answerRulesAndOptions() {
        val activity = open()
        val current = activity.viewModel.currentWord.value!!
        val options = activity.viewModel.words.value!!
        // Exactly one option is the current word, the four ids all differ, and all share the
        // current word's tipo.
        assertEquals(1, options.count { it.id == current.id })
        assertEquals(4, options.map { it.id }.distinct().size)
        assertTrue(options.all { it.tipo == current.tipo })

        // A wrong answer ends a run of 2 without beating the best streak of 3.
        val session = activity.viewModel.sessionStats
        session.rachaActual = 2
        session.mayorRachaAciertos = 3
        val correct = correctIndex(activity)
        activity.answerViews[(correct + 1) % 4].performClick()
        // The run drops to 0, the best streak stays at 3 and misses rise to 1.
        assertEquals(listOf(0, 3, 1), listOf(session.rachaActual, session.mayorRachaAciertos, session.totalFallos))

        // A second tap on the same word counts nothing.
        val score = activity.viewModel.score.value
        activity.answerViews[correct].performClick()
        // The tap on the correct answer after a miss adds no hit, so the counts stay at 0 hits and
        // 1 miss.
        assertEquals(listOf(0, 1), listOf(session.totalAciertos, session.totalFallos))
        assertEquals(score, activity.viewModel.score.value)
    }

    @Test
    fun twoRequestsAtOnceStillShowEachWordOnceARound() {
        // A new practice starts with an empty queue, so a request made at once meets the first one
        // while it fills the queue; five practices give the two requests five chances to meet.
        repeat(5) {
            val viewModel = PracticaViewModel(RuntimeEnvironment.getApplication())
            // The first request is made before observing, then 20 more, one after another. The ids
            // shown across all of them are checked for repeats.
            viewModel.cogeNuevaPalabra()
            val shown = mutableListOf<Int>()
            viewModel.currentWord.observeForever { shown.add(it.id) }
            waitUntil { shown.isNotEmpty() }
            Thread.sleep(100) // the other word may still be on its way, or merged into the same post
            repeat(20) {
                val before = shown.size
                viewModel.cogeNuevaPalabra()
                waitUntil { shown.size > before }
            }
            // Every shown id is distinct, so neither request handed out a word that the other one
            // had already taken in this round.
            assertEquals(shown.size, shown.distinct().size)
        }
    }

    @Test
    fun anEmptySessionSavesNothing() {
        val activity = open()
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Saving is asynchronous, so the sleep gives any write time to land before the test
        // asserts that none happened.
        Thread.sleep(300)
        assertEquals(0, runBlocking { stats.countEstadisticas() })
    }
}
