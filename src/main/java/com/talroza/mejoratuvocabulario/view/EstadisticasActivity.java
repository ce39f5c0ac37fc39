/*
 * Screen that draws statistics from EstadisticasViewModel as a bar chart. The constructor sets up
 * two lazies, one for the ViewModel and one that reads the chart from the view binding. onCreate
 * inflates the layout, fills the binding, styles the chart, then observes the ViewModel's
 * statistics through a StatisticsChartObserver.
 */
package com.talroza.mejoratuvocabulario.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.talroza.mejoratuvocabulario.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import observers.StatisticsChartObserver;

import databinding.EstadisticasBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import lang.SynchronizedLazyImpl;

import practice.EstadisticasViewModel;

public final class EstadisticasActivity extends AppCompatActivity
{
  public final Lazy viewModel;
  public EstadisticasBinding binding;
  public final Lazy barChart;
  public static final int DEFAULT_VALUE = 0;
  public EstadisticasActivity()
	{
    super();
    DefaultViewModelFactoryGetter factoryProvider=new DefaultViewModelFactoryGetter(this);
    // The ViewModel is not created until viewModel.getValue() is first called, which onCreate does
    // last.
    this.viewModel=new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EstadisticasViewModel.class), new ViewModelStoreGetter(this), factoryProvider);
		class BarChartGetter extends Lambda implements Function0 {
			@Override
			public Object invoke()
			{
				// Reading the chart before onCreate sets binding throws the uninitialized-property
				// exception, so the throw null after it is never reached.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				BarChart chart = binding.barchart;
				Intrinsics.checkNotNullExpressionValue(chart, "binding.barchart");
				return chart;
			}
			public BarChartGetter()
			{
				super(0);
			}
		}
		BarChartGetter getter=new BarChartGetter();
		// The chart lazy locks on itself and caches the first result, so later getBarChart calls
		// return the same view.
		this.barChart=new SynchronizedLazyImpl(getter, null, 2);
	}

	@Override
  public void onCreate(Bundle savedInstanceState)
	{
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_estadisticas);
		// Inflates a second copy with no parent; this copy, not the one set just above, becomes
		// the binding and the visible content.
		View root=this.getLayoutInflater().inflate(R.layout.activity_estadisticas, null, false);
		BarChart chart=(BarChart) ViewBindings.findChildViewById(root, R.id.barchart);
		// A layout lacking the barchart id fails here with the resource name in the message.
		if (chart == null) {
			String resourceName=root.getResources().getResourceName(R.id.barchart);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout layout=(ConstraintLayout) root;
    this.binding=new EstadisticasBinding(layout, chart);
    this.setContentView(layout);
		// Must follow the binding assignment, because the first getBarChart call runs the getter
		// that reads binding.
		BarChart barChart=this.getBarChart();
    barChart.setNoDataText("Todavía no hay estadísticas");
    barChart.setFitBars(true);
    barChart.setDrawBarShadow(false);
    barChart.setDrawValueAboveBar(true);
    barChart.setScaleEnabled(false);
    barChart.setPinchZoom(false);
    barChart.setDescription(null);
		// The left axis stays on but draws no labels, line or grid, and the right axis is off, so
		// only bars and their values show.
		YAxis left=this.getBarChart().getAxisLeft();
    left.setDrawLabels(false);
    left.setDrawAxisLine(false);
    left.setDrawGridLines(false);
    this.getBarChart().getAxisRight().setEnabled(false);
		XAxis xAxis=this.getBarChart().getXAxis();
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setLabelRotationAngle(90f);
    ((EstadisticasViewModel)this.viewModel.getValue()).statistics.observe(this, new StatisticsChartObserver(this, 1));

  }
	public final BarChart getBarChart()
	{
    return (BarChart) barChart.getValue();
  }
	@Override
  public void onBackPressed()
	{
    // Opens MainActivity and finishes this screen instead of the default back behaviour.
    this.startActivity(new Intent(this, MainActivity.class));
    this.finish();
  }
}
