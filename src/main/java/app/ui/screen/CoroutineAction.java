package app.ui.screen;

import app.admin.SaveSoundSettingsCoroutine;
import app.admin.SaveVitrinCoroutine;
import app.ui.settings.BaseTextLayout;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.EarningSettingsDto;

import java.util.List;

/* Runs one of several captured save actions, selected by kind. */
public final class CoroutineAction implements f7.a {
    /**
     * Each constructor fixes kind and fills the fields with different roles. For example, payload
     * is the settings list for kind 1 but the settings object for kind 2.
     */
    public final int kind;
    public final Object payload;
    public final Z.d0_2 mainState;
    public final q7.w_2 scope;
    public final Z.d0_2 secondState;
    public final AppState appState;
    public final Z.d0_2 thirdState;
    public final Z.d0_2 fourthState;
    public final Object extra;

    /**
     * Kind 2: payload is the settings to save, and the fifth state sits in extra.
     */
    public CoroutineAction(EarningSettingsDto earningSettingsDto, Z.d0_2 mutableState, q7.w_2 coroutineScope, Z.d0_2 mutableState2,
            AppState appState, Z.d0_2 mutableState3, Z.d0_2 mutableState4, Z.d0_2 mutableState5) {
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
     * Kind 1: extra holds the base settings and payload the list that replaces one of their
     * fields.
     */
    public CoroutineAction(EarningSettingsDto earningSettingsDto, List list, q7.w_2 coroutineScope, Z.d0_2 mutableState,
            AppState appState, Z.d0_2 mutableState2, Z.d0_2 mutableState3, Z.d0_2 mutableState4) {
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
     * Kind 0: payload is an int state (Z.b0_2), and extra a further state.
     */
    public CoroutineAction(q7.w_2 coroutineScope, Z.d0_2 mutableState, Z.d0_2 mutableState2, Z.d0_2 mutableState3,
            AppState appState, Z.d0_2 mutableState4, Z.b0_2 intState, Z.d0_2 mutableState5) {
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
     * Kind 3: extra is the string and payload the Long, which may be null.
     */
    public CoroutineAction(q7.w_2 coroutineScope, Z.d0_2 mutableState, AppState appState, String str, Long l5,
            Z.d0_2 mutableState2, Z.d0_2 mutableState3, Z.d0_2 mutableState4) {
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
     * Kind 4: payload is the list. The invoke default branch serves this kind.
     */
    public CoroutineAction(q7.w_2 coroutineScope, Z.d0_2 mutableState, AppState appState, List list,
            Z.d0_2 mutableState2, Z.d0_2 mutableState3, Z.d0_2 mutableState4, Z.d0_2 mutableState5) {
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
            case 0:
                android.support.v4.media.session.b_2.F(this.scope, this.mainState, this.secondState, this.thirdState,
                        this.appState, this.fourthState, (Z.b0_2) this.payload, (Z.d0_2) this.extra);
                return R6.D_2.a;
            case 1:
                {
                    // The mask 383 keeps every field of the base settings except the one given the
                    // list, so only that field changes.
                    EarningSettingsDto selectedSettings = EarningSettingsDto.copy((EarningSettingsDto) this.extra, false, false,
                            false, false, false, false, false, (List) this.payload, 383);
                    Z.d0_2 mutableState = this.mainState;
                    AppState appState = this.appState;
                    Z.d0_2 mutableState2 = this.secondState;
                    Z.d0_2 mutableState3 = this.thirdState;
                    Z.d0_2 mutableState4 = this.fourthState;
                    BaseTextLayout.saveEarningSettings(this.scope, mutableState, appState, mutableState2, mutableState3,
                            mutableState4, selectedSettings);
                    return R6.D_2.a;
                }
            case 2:
                // mainState is cleared before saving and is not passed on. secondState then takes
                // the position that mainState fills in kind 1.
                this.mainState.setValue(null);
                BaseTextLayout.saveEarningSettings(this.scope, this.secondState, this.appState, this.thirdState,
                        this.fourthState, (Z.d0_2) this.extra, (EarningSettingsDto) this.payload);
                return R6.D_2.a;
            case 3:
                {
                    Z.d0_2 mutableState = this.mainState;
                    // mainState is set to TRUE before the coroutine is built and is handed to it
                    // as its fifth argument, after secondState.
                    mutableState.setValue(Boolean.TRUE);
                    AppState appState = this.appState;
                    String str = (String) this.extra;
                    Z.d0_2 mutableState2 = this.secondState;
                    Z.d0_2 mutableState3 = this.thirdState;
                    Z.d0_2 mutableState4 = this.fourthState;
                    Long l5 = (Long) this.payload;
                    SaveVitrinCoroutine saveVitrinCoroutine = new SaveVitrinCoroutine(appState, str, l5, mutableState2,
                            mutableState, mutableState3, mutableState4, null);
                    q7.y_2.y(this.scope, null, null, saveVitrinCoroutine, 3);
                    return R6.D_2.a;
                }
            default:
                {
                    Z.d0_2 mutableState = this.mainState;
                    // Same order as kind 3: mainState turns TRUE first and is passed to the
                    // coroutine in fifth position.
                    mutableState.setValue(Boolean.TRUE);
                    AppState appState = this.appState;
                    List list = (List) this.payload;
                    Z.d0_2 mutableState2 = this.secondState;
                    Z.d0_2 mutableState4 = this.fourthState;
                    Z.d0_2 mutableState5 = (Z.d0_2) this.extra;
                    Z.d0_2 mutableState3 = this.thirdState;
                    SaveSoundSettingsCoroutine saveSoundSettingsCoroutine = new SaveSoundSettingsCoroutine(appState, list,
                            mutableState2, mutableState3, mutableState, mutableState4, mutableState5, null);
                    q7.y_2.y(this.scope, null, null, saveSoundSettingsCoroutine, 3);
                    return R6.D_2.a;
                }
        }
    }
}
