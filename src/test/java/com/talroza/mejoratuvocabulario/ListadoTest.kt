/*
 * Robolectric tests of the word list screen. They open ListadoActivity and wait for the
 * RecyclerView to get rows, then check that the adapter holds every word from the DAO. They check
 * that a letter button scrolls the first word with that letter to the top, and that tapping a row
 * opens a dialog with the word's tipo, definition and example. They also check that back starts
 * MainActivity. A second case checks that an unknown word gives null and that a letter with no
 * words leaves the list at the top.
 */
package com.talroza.mejoratuvocabulario

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import com.talroza.mejoratuvocabulario.view.ListadoActivity
import com.talroza.mejoratuvocabulario.view.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListadoTest {
    private val dao get() = VocabularioDatabase.getInstance(RuntimeEnvironment.getApplication()).vocabularioDao()

    @Before
    fun setUp() = resetDatabase()

    private fun open(): ListadoActivity {
        val activity = Robolectric.buildActivity(ListadoActivity::class.java).setup().get()
        // The words arrive asynchronously; a non-zero item count means the observer has already
        // set the adapter.
        waitUntil { (activity.binding.rcvListadoPalabras.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun firstVisible(activity: ListadoActivity): Int {
        // Advances the main looper by three seconds of fake time, so any scroll started by a
        // button can finish before the first fully visible row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return (activity.binding.rcvListadoPalabras.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    }

    @Test
    fun listsEveryWordJumpsToALetterAndShowsAWordsDetail() {
        val activity = open()
        val list = activity.binding.rcvListadoPalabras
        val words = runBlocking { dao.getAllWords() }
        assertEquals(words, (list.adapter as adapter.WordListAdapter).words)

        val manager = list.layoutManager as LinearLayoutManager
        // The first word starting with lowercase h. The check after it requires that row to be off
        // screen and far enough from the end to reach the top, so the jump can be seen.
        val target = words.indexOfFirst { it.startsWith("h") }
        assertTrue(target > manager.findLastVisibleItemPosition() && target + manager.childCount <= words.size)
        activity.binding.btnH.performClick()
        assertEquals(target, firstVisible(activity))

        // After the scroll the row is on screen, so its view holder exists and its click listener
        // fires.
        list.findViewHolderForAdapterPosition(target)!!.itemView.performClick()
        // The word's detail is loaded asynchronously, so the dialog only shows up after a wait.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val word = runBlocking { dao.getWordByText(words[target]) }!!
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(word.palabra, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The message is tipo, definition and example, separated by blank lines, matching what
        // ObserverAdapter builds for kind 2.
        assertEquals("${word.tipo}\n\n${word.definicion}\n\n${word.ejemplo}", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownWordsAndLettersFindNothing() {
        // Looking up a word that is not in the table gives null rather than throwing.
        assertNull(runBlocking { dao.getWordByText("xilófono") })
        val activity = open()
        activity.binding.btnQ.performClick()
        // No stored word starts with q, so the button leaves the list with row 0 as its first
        // fully visible row.
        assertEquals(0, firstVisible(activity))
    }
}
