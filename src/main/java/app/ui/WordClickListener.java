/*
 * Scrolls the word list to the first word that starts with the same character as the tapped letter
 * button. The search runs through the view model's words in order. A new NoSnapScroller is created
 * each time, and the layout manager runs the scroll with the word's row aligned to the top.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;

import java.util.Iterator;

public final class WordClickListener implements View.OnClickListener {
    public final ListadoActivity activity;
    public final Button button;

    public WordClickListener(final ListadoActivity activity, final Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        // An empty button label throws here. The match is exact char equality, so case and accents
        // must be the same.
        final char firstChar = button.getText().charAt(0);
        Iterator<String> iterator = activity.getViewModel().words.getValue().iterator();
        int index = 0;
        // Linear search that keeps index in step with the iterator. The first match stops it;
        // running out of words sets index to -1. Each word must be non-empty, or charAt(0) throws.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else if (iterator.next().charAt(0) == firstChar) {
                break;
            } else {
                index++;
            }
        }
        // When no word matches, nothing scrolls.
        if (index >= 0) {
            final RecyclerView.SmoothScroller scroller = new NoSnapScroller(activity);
            scroller.setTargetPosition(index);
            RecyclerView recyclerView = activity.binding.rcvListadoPalabras;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // With no layout manager attached, the scroll is skipped.
            if (manager != null) manager.startSmoothScroll(scroller);
        }
    }
}
