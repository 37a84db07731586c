/*
 * Restart lambda for a single tile. It keeps the arguments of a drawTile call with its changed and
 * default masks. Each time Compose re-invokes it with a Composer, it calls drawTile again with the
 * same values.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.OkeyColorNum;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OkeyTileLambda implements Function2 {
    public final int tileIndex;
    public final OkeyColorNum colorNum;
    public final float size;
    public final Modifier modifier;
    public final boolean isSelected;
    public final boolean isHovered;
    public final boolean isDragSource;
    public final int changed;
    /**
     * The defaults mask is passed back as captured.
     */
    public final int defaults;

    public OkeyTileLambda(int i, OkeyColorNum okeyColorNum, float f, Modifier modifier, boolean z, boolean z2, boolean z3, int i2, int i3) {
        this.tileIndex = i;
        this.colorNum = okeyColorNum;
        this.size = f;
        this.modifier = modifier;
        this.isSelected = z;
        this.isHovered = z2;
        this.isDragSource = z3;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask gets its lowest bit set, which forces the restarted tile to run.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z3 = this.isDragSource;
        int defaults = this.defaults;
        OkeyTileComposables.drawTile(this.tileIndex, this.colorNum, this.size, this.modifier, this.isSelected, this.isHovered, z3, composer, changedInstance, defaults);
        return Unit.INSTANCE;
    }
}
