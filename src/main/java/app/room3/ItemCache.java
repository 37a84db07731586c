/*
 * Holds layout coordinates keyed by a long id in hash maps, plus a snapshot-backed map from id to
 * int, and resolves an id to coordinates that are still attached.
 */
package app.room3;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import java.util.HashMap;

public final class ItemCache {

    public final HashMap<Long, LayoutCoordinates> primaryMap = new HashMap<>();
    public final HashMap<Long, LayoutCoordinates> secondaryMap = new HashMap<>();
    public final HashMap<Long, LayoutCoordinates> tertiaryMap = new HashMap<>();
    /**
     * Unlike the hash maps, writes here are tracked by the Compose snapshot system, so composables
     * that read it recompose when it changes.
     */
    public final SnapshotStateMap<Long, Integer> lock = new SnapshotStateMap<>();

    // Looks the key up in the primary map, then in the secondary one; only entries whose h() holds count.
    public final LayoutCoordinates findVisible(long key) {
        // key is boxed to Long to match the maps' key type; an attached primary entry is returned
        // without looking at the secondary map.
        Object primary = primaryMap.get(key);
        LayoutCoordinates primaryItem = (LayoutCoordinates) primary;
        if (primaryItem != null && primaryItem.isAttached()) {
            return primaryItem;
        }
        Object secondary = secondaryMap.get(key);
        LayoutCoordinates secondaryItem = (LayoutCoordinates) secondary;
        if (secondaryItem != null && secondaryItem.isAttached()) {
            return secondaryItem;
        }
        return null;
    }
}
