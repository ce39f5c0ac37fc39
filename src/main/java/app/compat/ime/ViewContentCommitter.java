/*
 * Turns content committed by an input method into a receive-content request on the host view. Its
 * result tells ContentCommitWrapper whether to stop or fall back to the wrapped connection.
 */
package app.compat.ime;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Builds a single-item ClipData from the input method's content and passes it, with hostView, to
 * ViewCompat.performReceiveContent.
 */
public class ViewContentCommitter implements ContentCommitCallback{

    public final View hostView;

    public ViewContentCommitter(View view) {
        hostView = view;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags,
                                 Bundle opts) {
        // The read-permission grant is only honoured on API 25 and above and only when the input
        // method set INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.mImpl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    // A failed permission request returns false, so ContentCommitWrapper hands the
                    // content to the wrapped connection.
                    return false; // Return false to fallback to a generic commitContent implementation
                }
                opts =
                        opts == null
                                ? new Bundle()
                                : new Bundle(opts); // Create a copy of the caller's opts bundle to avoid
                // mutating it.
                opts.putParcelable(
                        "androidx.core.view.extra.INPUT_CONTENT_INFO",
                        (InputContentInfo) inputContentInfo.mImpl.getInfo());
            }
        }
        ClipData clip =
                new ClipData(
                        inputContentInfo.mImpl.getDescription(),
                        new ClipData.Item(inputContentInfo.mImpl.getContentUri()));
        ContentInfoCompat.Builder builder =
                new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfo.mImpl.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever part of the content was not consumed; null means
        // everything was handled, so true is returned. Anything left over gives false.
        return ViewCompat.performReceiveContent(hostView, builder.build()) == null;

    }
}
