package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.earn.ActionAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog body with a dismiss action. kind 0 wires it to dismissInvite, and any other kind wires it
 * to dismissInsufficient.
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
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // whole group is skipped and nothing is redrawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.b0(-414022596);
                RoomViewModel roomViewModel = this.viewModel;
                boolean changed = composerImpl2.changed(roomViewModel);
                Object rememberedValue = composerImpl2.rememberedValue();
                // The adapter is rebuilt only when viewModel changed or the slot holds Z.l_2.a.
                // Otherwise the stored one is reused, so the callback identity stays the same
                // across recompositions.
                if (changed || rememberedValue == Z.l_2.a) {
                    ActionAdapter actionAdapter = new ActionAdapter(0, roomViewModel, RoomViewModel.class, "dismissInvite", "dismissInvite()V", 0, 24);
                    composerImpl2.updateRememberedValue(actionAdapter);
                    rememberedValue = actionAdapter;
                }
                l7.e_2 actionReference = (l7.e_2) rememberedValue;
                composerImpl2.p(false);
                V.R1_2.i((Function0) actionReference, null, false, null, null, null, null, null, null, ComposeCache.dismissInviteLambda, composerImpl2, 805306368, 510);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.b0(-2057045245);
                RoomViewModel roomViewModel2 = this.viewModel;
                boolean changed2 = composerImpl4.changed(roomViewModel2);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                // Same reuse rule as the invite branch, applied to dismissInsufficient.
                if (changed2 || rememberedValue2 == Z.l_2.a) {
                    RoomActionAdapter roomActionAdapter = new RoomActionAdapter(0, roomViewModel2, RoomViewModel.class, "dismissInsufficient", "dismissInsufficient()V", 0, 0);
                    composerImpl4.updateRememberedValue(roomActionAdapter);
                    rememberedValue2 = roomActionAdapter;
                }
                l7.e_2 actionReference2 = (l7.e_2) rememberedValue2;
                composerImpl4.p(false);
                V.R1_2.i((Function0) actionReference2, null, false, null, null, null, null, null, null, ComposeCache.dismissInsufficientLambda, composerImpl4, 805306368, 510);
                return Unit.INSTANCE;
        }
    }
}
