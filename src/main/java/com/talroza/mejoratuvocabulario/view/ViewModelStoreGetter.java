package com.talroza.mejoratuvocabulario.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import k3.a_2;

import l3.d_2;

/**
 * Supplies the activity's ViewModelStore to ViewModelLazy. A view model therefore lives as long as
 * that store, not as long as this object.
 */
public final class ViewModelStoreGetter extends d_2 implements a_2 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public Object b() {
        // The store is read at call time, so this must happen after the activity is attached.
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        s.d_2.c(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
