/*
 * Comparator whose kind picks the ordering. Kind 0 orders Map.Entry values by Offset2D.offsetX,
 * kinds 1 and 2 order FamilyMessageDto by id, and kind 3 orders Pair by its Double second; all of
 * these are descending, because second is compared against first. Any other kind orders GiftDto by
 * priceDiamond ascending. compareValues treats null as the smallest value.
 */
package app.family;

import com.pelvalin.app.data.net.FamilyMessageDto;
import com.pelvalin.app.data.net.GiftDto;

import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // With offsets 0.9 and 0.7, this puts 0.9 first; StreamStateProvider takes that
                // first entry as the most visible row.
                return ComparisonsKt.compareValues(Float.valueOf(((Offset2D) ((Map.Entry) second).getValue()).offsetX), Float.valueOf(((Offset2D) ((Map.Entry) first).getValue()).offsetX));
            case 1:
                return ComparisonsKt.compareValues(((FamilyMessageDto) second).getId(), ((FamilyMessageDto) first).getId());
            case 2:
                return ComparisonsKt.compareValues(((FamilyMessageDto) second).getId(), ((FamilyMessageDto) first).getId());
            case 3:
                return ComparisonsKt.compareValues((Double) ((Pair) second).getSecond(), (Double) ((Pair) first).getSecond());
            default:
                return ComparisonsKt.compareValues(((GiftDto) first).getPriceDiamond(), ((GiftDto) second).getPriceDiamond());
        }
    }
}
