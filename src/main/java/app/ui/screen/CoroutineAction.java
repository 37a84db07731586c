/*
 * Bundles a coroutine scope, an AppState and several Compose states so that one no-argument call
 * can start a save or resend action. Each of the five constructors fixes kind and places its
 * arguments into the shared fields, so the meaning of payload, extra and the numbered states
 * depends on which constructor built the object. Kind 0 hands everything to a ResendCodeAction,
 * and kinds 1 and 2 go through BaseTextLayout.saveEarningSettings. Kinds 3 and 4 set mainState to
 * true and then launch a save coroutine in the captured scope. Because every branch casts payload
 * or extra, those fields must hold the types that kind's constructor stores.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.admin.SaveSoundSettingsCoroutine;
import app.admin.SaveVitrinCoroutine;
import app.admin.EarningSettingsCopy;
import app.ui.settings.BaseTextLayout;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.EarningSettingsDto;

import java.util.List;

/* Runs one of several captured save actions, selected by kind. */
public final class CoroutineAction implements Function0 {
    public final int kind;
    /**
     * The type depends on kind: a MutableIntState for kind 0, a List for kinds 1 and 4, an
     * EarningSettingsDto for kind 2 and a Long for kind 3.
     */
    public final Object payload;
    public final MutableState mainState;
    public final CoroutineScope scope;
    public final MutableState secondState;
    public final AppState appState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    /**
     * The type depends on kind: a MutableState for kinds 0, 2 and 4, the base EarningSettingsDto
     * for kind 1 and a String for kind 3.
     */
    public final Object extra;

    /**
     * Kind 2: the settings object goes to payload and the fifth state to extra. mainState is the
     * state that invoke clears before saving.
     */
    public CoroutineAction(EarningSettingsDto earningSettingsDto, MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2,
            AppState appState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 2;
        this.payload = earningSettingsDto;
        this.mainState = mutableState;
        this.scope = coroutineScope;
        this.secondState = mutableState2;
        this.appState = appState;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.extra = mutableState5;
    }

    /**
     * Kind 1: the base settings go to extra and the list goes to payload, so invoke can combine
     * them.
     */
    public CoroutineAction(EarningSettingsDto earningSettingsDto, List list, CoroutineScope coroutineScope, MutableState mutableState,
            AppState appState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.extra = earningSettingsDto;
        this.payload = list;
        this.scope = coroutineScope;
        this.mainState = mutableState;
        this.appState = appState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    /**
     * Kind 0: payload is an int state (MutableIntState), and extra a further state.
     */
    public CoroutineAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3,
            AppState appState, MutableState mutableState4, MutableIntState intState, MutableState mutableState5) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.mainState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.appState = appState;
        this.fourthState = mutableState4;
        this.payload = intState;
        this.extra = mutableState5;
    }

    /**
     * Kind 3: the String goes to extra, and the Long, which may be null, goes to payload.
     */
    public CoroutineAction(CoroutineScope coroutineScope, MutableState mutableState, AppState appState, String str, Long l5,
            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 3;
        this.scope = coroutineScope;
        this.mainState = mutableState;
        this.appState = appState;
        this.extra = str;
        this.payload = l5;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    /**
     * Kind 4: the list goes to payload and the fifth state to extra.
     */
    public CoroutineAction(CoroutineScope coroutineScope, MutableState mutableState, AppState appState, List list,
            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 4;
        this.scope = coroutineScope;
        this.mainState = mutableState;
        this.appState = appState;
        this.payload = list;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.extra = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 only forwards: it sets no state itself before building and invoking the
            // ResendCodeAction.
            case 0:
                // R8's b_2.F is the e-mail code's resend (ResendCodeAction's body): scope, e-mail, error, loading, app,
                // code-sent flag, countdown, notice.
                new ResendCodeAction(this.scope, this.mainState, this.secondState, this.thirdState,
                        this.appState, this.fourthState, (MutableIntState) this.payload, (MutableState) this.extra).invoke();
                return Unit.INSTANCE;
            case 1:
                {
                    // Saves a copy built by EarningSettingsCopy.copy from the captured settings
                    // and the captured list, never the captured settings object itself.
                    EarningSettingsDto selectedSettings = EarningSettingsCopy.copy((EarningSettingsDto) this.extra, false, false,
                            false, false, false, false, false, (List) this.payload, 383);
                    MutableState mutableState = this.mainState;
                    AppState appState = this.appState;
                    MutableState mutableState2 = this.secondState;
                    MutableState mutableState3 = this.thirdState;
                    MutableState mutableState4 = this.fourthState;
                    // The arguments follow saveEarningSettings's order: scope, a state, the
                    // AppState, three more states and the settings. Kind 2 fills the same slots
                    // with its states shifted by one.
                    BaseTextLayout.saveEarningSettings(this.scope, mutableState, appState, mutableState2, mutableState3,
                            mutableState4, selectedSettings);
                    return Unit.INSTANCE;
                }
            case 2:
                // Clears mainState to null first. mainState is not passed to the save, which
                // receives secondState in that slot instead.
                this.mainState.setValue(null);
                BaseTextLayout.saveEarningSettings(this.scope, this.secondState, this.appState, this.thirdState,
                        this.fourthState, (MutableState) this.extra, (EarningSettingsDto) this.payload);
                return Unit.INSTANCE;
            case 3:
                {
                    MutableState mutableState = this.mainState;
                    // Set to true before the launch, so it already reads true when the coroutine
                    // starts. The same state object is handed to the coroutine as its fifth
                    // argument.
                    mutableState.setValue(Boolean.TRUE);
                    AppState appState = this.appState;
                    String str = (String) this.extra;
                    MutableState mutableState2 = this.secondState;
                    MutableState mutableState3 = this.thirdState;
                    MutableState mutableState4 = this.fourthState;
                    Long l5 = (Long) this.payload;
                    SaveVitrinCoroutine saveVitrinCoroutine = new SaveVitrinCoroutine(appState, str, l5, mutableState2,
                            mutableState, mutableState3, mutableState4, null);
                    // launch returns at once, so invoke does not wait for the save to finish.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveVitrinCoroutine);
                    return Unit.INSTANCE;
                }
            // Reached by kind 4 and by any value outside 0 to 3.
            default:
                {
                    MutableState mutableState = this.mainState;
                    mutableState.setValue(Boolean.TRUE);
                    AppState appState = this.appState;
                    List list = (List) this.payload;
                    MutableState mutableState2 = this.secondState;
                    MutableState mutableState4 = this.fourthState;
                    MutableState mutableState5 = (MutableState) this.extra;
                    MutableState mutableState3 = this.thirdState;
                    // Here thirdState comes before mainState in the coroutine's arguments, and
                    // extra is the last argument before null.
                    SaveSoundSettingsCoroutine saveSoundSettingsCoroutine = new SaveSoundSettingsCoroutine(appState, list,
                            mutableState2, mutableState3, mutableState, mutableState4, mutableState5, null);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveSoundSettingsCoroutine);
                    return Unit.INSTANCE;
                }
        }
    }
}
