/*
 * Holds the practice screen's views as passed in: the word and its example, four answer TextViews
 * inside LayoutRespuestas, and the ImageButton for the next word. PracticaTest shows that this
 * button becomes visible after a wrong answer and hides again when tapped.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_practica, built by PracticaActivity from the views it looks up.
 */
public final class PracticaBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout LayoutRespuestas;
    public final ImageButton btnSiguientePalabra;
    public final TextView ejemploEnUso;
    public final TextView palabraEnUso;
    /**
     * The answers are TextViews, not Buttons. Their four fields match the four options filled per
     * question, one definition each.
     */
    public final TextView respuesta1;
    public final TextView respuesta2;
    public final TextView respuesta3;
    public final TextView respuesta4;

    public PracticaBinding(ConstraintLayout rootView, LinearLayout LayoutRespuestas,
            ImageButton btnSiguientePalabra, TextView ejemploEnUso, TextView palabraEnUso,
            TextView respuesta1, TextView respuesta2, TextView respuesta3, TextView respuesta4) {
        this.rootView = rootView;
        this.LayoutRespuestas = LayoutRespuestas;
        this.btnSiguientePalabra = btnSiguientePalabra;
        this.ejemploEnUso = ejemploEnUso;
        this.palabraEnUso = palabraEnUso;
        this.respuesta1 = respuesta1;
        this.respuesta2 = respuesta2;
        this.respuesta3 = respuesta3;
        this.respuesta4 = respuesta4;
    }
}
