/*
 * Inflates activity_main and keeps direct references to its quote texts and menu buttons, each
 * looked up once by id, so callers need no findViewById of their own.
 */
package com.talroza.mejoratuvocabulario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talroza.mejoratuvocabulario.R;

/**
 * View binding of activity_main: the quote, its author and the menu's three buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final View rootView;
    public final TextView txtCita;
    public final TextView txtAutorCita;
    public final Button btnComenzar;
    public final Button btnEstadisticas;
    public final Button btnListadoPalabras;

    /**
     * An id missing from the inflated layout leaves its field null, because findViewById returns
     * null rather than throwing.
     */
    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
        this.txtCita = rootView.findViewById(R.id.txtCita);
        this.txtAutorCita = rootView.findViewById(R.id.txtAutorCita);
        this.btnComenzar = rootView.findViewById(R.id.btnComenzar);
        this.btnEstadisticas = rootView.findViewById(R.id.btnEstadisticas);
        this.btnListadoPalabras = rootView.findViewById(R.id.btnListadoPalabras);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and the layout_
        // attributes on its own tag have no parent to apply to. The caller has to pass getRoot()
        // to setContentView or attach it itself.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
