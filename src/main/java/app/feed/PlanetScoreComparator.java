/*
 * Sorts PlanetUserDto items by compatibility, highest first, because the two arguments reach
 * compareValues swapped; every element must be a PlanetUserDto or the casts throw.
 */
package app.feed;

import com.pelvalin.app.data.net.PlanetUserDto;

import java.util.Comparator;

public final class PlanetScoreComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PlanetUserDto) obj2).getCompatibility(), ((PlanetUserDto) obj).getCompatibility());
    }
}
