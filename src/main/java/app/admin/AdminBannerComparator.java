/*
 * Compares two banners by ascending getSortOrder via Kotlin's compareValues; both arguments must
 * be AdminBannerDto, or the casts throw ClassCastException.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminBannerDto;

import java.util.Comparator;

/** Orders admin banners by their sort order. */
public final class AdminBannerComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdminBannerDto) a).getSortOrder(), ((AdminBannerDto) b).getSortOrder());
    }
}
