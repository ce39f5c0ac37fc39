/*
 * Static helpers for input-method code: a surrogate test on one character of a text, and a writer
 * that stores surrounding text and selection bounds in an EditorInfo's extras bundle.
 */
package app.compat.ime;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoUtils {
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * beforeOrAt 0 tests for a low surrogate, 1 tests for a high surrogate, and any other value
     * returns false without reading the text.
     */
    public static boolean isSurrogateAt(CharSequence text, int index, int beforeOrAt) {
        return beforeOrAt == 0 ? Character.isLowSurrogate(text.charAt(index))
                : beforeOrAt == 1 ? Character.isHighSurrogate(text.charAt(index))
                        : false; // Invalid value;
    }

    /**
     * The extras bundle is created only when it is missing, so entries already in it are kept. A
     * non-null text is copied into a SpannableStringBuilder, while null text is stored as a null
     * value under the key. selStart and selEnd are stored as given, without range checks.
     */
    public static void setSurroundingText(EditorInfo outEditorInfo, CharSequence text,
            int selStart, int selEnd) {
        if (outEditorInfo.extras == null) {
            outEditorInfo.extras = new Bundle();
        }
        SpannableStringBuilder sb = text != null ? new SpannableStringBuilder(text) : null;
        outEditorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", sb);
        outEditorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        outEditorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }
}
