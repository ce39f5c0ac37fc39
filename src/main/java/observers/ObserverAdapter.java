package observers;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;
import com.talroza.mejoratuvocabulario.view.PracticaActivity;

import app.entity.VocabularioEntity;

import java.util.List;

/**
 * Kind 2 shows a tapped word's entity in a dialog over the word list, where activity is a
 * ListadoActivity. Kind 3 puts the definitions of the four options into the practice answers,
 * where activity is a PracticaActivity.
 */
public final class ObserverAdapter implements Observer {

    public final Object activity;

    public final int kind;

    public ObserverAdapter(final Object activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(final Object value) {
        // Any kind other than 2 takes the practice path, including kind 3 and any unlisted value.
        switch (kind) {
            case 2: {
                final VocabularioEntity word = (VocabularioEntity) value;
                // This cast throws ClassCastException if kind 2 is paired with anything but a
                // ListadoActivity. A null positive-button listener still dismisses the dialog on
                // tap.
                new AlertDialog.Builder((ListadoActivity) activity)
                        .setTitle(word.palabra)
                        .setMessage(word.tipo + "\n\n" + word.definicion + "\n\n" + word.ejemplo)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            }
            default: {
                final PracticaActivity practicaActivity = (PracticaActivity) activity;
                final List<VocabularioEntity> options = (List<VocabularioEntity>) value;
                // Writes one answer per option. More options than answer views throws
                // IndexOutOfBoundsException, and fewer leaves the remaining views with their old
                // text.
                for (int index = 0; index < options.size(); index++) {
                    practicaActivity.getAnswerViews().get(index).setText(options.get(index).definicion);
                }
                break;
            }
        }
    }
}
