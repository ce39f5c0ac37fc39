package app.compat.ime;

import android.os.Bundle;

/**
 * Receives rich content that an input method commits; returns true when it was handled.
 */
public interface ContentCommitCallback {
    /**
     * opts may be null, since an input method need not send extras.
     */
    boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
