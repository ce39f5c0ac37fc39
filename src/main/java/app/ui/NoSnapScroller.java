package app.ui;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;

/**
 * A new instance is created for each jump from WordClickListener. Its only change from
 * LinearSmoothScroller is a constant getVerticalSnapPreference().
 */
public final class NoSnapScroller extends LinearSmoothScroller {

    public NoSnapScroller(final ListadoActivity activity) {
        super(activity);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
