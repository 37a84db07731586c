/*
 * Swaps the arguments before compareValues, so later dates come first. Because compareValues ranks
 * null lowest, days with a null date sort to the end.
 */
package app.dealer;

import com.pelvalin.app.data.net.HostDay;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders host days by date, newest first.
public final class HostDayComparator implements Comparator {
    @Override
    public final int compare(Object obj0, Object obj1) {
        HostDay other = (HostDay) obj1;
        HostDay self = (HostDay) obj0;
        return ComparisonsKt.compareValues(other.getDate(), self.getDate());
    }
}
