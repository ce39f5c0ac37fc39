/*
 * Zero-argument Kotlin function object that returns the ViewModelStore of the activity it holds,
 * after a non-null check.
 */
package com.talroza.mejoratuvocabulario.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return viewModelStore;
  }

	public ViewModelStoreProvider(ComponentActivity componentActivity)
	{
    // Arity 0 matches Function0; the activity is kept so each invoke reads its current store.
    super(0);
		this.activity=componentActivity;
	}
}
