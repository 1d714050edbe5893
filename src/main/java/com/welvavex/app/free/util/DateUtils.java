/*
 * Formats epoch-second timestamps and millisecond durations as text, using shared default-locale
 * SimpleDateFormat instances.
 */
package com.welvavex.app.free.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static final SimpleDateFormat dateTimeFormat
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat dateFormat
            = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat httpDateFormat
            = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.getDefault());

    /**
     * Takes seconds since the epoch and returns yyyy-MM-dd, or an empty string if formatting
     * throws.
     */
    public static String formatDate(long timestamp) {
        String value = "";

        try {
            Date date = new Date(timestamp * 1000); // needs milliseconds, not seconds
            value = dateFormat.format(date);
        } catch (Exception e) {
            return value;
        }

        return value;
    }

    /**
     * The duration is in milliseconds; unit is the largest unit to print and topUnit the smallest,
     * and each pass steps to the next smaller TimeUnit. Example: 3,725,000 with HOURS and SECONDS
     * gives 1 hour, then 2 minutes from the remaining 125,000, then 5 seconds from 5,000, which
     * ends as "1 hour, 2 minutes and 5 seconds".
     */
    public static String formatDuration(long duration, TimeUnit unit, TimeUnit topUnit) {
        StringBuilder value = new StringBuilder();

        remainingDuration:
        while (duration > 0) {
            long unitCount = unit.convert(duration, TimeUnit.MILLISECONDS);
            if (unitCount > 0) {
                duration = duration - unit.toMillis(unitCount);

                value.append(unitCount)
                        .append(" ")
                        .append(unit.name().toLowerCase());

                // A count of 1 drops the trailing s of the unit name.
                if (unitCount < 2) {
                    value.deleteCharAt(value.length() - 1);
                }

                value.append(", ");
            }

            if (unit == topUnit) {
                break remainingDuration;
            }

            TimeUnit[] units = TimeUnit.values();
            unit = units[unit.ordinal() - 1];
        }

        // Nothing was written because the duration was zero, negative or under one topUnit, so the
        // text falls back to, for example, "0 seconds".
        if (value.lastIndexOf(", ") < 0) {
            value.append("0 ").append(topUnit.name().toLowerCase());
        } else {
            // Strips the final ", " and then turns the last remaining comma into " and".
            value.setLength(value.length() - 2);

            int comma = value.lastIndexOf(", ");
            if (comma > 0) {
                value.deleteCharAt(comma).insert(comma, " and");
            }
        }

        return value.toString();
    }

    /**
     * A value of 0 means no date and yields N/A; any other value is seconds, scaled to
     * milliseconds and formatted in HTTP style.
     */
    public static String formatHttpDate(long httpDate) {
        String value;

        if (httpDate == 0) {
            return "N/A";
        } else {
            value = "";

            try {
                Date date = new Date(httpDate * 1000);
                value = httpDateFormat.format(date);
            } catch (Exception e) {
                return value;
            }
        }

        return value;
    }

}
