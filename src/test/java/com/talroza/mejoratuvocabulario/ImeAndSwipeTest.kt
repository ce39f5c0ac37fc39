/*
 * Robolectric tests of the input method content path and of the swipe dismiss delegate.
 * ContentCommitWrapper is given a recording connection and a ViewContentCommitter for a view.
 * Content that the view's receive-content listener accepts reaches the view as a ContentInfoCompat
 * and never the connection. A view with no listener passes the same content on to the connection.
 * Other cases check that EditorInfoUtils stores a copy of the surrounding text with its selection
 * and tells surrogate positions apart. They also check that SwipeDismissDelegate moves a view one
 * width off screen in its swipe direction unless the behavior refuses it.
 */
package com.talroza.mejoratuvocabulario

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.compat.ime.ContentCommitWrapper
import app.compat.ime.EditorInfoUtils
import app.compat.ime.ViewContentCommitter
import app.swipe.SwipeDismissDelegate
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImeAndSwipeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("content://fotos/1")
    private val link = Uri.parse("https://example.org/1")
    /**
     * One content URI, one link URI and a single image/png MIME type make up the content committed
     * in both commit tests.
     */
    private val info = InputContentInfo(uri, ClipDescription("foto", arrayOf("image/png")), link)

    /** The wrapped connection: records the content that reaches it. */
    private class Target(view: View) : BaseInputConnection(view, false) {
        // Stays null unless commitContent reaches this connection, which is how the tests see
        // whether the wrapper passed the content on.
        var received: InputContentInfo? = null
        override fun commitContent(info: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
            received = info
            return true
        }
    }

    @Test
    fun committedContentReachesTheViewAsContentInfo() {
        val view = View(context)
        var got: ContentInfoCompat? = null
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> got = payload; null }
        val target = Target(view)
        val opts = Bundle().apply { putString("clave", "valor") }
        val flags = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        // The commit returns true while target.received stays null, so the view consumed the
        // content and the connection was never called.
        assertTrue(ContentCommitWrapper(target, false, ViewContentCommitter(view)).commitContent(info, flags, opts))
        assertNull(target.received)
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, got!!.source)
        assertEquals(uri, got!!.clip.getItemAt(0).uri)
        assertEquals(link, got!!.linkUri)
        assertEquals("valor", got!!.extras!!.getString("clave"))
        // The original InputContentInfo travels inside the extras under the androidx key. The
        // check after it shows the caller's opts bundle never gets that key, so the extras are a
        // separate bundle holding opts' entries.
        assertSame(info, got!!.extras!!.getParcelable<InputContentInfo>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    }

    @Test
    fun contentTheViewDoesNotConsumeGoesToTheWrappedConnection() {
        val view = View(context)
        val target = Target(view)
        // With no receive-content listener on the view, nothing is consumed: the very same info
        // object reaches the wrapped connection, and the call still returns true.
        assertTrue(ContentCommitWrapper(target, false, ViewContentCommitter(view)).commitContent(info, 0, null))
        assertSame(info, target.received)
    }

    @Test
    fun editorInfoKeepsACopyOfTheSurroundingText() {
        val editorInfo = EditorInfo()
        val text = SpannableStringBuilder("hola mundo")
        // Selection 2 to 4 of hola mundo. Clearing the builder right after proves the extras hold
        // a copy of the text, not the live builder.
        EditorInfoUtils.setSurroundingText(editorInfo, text, 2, 4)
        text.clear()
        val prefix = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_"
        assertEquals("hola mundo", editorInfo.extras.getCharSequence(prefix + "SURROUNDING_TEXT").toString())
        assertEquals(listOf(2, 4), listOf(editorInfo.extras.getInt(prefix + "SELECTION_HEAD"), editorInfo.extras.getInt(prefix + "SELECTION_END")))

        // Two UTF-16 code units forming one surrogate pair, so the string's length is 2.
        val smile = "\uD83D\uDE00"
        // Expected results: true for (0,1) and (1,0), false for (0,0) and for (0,2), where 2 is
        // past the end of the two-unit string.
        assertEquals(listOf(true, true, false, false), listOf(
            EditorInfoUtils.isSurrogateAt(smile, 0, 1), EditorInfoUtils.isSurrogateAt(smile, 1, 0),
            EditorInfoUtils.isSurrogateAt(smile, 0, 0), EditorInfoUtils.isSurrogateAt(smile, 0, 2)))
    }

    /**
     * Builds a 300 by 100 view in the chosen layout direction and sets the swipe to end-to-start.
     * It then runs the delegate with a null second argument and returns whether it dismissed,
     * together with the view.
     */
    private fun dismiss(rtl: Boolean, behavior: SwipeDismissBehavior<View> = SwipeDismissBehavior()): Pair<Boolean, View> {
        val view = View(context)
        view.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Laying the view out gives it its width of 300, which sets how far a dismiss moves it.
        view.layout(0, 0, 300, 100)
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START)
        return SwipeDismissDelegate(behavior).perform(view, null) to view
    }

    @Test
    fun dismissMovesTheViewOffScreenTowardsItsSwipeDirection() {
        val (dismissed, view) = dismiss(rtl = false)
        assertTrue(dismissed)
        // In left-to-right layout, end-to-start means leftward, so left moves to minus the width
        // and alpha drops to 0.
        assertEquals(-300, view.left)
        assertEquals(0f, view.alpha)
    }

    @Test
    fun dismissBranches() {
        // Right-to-left flips end-to-start to rightward, so left becomes plus the width, 300.
        assertEquals(300, dismiss(rtl = true).second.left)
        val refusing = object : SwipeDismissBehavior<View>() {
            override fun canSwipeDismissView(view: View) = false
        }
        val (dismissed, view) = dismiss(rtl = false, behavior = refusing)
        assertFalse(dismissed)
        // A behavior that refuses to dismiss the view leaves it at left 0 and fully opaque.
        assertEquals(listOf(0, 1f), listOf(view.left, view.alpha))
    }
}
