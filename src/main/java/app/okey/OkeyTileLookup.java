package app.okey;

import com.pelvalin.app.data.net.OkeyColorNum;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Maps a tile id to one half of its decodeTile pair. Index 0 returns the first value and any other
 * index the second.
 */
public final class OkeyTileLookup implements Function1 {
    public final int index;
    public final OkeyColorNum colorNum;

    public OkeyTileLookup(int i, OkeyColorNum okeyColorNum) {
        this.index = i;
        this.colorNum = okeyColorNum;
    }

    @Override
    public final Object invoke(Object obj) {
        OkeyColorNum colorNum = this.colorNum;
        int index = this.index;
        int intValue = (Integer) obj;
        switch (index) {
            case 0: {
                List tiles = OkeyTileUtilsKt.getColorCodes();
                Pair pair = OkeyTileUtilsKt.decodeTile(intValue, colorNum);
                // A tile that decodeTile does not know falls back to 9 here and to 0 in the other
                // branch.
                return pair != null ? ((Number) pair.getFirst()).intValue() : 9;
            }
            default: {
                List tiles = OkeyTileUtilsKt.getColorCodes();
                Pair pair = OkeyTileUtilsKt.decodeTile(intValue, colorNum);
                return pair != null ? ((Number) pair.getSecond()).intValue() : 0;
            }
        }
    }
}
