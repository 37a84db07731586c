/*
 * Content lambda that Compose calls with a composer and a changed mask, and that draws one
 * TextButton per call. When the mask reports no change and the composer is skipping, it jumps to
 * the group end and draws nothing new. Otherwise it wraps the chosen button in a replace group:
 * the primary one is enabled only when disabled is false, and the secondary one gets the other
 * click handler.
 */
package app.auth;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import app.room.ModeMenuItems;
import app.room3.ComposeCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for a pair of buttons. variant picks the content set: 0 uses
 * ComposableSingletons2, 1 uses ModeMenuItems, and any other value uses ComposeCache. primary
 * picks which callback and content are shown. The three branches are identical apart from their
 * numbers and content, so a change to one usually belongs in all three. R8 named none of the pairs:
 * each is its holder's mode-ending label and the "Vazgeç" beside it (close mode, close video mode
 * and discard, ComposeCache's "Etkinliği bitir" with ButtonSpec 21).
 */
public final class SocialButtonContent implements Function2 {
    public final int variant;
    public final boolean primary;
    /**
     * Read only by the primary button.
     */
    public final boolean disabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The low two bits equal 2 when no input changed and no recompose is forced. For
                // example, changed 2 gives 2 & 3 = 2 and may skip, while changed 3 has bit 0 set
                // and always redraws.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (this.primary) {
                    Composer composerImpl = (Composer) composer;
                    // Each branch opens a replace group with its own key. When primary flips, the
                    // other button's group replaces this one instead of reusing its slots.
                    composerImpl.startReplaceGroup(-2102001673);
                    // 506 is binary 111111010. The bits for onClick and enabled are clear, so both
                    // come from this call, and the other parameters before content use their
                    // defaults. 805306368 is 3 shifted left by 28, the changed bits for the tenth
                    // parameter (content), marking the singleton lambda as static.
                    ButtonKt.TextButton(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons2.firstComposable, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(624933806);
                    // 510 is binary 111111110, which also sets the bit for enabled. The false
                    // passed here is therefore replaced by TextButton's default of true.
                    ButtonKt.TextButton(this.onSecondaryClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons2.secondComposable, composerImpl, 805306368, 510);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (this.primary) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1852431913);
                    // Same default masks as variant 0: 506 here and 510 in the other branch.
                    ButtonKt.TextButton(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ModeMenuItems.MODE_LEADING_ITEM, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-891036272);
                    ButtonKt.TextButton(this.onSecondaryClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ModeMenuItems.MODE_TRAILING_ITEM, composerImpl, 805306368, 510);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (this.primary) {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-401696056);
                    // Same default and changed masks as the other two variants; only the group
                    // keys and the content lambdas differ.
                    ButtonKt.TextButton(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeCache.endEvent, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-705691102);
                    ButtonKt.TextButton(this.onSecondaryClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeCache.cancelH, composerImpl, 805306368, 510);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters arrive in a different order from the fields, with variant last.
     */
    public SocialButtonContent(boolean primary, boolean disabled, Function0 onPrimaryClick, Function0 onSecondaryClick, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.disabled = disabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }
}
