/*
 * A Compose restart callback that redraws one of five model-driven views, holding the model and
 * its second argument as plain Objects and casting them only when invoked. Its targets are in
 * RedPacketComposables, RocketUi, RoomScreenKt and GameComposablesKt, and each receives the stored
 * changed mask with its lowest bit set.
 */
package app.room3;

import app.arena.GameComposablesKt;
import app.arena.PkWhipBanner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.PkBattleDto;
import com.pelvalin.app.data.net.RocketLevelDto;
import com.pelvalin.app.data.net.RocketStateDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelLambda implements Function2 {
    /**
     * Changed mask captured at construction, taken from the first constructor argument.
     */
    public final int changed;
    /**
     * Its type depends on kind; nothing checks it at construction.
     */
    public final Object model;
    public final Object arg;
    public final int kind;

    /**
     * Argument order differs from the fields: mask first, then kind, model and second argument.
     */
    public ModelLambda(int n, int kind, Object model, Object arg) {
        this.kind = kind; this.model = model; this.arg = arg; this.changed = n;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kind 0 takes EntranceShow with Modifier, 1 takes RocketStateDto with Function0, 2 takes
        // RocketLevelDto with RocketStateDto, 3 takes PkBattleDto with Function0, and any other
        // value takes WhipBanner with Modifier. A kind that does not match its model type fails
        // with ClassCastException here, not at construction.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a; ((Integer) b).getClass();
                // The incoming Integer is only unboxed or null-checked; just the stored mask, with
                // bit 0 forced on, reaches the target.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RedPacketComposables.AnimatedPanel((EntranceShow) this.model, (Modifier) this.arg, composer, n); return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RocketUi.rocketDialog((RocketStateDto) this.model, (Function0) this.arg, composer, n); return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here arg is a RocketStateDto rather than a modifier or callback and is passed as
                // the level item's second argument.
                RocketUi.levelItem((RocketLevelDto) this.model, (RocketStateDto) this.arg, composer, n); return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.PkWaitingBanner((PkBattleDto) this.model, (Function0) this.arg, composer, n); return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a; ((Integer) b).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameComposablesKt.AnimatedBanner((PkWhipBanner) this.model, (Modifier) this.arg, composer, n); return Unit.INSTANCE;
            }
        }
    }
}
