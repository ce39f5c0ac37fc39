package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

public class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;
    @Override
    public boolean perform(final View child, final AccessibilityViewCommand.CommandArguments arguments) {

        // When this check returns false the view is left untouched and false is returned
        // unchanged.
        final boolean valid = this.behavior.canSwipeDismissView(child);
        if (valid) {
            // Get local copy of swipe direction flag
            final int swipeDirection = swipeDirectionOf(this.behavior);

            /* Decide the dismiss direction by examining layout direction and swipe direction
             * attrs.
             */
            final boolean rtl =
                    ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Start to end under RTL, or end to start under LTR, sends the view left; every other
            // combination sends it right.
            boolean dismissToLeft =
                    (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl)
                            || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl);

            // Push the view off-screen
            int width = child.getWidth();
            // The offset is one full view width, e.g. width 300 gives -300 for a left dismiss and
            // 300 for a right one.
            int offscreenX = dismissToLeft ? -width : width;
            ViewCompat.offsetLeftAndRight(child, offscreenX);
            // Boom.  Zap the alpha so we don't have a pop
            child.setAlpha(0);
        }
        return valid;
    }

    /**
     * Reads the behavior's package-private swipeDirection field, which has no getter.
     */
    private static int swipeDirectionOf(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
