package app.feed;

import com.pelvalin.app.data.net.PlanetUserDto;

import java.util.Comparator;

public final class PlanetScoreComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Passes the second user first, reversing the order of the compatibility comparison.
        return S6.o.n(((PlanetUserDto) obj2).compatibility, ((PlanetUserDto) obj).compatibility);
    }
}
