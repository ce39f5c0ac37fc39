package app.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.List;

/**
 * Turns a chart axis value into a label by using it as an index into labels. Labels in ISO
 * yyyy-MM-dd form are shown as a two-digit day and full month name; other labels are shown
 * unchanged.
 */
public final class DateAxisFormatter extends ValueFormatter {

    public final List<String> labels;

    public DateAxisFormatter(final List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        try {
            // The float axis value is truncated to an int index. A label that fails to parse is
            // caught and returned as it is. The fallback also reads the list, so an out-of-range
            // index still throws there.
            LocalDate date = LocalDate.parse(labels.get((int) value));
            return date.format(DateTimeFormatter.ofPattern("dd MMMM"));
        } catch (Exception e) {
            return labels.get((int) value);
        }
    }

}
