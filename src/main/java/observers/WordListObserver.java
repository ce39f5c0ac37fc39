/*
 * Each time the observed word list changes, replaces the RecyclerView's adapter with a new
 * WordListAdapter over that list and the list screen activity.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WordListAdapter;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;

import java.util.List;

/**
 * Hands each new word list to the list screen's RecyclerView.
 */
public final class WordListObserver implements Observer<List<String>> {

    public final RecyclerView recyclerView;

    public final ListadoActivity activity;

    public WordListObserver(final RecyclerView recyclerView, final ListadoActivity activity) {
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @Override
    public void onChanged(final List<String> words) {
        // Setting a new adapter makes the RecyclerView drop every row bound to the old list and
        // bind again from the new one, so no row keeps a position from the old list.
        recyclerView.setAdapter(new WordListAdapter(activity, words));
    }
}
