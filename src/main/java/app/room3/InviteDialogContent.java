/*
 * Draws dialog button content. On each composition it remembers a no-argument callback bound to a
 * RoomViewModel method and draws a Material3 TextButton with it. The two kinds differ in the
 * adapter type, the method name, the replace-group key and the label content. Unless the skip
 * check returns early, each pass opens a replace group, reads or stores the callback, and closes
 * the group before drawing. That start and end pairing must be kept.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonKt;
import app.earn.ActionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Dialog body with a dismiss action. kind 0 wires it to dismissInvite, and any other kind wires it
 * to dismissInsufficient (RoomViewModel.resetState). The buttons' labels are ComposeCache's decline
 * (the seat invite's "Reddet") and actionLabel (the diamond shortage sheet's, beside loadDiamonds).
 */
public final class InviteDialogContent implements Function2 {
    public final int kind;
    public final RoomViewModel viewModel;

    public InviteDialogContent(RoomViewModel roomViewModel, int i) {
        this.kind = i;
        this.viewModel = roomViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the int equal 2 and the composer reports skipping, the
                // whole body is skipped. For example, 6 & 3 is 2, so 6 can skip, while 7 & 3 is 3,
                // so 7 always runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl2 = composer;
                // This group key is a fixed integer. It must stay the same between compositions so
                // that the remembered slot lines up.
                composerImpl2.startReplaceGroup(-414022596);
                RoomViewModel roomViewModel = this.viewModel;
                // changed compares the view model with the value recorded on the last pass, and
                // records the current one for the next pass.
                boolean changed = composerImpl2.changed(roomViewModel);
                Object rememberedValue = composerImpl2.rememberedValue();
                // The adapter is rebuilt only when viewModel changed or the slot holds Composer.Empty.
                // Otherwise the stored one is reused, so the callback identity stays the same
                // across recompositions.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    ActionAdapter actionAdapter = new ActionAdapter(0, roomViewModel, RoomViewModel.class, "dismissInvite", "dismissInvite()V", 0, 24);
                    composerImpl2.updateRememberedValue(actionAdapter);
                    rememberedValue = actionAdapter;
                }
                Function0 actionReference = (Function0) rememberedValue;
                // The group closes before TextButton, so the button's own slots sit outside it.
                composerImpl2.endReplaceGroup();
                ButtonKt.TextButton((Function0) actionReference, null, false, null, null, null, null, null, null, (Function3) ComposeCache.decline, composerImpl2, 805306368, 510);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl4 = composer2;
                // This branch has its own fixed key, distinct from the one in the kind 0 branch.
                composerImpl4.startReplaceGroup(-2057045245);
                RoomViewModel roomViewModel2 = this.viewModel;
                boolean changed2 = composerImpl4.changed(roomViewModel2);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                // The same remember rule as the kind 0 branch applies, here with a
                // RoomActionAdapter bound to dismissInsufficient.
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    RoomActionAdapter roomActionAdapter = new RoomActionAdapter(0, roomViewModel2, RoomViewModel.class, "dismissInsufficient", "dismissInsufficient()V", 0, 0);
                    composerImpl4.updateRememberedValue(roomActionAdapter);
                    rememberedValue2 = roomActionAdapter;
                }
                Function0 actionReference2 = (Function0) rememberedValue2;
                composerImpl4.endReplaceGroup();
                ButtonKt.TextButton((Function0) actionReference2, null, false, null, null, null, null, null, null, (Function3) ComposeCache.actionLabel, composerImpl4, 805306368, 510);
                return Unit.INSTANCE;
        }
    }
}
