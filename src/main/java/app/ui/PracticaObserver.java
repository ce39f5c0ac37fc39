/*
 * Updates the practice screen from two observed values, chosen by kind. With kind 0 it receives
 * the current VocabularioEntity: it resets every answer view to the neutral colour and shows the
 * word and its example. With any other kind it receives the score pair built in
 * AnswerClickListener and colours the answers. The value arrives untyped and is cast to the type
 * that kind expects.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.talroza.mejoratuvocabulario.R;
import com.talroza.mejoratuvocabulario.view.PracticaActivity;

import databinding.PracticaBinding;

import app.entity.VocabularioEntity;

import lang.Pair;

public final class PracticaObserver implements Observer {

    public final PracticaActivity activity;

    public final int kind;

    public PracticaObserver(final PracticaActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onChanged(final Object value) {

        switch (kind) {
            case 0: {
                // A null value would throw at the text lookups below, so this branch relies on the
                // observed current word not being null.
                final VocabularioEntity conjuntoPalabra = (VocabularioEntity) value;
                // Clears marks left by the previous answer before the new word is shown.
                for (final TextView textView : activity.getAnswerViews()) {
                    textView.setBackgroundResource(R.color.colorRespuestaNeutral);
                }
                PracticaBinding binding = activity.binding;
                binding.palabraEnUso.setText(conjuntoPalabra.palabra);
                binding.ejemploEnUso.setText(conjuntoPalabra.ejemplo);
                break;
            }
            default: {
                final Pair answer = (Pair) value;
                // first is the correct index and second the chosen one, as built in
                // AnswerClickListener. Both must be valid indices into getAnswerViews().
                final int correctIndex = ((Number) answer.first).intValue();
                final int selectedIndex = ((Number) answer.second).intValue();

                // A correct choice only turns the chosen view to the hit colour and leaves the
                // next button alone. A wrong choice colours the chosen view with the miss colour,
                // outlines the correct view with a border drawable and shows the next button.
                if (selectedIndex == correctIndex) {
                    activity.getAnswerViews().get(selectedIndex).setBackgroundResource(R.color.colorRespuestaAcierto);
                } else {
                    activity.getAnswerViews().get(selectedIndex).setBackgroundResource(R.color.colorRespuestaFallo);
                    final Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.borde_verde, activity.getTheme());
                    activity.getAnswerViews().get(correctIndex).setBackground(drawable);
                    activity.setNextButtonVisible(true);
                }
                break;
            }
        }
    }

}
