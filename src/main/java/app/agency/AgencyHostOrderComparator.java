package app.agency;

import com.pelvalin.app.data.net.AgencyHostRow;
import com.pelvalin.app.data.net.HostDay;
import java.util.Comparator;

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
        // Order 0 expects HostDay and sorts by date; any other value expects AgencyHostRow and
        // sorts by giftDiamonds. Passing (right, left) reverses the order.
        switch (order) {
            case 0: // '\0'
                HostDay hostday = (HostDay)right;
                return S6.o.n(hostday.date, ((HostDay)left).date);

            default:
                AgencyHostRow agencyhostrow = (AgencyHostRow)right;
                return S6.o.n(agencyhostrow.giftDiamonds, ((AgencyHostRow)left).giftDiamonds);
        }
    }
}
