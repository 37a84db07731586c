package app.auth;

import V.R1_2;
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
 * numbers and content, so a change to one usually belongs in all three.
 */
public final class SocialButtonContent implements Function2 {
    public final int variant;
    public final boolean primary;
    public final boolean disabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The low two bits of the changed mask equal 2 only when the caller reports no
                // changed input. Only then may the composer skip, and after skipToGroupEnd the
                // body must return at once without emitting anything.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (this.primary) {
                    Composer composerImpl = (Composer) composer;
                    // Each branch passes b0 a number used by no other branch and closes with
                    // p(false). Keep the two calls paired and the numbers distinct when editing.
                    composerImpl.startReplaceGroup(-2102001673);
                    // Only the primary button reads disabled: it passes !disabled in third
                    // position, while the secondary branch always passes false there.
                    R1_2.i(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, ComposableSingletons2.primaryContent, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(624933806);
                    // The secondary button ignores disabled; it is built the same way whatever
                    // that field holds.
                    R1_2.i(this.onSecondaryClick, null, false, null, null, null, null, null, null, ComposableSingletons2.secondaryContent, composerImpl, 805306368, 510);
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
                    R1_2.i(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, ModeMenuItems.ITEM_D, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-891036272);
                    R1_2.i(this.onSecondaryClick, null, false, null, null, null, null, null, null, ModeMenuItems.ITEM_G, composerImpl, 805306368, 510);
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
                    R1_2.i(this.onPrimaryClick, null, !this.disabled, null, null, null, null, null, null, ComposeCache.primaryContent, composerImpl, 805306368, 506);
                    composerImpl.endReplaceGroup();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-705691102);
                    R1_2.i(this.onSecondaryClick, null, false, null, null, null, null, null, null, ComposeCache.secondaryContent, composerImpl, 805306368, 510);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SocialButtonContent(boolean primary, boolean disabled, Function0 onPrimaryClick, Function0 onSecondaryClick, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.disabled = disabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }
}
