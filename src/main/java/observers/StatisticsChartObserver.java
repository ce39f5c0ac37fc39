package observers;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talroza.mejoratuvocabulario.view.EstadisticasActivity;

import app.entity.EstadisticaEntity;
import app.ui.DateAxisFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the statistics list into the chart's bars, one per session at its index, with the hits as
 * height and the date (or "Anteriores") as label. An empty list leaves the chart without data, so
 * it shows its no-data text.
 */
public final class StatisticsChartObserver implements Observer<List<EstadisticaEntity>> {

    public final EstadisticasActivity activity;

    public final int kind;

    public StatisticsChartObserver(final EstadisticasActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(final List<EstadisticaEntity> statistics) {
        // Returning early keeps whatever data the chart already has. On a fresh chart, the no-data
        // text stays.
        if (statistics.isEmpty()) {
            return;
        }
        final List<BarEntry> entries = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        for (int index = 0; index < statistics.size(); index++) {
            // x is the list index, not a date, so the bars are evenly spaced. DateAxisFormatter
            // turns labels at that index into axis text, for example "2024-03-01" into "01 marzo"
            // under a Spanish locale.
            entries.add(new BarEntry(index, statistics.get(index).totalAciertos));
            labels.add(statistics.get(index).fecha);
        }
        final BarChart chart = activity.getBarChart();
        chart.getXAxis().setValueFormatter(new DateAxisFormatter(labels));
        chart.setData(new BarData(new BarDataSet(entries, "Aciertos")));
        // setData does not repaint; invalidate makes the chart redraw with the new bars.
        chart.invalidate();
    }
}
