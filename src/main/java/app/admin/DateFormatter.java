/*
 * Turns an ISO-8601 timestamp string into day.month[.year] hour:minute text in Europe/Istanbul
 * time. formatDateTime first tries an offset date-time, then an instant, and if both fail it trims
 * the raw text; formatDate is formatDateTime with the year kept.
 */
package app.admin;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import kotlin.text.StringsKt;

public abstract class DateFormatter {
    /**
     * Every parsed timestamp is converted to this zone, so the output shows local wall-clock time
     * in that zone whatever offset the input carried.
     */
    public static final ZoneId istanbulZone = ZoneId.of("Europe/Istanbul");

    public static final String formatDateTime(String str, boolean omitYear) {
        String $result;
        ZoneId zoneId = istanbulZone;
        // Null and blank input both return an empty string before any parser is tried.
        if (str == null) {
            return "";
        }
        if (StringsKt.isBlank(str)) {
            return "";
        }
        try {
            ZonedDateTime dateTime = OffsetDateTime.parse(str).atZoneSameInstant(zoneId);
            // Seconds and fractions are dropped. %02d pads day, month, hour and minute to two
            // digits, while the year is added unpadded with a leading dot only when omitYear is
            // false.
            $result = String.format("%02d.%02d%s %02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dateTime.getDayOfMonth()), Integer.valueOf(dateTime.getMonthValue()), omitYear ? "" : "." + dateTime.getYear(), Integer.valueOf(dateTime.getHour()), Integer.valueOf(dateTime.getMinute())}, 5));
        } catch (Exception unused) {
            // This second attempt runs only after OffsetDateTime.parse threw; if Instant.parse
            // throws too, input shorter than 16 characters is returned whole apart from the
            // case-sensitive T swap.
            try {
                ZonedDateTime dateTime2 = Instant.parse(str).atZone(zoneId);
                $result = String.format("%02d.%02d%s %02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dateTime2.getDayOfMonth()), Integer.valueOf(dateTime2.getMonthValue()), omitYear ? "" : "." + dateTime2.getYear(), Integer.valueOf(dateTime2.getHour()), Integer.valueOf(dateTime2.getMinute())}, 5));
            } catch (Exception unused2) {
                // Fall back to the raw text: first 16 characters with the 'T' separator replaced
                $result = StringsKt.replace(StringsKt.take(str, 16), 'T', ' ', false);
            }
        }
        return $result;
    }

    public static String formatDate(String str) {
        return formatDateTime(str, false);
    }
}
