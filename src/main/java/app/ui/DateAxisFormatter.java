package app.ui;

import j$.time.LocalDate;
import j$.time.format.DateTimeFormatter;

import java.util.List;

public final class DateAxisFormatter extends r1.c_2 {

    public final List<String> labels;

    public DateAxisFormatter(final List<String> labels) {
        this.labels = labels;
    }

    /**
     * The value is truncated to an index into labels. A label in yyyy-MM-dd form becomes a
     * two-digit day and the full month name. Any other label is returned unchanged.
     */
    @Override
    public String a(float value, p1.a_2 axis) {
        try {
            LocalDate date = LocalDate.parse(labels.get((int) value));
            String formattedDate = date.format(DateTimeFormatter.ofPattern("dd MMMM"));
            return formattedDate;
        } catch (Exception e) {
            // An index outside labels fails here as well, so that exception leaves the method.
            return labels.get((int) value);
        }
    }

}
