/*
 * Click handler for the main menu buttons: it asks MainActivity to navigate to one of two screens,
 * chosen by the kind fixed at construction.
 */
package app.ui;

import android.view.View;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;
import com.talroza.mejoratuvocabulario.view.MainActivity;
import com.talroza.mejoratuvocabulario.view.PracticaActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final int kind;

    public MainMenuClickListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {

        // Kind 0 opens PracticaActivity, and any other value opens ListadoActivity.
        switch (kind) {
            case 0: {
                activity.navigateTo(PracticaActivity.class);
                break;
            }
            default: {
                activity.navigateTo(ListadoActivity.class);
                break;
            }
        }
    }

}
