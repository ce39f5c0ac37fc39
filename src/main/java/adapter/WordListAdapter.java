/*
 * Shows a list of words in a RecyclerView as plain TextView rows, one per entry, read straight
 * from the list it is given. Each bound row gets a new AnswerClickListener built from this
 * adapter, the row's position and the kind 1.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;

import app.ui.AnswerClickListener;

import java.util.List;

/**
 * One row per word of the list; a tap on a row asks for that word's detail.
 */
public final class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ListadoActivity activity;

    public final List<String> words;

    public WordListAdapter(final ListadoActivity activity, final List<String> words) {
        this.activity = activity;
        this.words = words;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final TextView row = new TextView(parent.getContext());
        row.setTextSize(18);
        row.setPadding(32, 24, 32, 24);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the row; onBindViewHolder later casts itemView back to TextView.
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(words.get(position));
        // The listener is set again on every bind, so a recycled row never keeps the position of
        // the word it showed before.
        holder.itemView.setOnClickListener(new AnswerClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }
}
