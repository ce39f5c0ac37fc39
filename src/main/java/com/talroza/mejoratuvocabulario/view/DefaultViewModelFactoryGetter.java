package com.talroza.mejoratuvocabulario.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import k3.a_2;

import l3.d_2;

/**
 * Supplies the activity's default ViewModelProvider.Factory when ViewModelLazy asks for it. The
 * activity is read only when b() runs.
 */
public final class DefaultViewModelFactoryGetter extends d_2 implements a_2 {
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public Object b() {
        // Must be called only once the activity is attached. That is the case for lazy use from
        // onCreate.
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        s.d_2.c(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
