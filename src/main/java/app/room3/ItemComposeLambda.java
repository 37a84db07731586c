/*
 * A Compose restart callback that redraws an item view for a captured GiftBurst and selection
 * flag. Kinds 0, 1 and 2 draw FireworkOverlay.showFirework and any other kind draws
 * EmojiEffects.EmojiCard, each with the same arguments.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposeLambda implements Function2 {
    public final GiftBurst item;
    public final boolean isSelected;
    public final int changed;
    public final int kind;

    /**
     * The third argument is the changed mask and the fourth is the kind.
     */
    public ItemComposeLambda(GiftBurst noble, boolean z, int i2, int i3) {
        this.kind = i3;
        this.item = noble;
        this.isSelected = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer cs = (Composer) a;
                ((Integer) b).getClass();
                // Setting the lowest bit of the stored mask makes the overlay redraw instead of
                // skip.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FireworkOverlay.showFirework(this.item, this.isSelected, cs, i2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer cs = (Composer) a;
                ((Integer) b).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FireworkOverlay.showFirework(this.item, this.isSelected, cs, i2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer cs = (Composer) a;
                ((Integer) b).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FireworkOverlay.showFirework(this.item, this.isSelected, cs, i2);
                return Unit.INSTANCE;
            }
            default: {
                Composer cs = (Composer) a;
                ((Integer) b).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind below 0 or above 2 lands here.
                EmojiEffects.EmojiCard(this.item, this.isSelected, cs, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
