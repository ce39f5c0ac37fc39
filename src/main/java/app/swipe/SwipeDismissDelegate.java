package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import commands.ViewCommand;

import java.util.WeakHashMap;

import views.ViewSupport;

public class SwipeDismissDelegate implements ViewCommand {
    public final SwipeDismissBehavior behavior;
    @Override
    public boolean perform(final View child, final ViewCommand.Arguments arguments) {

        // When this check returns false the view is left untouched and false is returned
        // unchanged.
        final boolean valid = this.behavior.s(child);
        if (valid) {
            // Get local copy of swipe direction flag
            final int swipeDirection = this.behavior.c;

            /* Decide the dismiss direction by examining layout direction and swipe direction
             * attrs.
             */
            final WeakHashMap<View, String> weakHashMap = ViewSupport.viewNames;
            final boolean rtl =
                    ViewSupport.Directions.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Direction 0 under RTL, or 1 under LTR, sends the view left; every other combination
            // sends it right.
            boolean valid1 = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);

            // Push the view off-screen
            int width = child.getWidth();
            // The offset is one full view width, e.g. width 300 gives -300 for a left dismiss and
            // 300 for a right one.
            int offscreenX = (valid1) ? -width : width;
            ViewSupport.offsetHorizontally(child, offscreenX);
            // Boom.  Zap the alpha so we don't have a pop
            child.setAlpha(0);
        }
        return valid;
    }

    /**
     * Creates a new {@link SwipeDismissDelegate} instance, with the {@link SwipeDismissBehavior}
     * reference used for calculations.
     *
     * @param behavior {@link SwipeDismissBehavior} instance whose view gets dismissed
     */
    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
}
