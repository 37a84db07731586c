/*
 * Compares by a key that variant chooses: red packets by start time, seats by index, or map
 * entries by value in reverse.
 */
package app.room3;

import com.pelvalin.app.data.net.RedPacketDto;
import com.pelvalin.app.data.net.SeatDto;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {

    /**
     * Fixed at construction; values above 7 behave like 7.
     */
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (variant) {
            case 0: {
                RedPacketDto rp1 = (RedPacketDto) a;
                RedPacketDto rp2 = (RedPacketDto) b;
                // Kotlin's compareValues puts null first, so a packet with no start time sorts
                // ahead of any packet that has one.
                Long start1 = RedPacketComposables.getStartMillis(rp1);
                Long start2 = RedPacketComposables.getStartMillis(rp2);
                return ComparisonsKt.compareValues(start1, start2);
            }
            case 1: {
                // Variants 1 to 6 are identical, sorting by ascending seatIndex with null indexes
                // first; for indexes 3 and 1 the result is positive, so seat 1 comes first.
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            case 2: {
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            case 3: {
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            case 4: {
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            case 5: {
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            case 6: {
                SeatDto d1 = (SeatDto) a;
                SeatDto d2 = (SeatDto) b;
                Integer idx1 = d1.seatIndex;
                Integer idx2 = d2.seatIndex;
                return ComparisonsKt.compareValues(idx1, idx2);
            }
            // With values 5 and 9 the call is compareValues(9, 5), which is positive, so the entry
            // holding 9 sorts first; a null value sorts last because compareValues treats null as
            // smallest.
            case 7:
            default: {
                @SuppressWarnings("unchecked")
                Map.Entry<Object, Long> e1 = (Map.Entry<Object, Long>) a;
                // The cast fails with ClassCastException for any element that is not a Map.Entry;
                // the generic value type is not checked at run time.
                @SuppressWarnings("unchecked")
                Map.Entry<Object, Long> e2 = (Map.Entry<Object, Long>) b;
                // descending by entry value: compare e2.value to e1.value
                return ComparisonsKt.compareValues(e2.getValue(), e1.getValue());
            }
        }
    }
}
