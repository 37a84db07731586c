/*
 * Sorts in descending order by passing the arguments to compareValues swapped. With order 0 it
 * compares HostDay items so the newest date comes first; with any other order it compares
 * AgencyHostRow items so the highest gift diamonds come first.
 */
package app.agency;

import com.pelvalin.app.data.net.AgencyHostRow;
import com.pelvalin.app.data.net.HostDay;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator that sorts host days or agency host rows in descending order.
 */
public final class AgencyHostOrderComparator implements Comparator {
    public final int order;

    public AgencyHostOrderComparator(int order)
    {
        this.order = order;
    }

    @Override
    public final int compare(Object left, Object right)
    {
        switch (order) {
            case 0: // '\0'
                HostDay hostday = (HostDay)right;
                // compareValues ranks null below any value, so with the arguments swapped, null
                // dates sort last.
                return ComparisonsKt.compareValues(hostday.getDate(), ((HostDay)left).getDate());

            default:
                AgencyHostRow agencyhostrow = (AgencyHostRow)right;
                return ComparisonsKt.compareValues(agencyhostrow.getGiftDiamonds(), ((AgencyHostRow)left).getGiftDiamonds());
        }
    }
}
