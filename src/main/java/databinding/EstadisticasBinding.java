/*
 * Holds the statistics screen's root layout and the bar chart inside it, exactly as passed in; the
 * class looks nothing up itself.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;

/**
 * View binding of activity_estadisticas, built by EstadisticasActivity.
 */
public final class EstadisticasBinding {
    public final ConstraintLayout rootView;
    public final BarChart barchart;

    public EstadisticasBinding(ConstraintLayout rootView, BarChart barchart) {
        this.rootView = rootView;
        this.barchart = barchart;
    }
}
