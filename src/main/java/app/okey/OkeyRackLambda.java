/*
 * Restart lambda for the pile section. It keeps the arguments of a renderPileSection call together
 * with its changed and default masks. Each time Compose re-invokes it with a Composer, it calls
 * renderPileSection again with the same values.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.OkeyColorNum;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OkeyRackLambda implements Function2 {
    public final List tiles;
    public final OkeyColorNum colorNum;
    public final boolean enabled;
    public final String title;
    public final Function0 onSort;
    public final Modifier modifier;
    public final Function1 onDiscardClick;
    public final float topPadding;
    public final int changed;
    /**
     * The defaults mask is passed back unchanged, unlike the changed mask.
     */
    public final int defaults;

    public OkeyRackLambda(List list, OkeyColorNum okeyColorNum, boolean z, String str, Function0 function0, Modifier modifier, Function1 function1, float f, int i, int i2) {
        this.tiles = list;
        this.colorNum = okeyColorNum;
        this.enabled = z;
        this.title = str;
        this.onSort = function0;
        this.modifier = modifier;
        this.onDiscardClick = function1;
        this.topPadding = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set to force the restarted call, then the flags are updated.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List list = this.tiles;
        float f = this.topPadding;
        int defaults = this.defaults;
        OkeyTableScreen.renderPileSection(list, this.colorNum, this.enabled, this.title, this.onSort, this.modifier, this.onDiscardClick, f, composer, changedInstance, defaults);
        return Unit.INSTANCE;
    }
}
