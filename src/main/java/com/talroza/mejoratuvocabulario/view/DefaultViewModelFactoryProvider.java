/*
 * Zero-argument Kotlin function object that returns the held activity's default ViewModel factory,
 * after a non-null check on it.
 */
package com.talroza.mejoratuvocabulario.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
  public final ComponentActivity activity;

	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}

  public DefaultViewModelFactoryProvider(ComponentActivity componentActivity)
	{
    // Arity 0 matches Function0, so invoke takes no arguments.
    super(0);
		this.activity=componentActivity;
	}
}
