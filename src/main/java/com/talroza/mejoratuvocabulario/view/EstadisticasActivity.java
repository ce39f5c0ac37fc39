package com.talroza.mejoratuvocabulario.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import checks.Checks;

import com.talroza.mejoratuvocabulario.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import compat.CompatActivity;

import database.IndexedObserver;

import functions.Producer;

import lang.Lazy;
import lang.SynchronizedLazyImpl;

import practice.EstadisticasViewModel;

import support.BaseLambda;
import support.ClassReferences;

import util.ViewFinder;

public final class EstadisticasActivity extends CompatActivity
{
  public final Lazy viewModel;
  public m_2 binding;
  public final Lazy barChart;
  public static final int DEFAULT_VALUE = 0;
  public EstadisticasActivity()
	{
    super();
    DefaultViewModelFactoryProvider factoryProvider=new DefaultViewModelFactoryProvider(this);
    // Nothing is resolved here; store and factory are read only when viewModel.getValue() first
    // runs.
    this.viewModel=new ViewModelLazy<>(ClassReferences.get(EstadisticasViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
		class BarChartGetter extends BaseLambda implements Producer {
			@Override
			public Object invoke()
			{
				// Throws if binding has not been assigned yet, so getBarChart() must not be called
				// before onCreate sets binding.
				m_2 tmp0 = binding;
				if (tmp0 == null) {
					Checks.throwUninitialized("binding");
					throw null;
				}
				BarChart tmp1 = (BarChart) tmp0.e;
				Checks.checkNotNullValue(tmp1, "binding.barchart");
				return tmp1;
			}
			public BarChartGetter()
			{
				super(0);
			}
		}
		BarChartGetter getter=new BarChartGetter();
		// The chart is looked up once and cached for the life of this activity.
		this.barChart=new SynchronizedLazyImpl(getter, null, 2);
	}

	@Override
  public void onCreate(Bundle savedInstanceState)
	{
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_estadisticas);
		View root=this.getLayoutInflater().inflate(R.layout.activity_estadisticas, null, false);
		BarChart chart=(BarChart) ViewFinder.findChildViewById(root, R.id.barchart);
		// A layout without the barchart id fails here, with the resource name in the message.
		if (chart == null) {
			String resourceName=root.getResources().getResourceName(R.id.barchart);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout layout=(ConstraintLayout) root;
    this.binding=new m_2(layout, chart);
    this.setContentView(layout);
		BarChart barChart=this.getBarChart();
    // Shown while the chart has no entries.
    barChart.setNoDataText("Todavía no hay estadísticas");
    barChart.setFitBars(true);
    barChart.setDrawBarShadow(false);
    barChart.setDrawValueAboveBar(true);
    // Scaling and pinch zoom are disabled so the user cannot zoom the bars.
    barChart.setScaleEnabled(false);
    barChart.setPinchZoom(false);
    barChart.setDescription(null);
		YAxis left=this.getBarChart().getAxisLeft();
    left.r=false;
    left.q=false;
    left.p=false;
    this.getBarChart().getAxisRight().a = false;
		XAxis xAxis=this.getBarChart().getXAxis();
    xAxis.p=false;
    xAxis.q=false;
    xAxis.B=2;
    xAxis.A=90f;
    ((EstadisticasViewModel)this.viewModel.getValue()).statistics.observe(this, new IndexedObserver(this, 1));

  }
	public final BarChart getBarChart()
	{
    return (BarChart) barChart.getValue();
  }
	@Override
  public void onBackPressed()
	{
    // Back always opens MainActivity and closes this screen instead of returning to whatever was
    // below it.
    this.startActivity(new Intent(this, MainActivity.class));
    this.finish();
  }
}
