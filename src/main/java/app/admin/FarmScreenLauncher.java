/*
 * Renders a Compose TextButton whose click handler is a RegisterLaunchAction built from the
 * captured scope, session, navigator and farm settings states. Compose calls invoke with a
 * Composer and changed flags. It either skips the whole group or builds or reuses the click action
 * inside a replace group, then emits the button. The action is remembered, so the same handler
 * object survives recompositions until one of its three keys changes.
 */
package app.admin;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class FarmScreenLauncher implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final com.pelvalin.app.AppState session;
    public final kotlin.jvm.functions.Function1 navigator;
    public final boolean isLoading;
    public final MutableState harvestJetons;
    public final MutableState rainJetons;
    public final MutableState dailyPoolJetons;
    public final MutableState ownerShareBp;
    public final MutableState waterCost;
    public final MutableState fertilizerPriceDiamond;
    public final MutableState fertilizerWater;
    public final MutableState dropConfig;
    public final MutableState dropChance;
    public final MutableState dropLimit;

    public FarmScreenLauncher(kotlinx.coroutines.CoroutineScope viewModel, com.pelvalin.app.AppState session, kotlin.jvm.functions.Function1 navigator, boolean isLoading, MutableState harvestJetons, MutableState rainJetons, MutableState dailyPoolJetons, MutableState ownerShareBp, MutableState waterCost, MutableState fertilizerPriceDiamond, MutableState fertilizerWater, MutableState dropConfig, MutableState dropChance, MutableState dropLimit) {
        this.viewModel = viewModel;
        this.session = session;
        this.navigator = navigator;
        this.isLoading = isLoading;
        this.harvestJetons = harvestJetons;
        this.rainJetons = rainJetons;
        this.dailyPoolJetons = dailyPoolJetons;
        this.ownerShareBp = ownerShareBp;
        this.waterCost = waterCost;
        this.fertilizerPriceDiamond = fertilizerPriceDiamond;
        this.fertilizerWater = fertilizerWater;
        this.dropConfig = dropConfig;
        this.dropChance = dropChance;
        this.dropLimit = dropLimit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // When the low two bits of the flags are 2 and the composer allows skipping, the whole
        // group is skipped and nothing is emitted.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1640516520);
        // Only viewModel, session and navigator are remember keys. The MutableState fields are not
        // compared, so a cached action keeps the state objects it was first built with, even if a
        // new launcher passes different ones.
        boolean changed = composerImpl.changed(this.viewModel) | composerImpl.changed(this.session) | composerImpl.changedInstance(this.navigator);
        Object empty = Composer.Companion.getEmpty();
        Object remembered = composerImpl.rememberedValue();
        // A new action is built when any key changed or when nothing has been remembered at this
        // slot yet, as on first composition.
        if (changed || remembered == empty) {
            remembered = new RegisterLaunchAction(this.viewModel, this.harvestJetons, this.navigator, this.session, this.rainJetons, this.dailyPoolJetons, this.ownerShareBp, this.waterCost, this.fertilizerPriceDiamond, this.fertilizerWater, this.dropConfig, this.dropChance, this.dropLimit);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        // The remembered action becomes onClick, isLoading fills the enabled parameter, and the
        // label comes from the shared launchButtonContent lambda.
        androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, null, this.isLoading, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ScreenLambdas.launchButtonContent, composerImpl, 805306368, 506);
        return Unit.INSTANCE;
    }
}
