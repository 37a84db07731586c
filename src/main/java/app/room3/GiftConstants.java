/*
 * Shared constants: a read-only set of two gift key strings and a read-only list holding the
 * counts 5 and 10.
 */
package app.room3;

import java.util.List;
import java.util.Set;

public abstract class GiftConstants {
    public static final Set SPECIAL_GIFT_KEYS = kotlin.collections.SetsKt.setOf(new String[]{"altin_isik", "elmas_yagmuru"});
    public static final List PRESET_COUNTS = kotlin.collections.CollectionsKt.listOf(new Integer[]{5, 10});
}
