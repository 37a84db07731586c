package app.room3;

import java.util.HashMap;

public final class ItemCache {

    public final HashMap primaryMap = new HashMap();
    public final HashMap secondaryMap = new HashMap();
    public final HashMap tertiaryMap = new HashMap();
    public final j0.s_2 lock = new j0.s_2();

    // Looks the key up in the primary map, then in the secondary one; only entries whose h() holds count.
    public final I0.x_2 findVisible(long key) {
        // The long key is boxed to Long, so entries stored under Integer or other key types are
        // never found.
        Object primary = primaryMap.get(key);
        I0.x_2 primaryItem = (I0.x_2) primary;
        if (primaryItem != null && primaryItem.h()) {
            return primaryItem;
        }
        // A primary item that fails h() does not hide a matching secondary one.
        Object secondary = secondaryMap.get(key);
        I0.x_2 secondaryItem = (I0.x_2) secondary;
        if (secondaryItem != null && secondaryItem.h()) {
            return secondaryItem;
        }
        return null;
    }
}
