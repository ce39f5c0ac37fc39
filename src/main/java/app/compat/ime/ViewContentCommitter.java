package app.compat.ime;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import g0.x_2;

/**
 * Builds a single-item ClipData from the input method's content and passes it, with hostView, to
 * x_2.w.
 */
public class ViewContentCommitter implements ContentCommitCallback{

    public final View hostView;

    public ViewContentCommitter(View view) {
        hostView = view;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags,
                                 Bundle opts) {
        if (Build.VERSION.SDK_INT >= 25) {
            // Permission is requested and the platform info is added to opts only when the input
            // method grants read permission.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.mImpl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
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
        // The clip holds exactly one item, the content URI, described by the input method's
        // ClipDescription.
        ClipData clip =
                new ClipData(
                        inputContentInfo.mImpl.getDescription(),
                        new ClipData.Item(inputContentInfo.mImpl.getContentUri()));
        g0.c_2.b_2 builder;
        // source 2: the content comes from the input method
        if (Build.VERSION.SDK_INT >= 31) {
            // Both builders get the same clip and source; only the API level decides which one is
            // used.
            builder = new g0.c_2.a_2(clip, 2);
        } else {
            builder = new g0.c_2.c_3(clip, 2);
        }
        builder.c(inputContentInfo.mImpl.getLinkUri());
        builder.b(opts);
        // A null result counts as handled. Any other result returns false, so ContentCommitWrapper
        // passes the content on to the wrapped connection.
        if (x_2.w(hostView, builder.a()) == null){
            return true;
        } else {
            return false;
        }

    }
}
