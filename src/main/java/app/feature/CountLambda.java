/*
 * Calls an unread-badge composable or a messenger-tabs composable again with its saved arguments
 * when invoked with a Composer. Kinds 0 and 1 both call UnreadBadge with first, the Modifier
 * target, second as the changed mask and third as the defaults mask. Kind 2 calls MessengerTabs
 * with first, second and the Function1 target, and uses third as the changed mask.
 */
package app.feature;

import app.chat.MessengerScreens;

import app.ui.main.UnreadBadgeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountLambda implements Function2 {
    /**
     * Only 0, 1 and 2 are matched by case; any other value falls to the MessengerTabs branch and
     * casts target to Function1.
     */
    public final int kind;
    public final int first;
    public final Object target;
    public final int second;
    public final int third;

    /**
     * This constructor fixes kind 2 with a Function1 target. The other constructor's Modifier target
     * suits only kinds 0 and 1.
     */
    public CountLambda(int first, int second, int third, Function1 target) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.target = target;
        this.third = third;
    }

    public CountLambda(int first, Modifier target, int second, int third, int kind) {
        this.kind = kind;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second field gets bit 0 set and goes through updateChangedFlags; third is
                // passed unchanged as the defaults mask.
                UnreadBadgeKt.UnreadBadge(this.first, (Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.second | 1), this.third);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UnreadBadgeKt.UnreadBadge(this.first, (Modifier) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.second | 1), this.third);
                return Unit.INSTANCE;
            // In this branch third, not second, is the changed mask, and no defaults mask is
            // passed.
            default:
                ((Integer) obj2).intValue();
                MessengerScreens.MessengerTabs(this.first, this.second, (Function1) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.third | 1));
                return Unit.INSTANCE;
        }
    }
}
