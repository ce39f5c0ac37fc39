/*
 * Click handler whose action depends on kind. With kind 0 it moves from the main screen to the
 * statistics screen. With any other value it hides the practice screen's next button and asks the
 * view model for a new word.
 */
package app.ui;

import android.view.View;

import com.talroza.mejoratuvocabulario.view.EstadisticasActivity;
import com.talroza.mejoratuvocabulario.view.MainActivity;
import com.talroza.mejoratuvocabulario.view.PracticaActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class NextWordClickListener implements View.OnClickListener {

    /**
     * Stored as Object and cast in onClick: it must be a MainActivity for kind 0 and a
     * PracticaActivity otherwise.
     */
    public final Object activity;

    public final int kind;

    public NextWordClickListener(final AppCompatActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View v) {

        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) this.activity;
                activity.navigateTo(EstadisticasActivity.class);
                break;
            default:
                PracticaActivity practicaActivity = (PracticaActivity) this.activity;
                // The button is hidden before the new word is requested, so it stays hidden until
                // PracticaObserver shows it again after a wrong answer.
                practicaActivity.setNextButtonVisible(false);
                practicaActivity.getViewModel().cogeNuevaPalabra();
                break;
        }
    }

}
