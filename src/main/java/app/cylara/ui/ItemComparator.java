/*
 * Orders list items by one of several keys, fixed by sortKey at construction. compare casts both
 * arguments to the type that key expects, so an item of another type throws ClassCastException.
 * Keys 2 and 3 both order banners by sort order.
 */
package app.cylara.ui;

import com.pelvalin.app.data.net.BannerDto;
import com.pelvalin.app.data.net.FollowingItem;
import com.pelvalin.app.data.net.LeaderboardItem;
import com.pelvalin.app.data.net.RoomListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Liste öğeleri (sıralama, odalar, banner'lar, takip edilenler) için sıralama karşılaştırıcısı.
 */
public final class ItemComparator implements Comparator {

    public final int sortKey;

    public ItemComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        boolean secondLive;
        switch (sortKey) {
            case 0:
                // Ascending by rank. compareValues places a null rank before any number.
                return ComparisonsKt.compareValues(((LeaderboardItem) first).getRank(), ((LeaderboardItem) second).getRank());
            case 1:
                // Maps each room to 0 when it has viewers and 1 otherwise, so rooms with viewers
                // come first and rooms in the same group compare equal. For example, counts 5 and
                // 0 give 0 against 1 and a negative result.
                return ComparisonsKt.compareValues(((RoomListItem) first).getViewerCount() <= 0 ? 1 : 0,
                        ((RoomListItem) second).getViewerCount() <= 0 ? 1 : 0);
            case 2:
                return ComparisonsKt.compareValues(((BannerDto) first).getSortOrder(), ((BannerDto) second).getSortOrder());
            case 3:
                return ComparisonsKt.compareValues(((BannerDto) first).getSortOrder(), ((BannerDto) second).getSortOrder());
            default:
                // The arguments are swapped so live entries come first. If the first is live and
                // the second is not, the call compares false with true and returns a negative
                // value.
                secondLive = ((FollowingItem) second).getLiveRoomId() != null;

                return ComparisonsKt.compareValues(secondLive, ((FollowingItem) first).getLiveRoomId() != null);
        }
    }
}
