/*
 * Wraps an input connection so that content an input method commits is first offered to the stored
 * callback, and is passed on to the wrapped connection only when that callback returns false. The
 * callback is kept in a final field set once in the constructor.
 */
package app.compat.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitWrapper extends InputConnectionWrapper {
    public final ContentCommitCallback commitCallback;

    public ContentCommitWrapper(InputConnection target, boolean mutable,
                                ContentCommitCallback callback) {
        super(target, mutable);
        this.commitCallback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags,
                                 Bundle opts) {
        // The field is declared as ContentCommitCallback, but this cast requires a
        // ViewContentCommitter, so any other implementation throws ClassCastException here.
        ViewContentCommitter callback = (ViewContentCommitter) this.commitCallback;
        // The platform object is wrapped only on API 25 and above; on older APIs, or when the info
        // is null, the callback receives null.
        InputContentInfoCompat inputContentInfoCompat =
                inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null
                        : new InputContentInfoCompat(
                                new InputContentInfoCompat.PlatformInputContentInfo(inputContentInfo));
        if (callback.commitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        // Reached when the callback reports the content as not handled, including when its
        // permission request failed.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
