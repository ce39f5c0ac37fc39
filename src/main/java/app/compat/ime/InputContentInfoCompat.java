/*
 * Holds the content an input method commits: a content URI, its ClipDescription and an optional
 * link URI, behind one interface with two implementations. On API 25 and above the data lives in a
 * platform InputContentInfo, which can request read permission and be handed on as-is. Below that,
 * a plain holder keeps the three values, has no permission step and no platform object. Callers
 * reach every value through mImpl.
 */
package app.compat.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    public final InputContentInfoImpl mImpl;

    /**
     * Picks the implementation by API level; the platform InputContentInfo type is only created on
     * 25 and above.
     */
    public InputContentInfoCompat(Uri contentUri, ClipDescription description,
                                  Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            mImpl = new PlatformInputContentInfo(contentUri, description, linkUri);
        } else {
            mImpl = new FallbackInputContentInfo(contentUri, description, linkUri);
        }
    }

    /**
     * Lets a caller that already has an implementation, such as one wrapping an existing platform
     * object, skip the API check.
     */
    public InputContentInfoCompat(InputContentInfoImpl impl) {
        mImpl = impl;
    }

    /**
     * getInfo returns the platform object when there is one, so callers can pass it on unchanged;
     * otherwise it returns null.
     */
    public interface InputContentInfoImpl {
        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();

        Object getInfo();

        Uri getContentUri();
    }

    public static final class PlatformInputContentInfo implements InputContentInfoImpl {

        public final InputContentInfo mObject;

        public PlatformInputContentInfo(
                Uri contentUri,
                ClipDescription description,
                Uri linkUri) {
            mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Takes Object so the parameter type does not name the platform class; a
         * non-InputContentInfo argument throws ClassCastException.
         */
        public PlatformInputContentInfo(Object inputContentInfo) {
            mObject = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return mObject.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return mObject.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        @Override
        public void requestPermission() {
            mObject.requestPermission();
        }

        @Override
        public Object getInfo() {
            return mObject;
        }
    }

    /**
     * Stores the three values as given and exposes them unchanged.
     */
    public static final class FallbackInputContentInfo implements InputContentInfoImpl {

        public final Uri mContentUri;
        public final ClipDescription mDescription;
        public final Uri mLinkUri;

        public FallbackInputContentInfo(
                Uri contentUri,
                ClipDescription description,
                Uri linkUri) {
            mContentUri = contentUri;
            mDescription = description;
            mLinkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return mContentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return mDescription;
        }

        @Override
        public Uri getLinkUri() {
            return mLinkUri;
        }

        /**
         * There is no platform object to ask for permission.
         */
        @Override
        public void requestPermission() {
            // Nothing to do. So just ignore.
        }

        @Override
        public Object getInfo() {
            return null;
        }
    }
}
