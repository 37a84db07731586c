/*
 * Click action that resets or toggles a single Compose state according to kind. Kinds 0 to 6 and
 * 16 to 19 set it to null. Kinds 7, 9, 13, 14 and 23 to 26 set it to TRUE. Kinds 8, 10 to 12, 15,
 * 20 to 22 and 27, and any kind not listed (29 and up, or negative), set it to FALSE. Kind 28
 * instead treats the state as a text input and saves its contents as a profile note.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.assistant.Persona;
import app.assistant.ProfileStore;
import java.util.List;
import app.agency.AgencyScreens;

public final class StateResetAction2 implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The same state object is used for both meanings, so it must be nullable and must hold a
     * Boolean or a String, depending on which kinds point at it.
     */
    public StateResetAction2(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(null);
                return unit;
            case 4:
                state.setValue(null);
                return unit;
            case 5:
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13: {
                List items = AdminComposables.periodOptions;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 14: {
                List items = AdminComposables.periodOptions;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 15: {
                List items = AdminComposables.periodOptions;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 16: {
                List items = AdminComposables.periodOptions;
                state.setValue(null);
                return unit;
            }
            case 17: {
                List items = AdminComposables.periodOptions;
                state.setValue(null);
                return unit;
            }
            case 18:
                state.setValue(null);
                return unit;
            case 19:
                state.setValue(null);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23: {
                List periodOptions = AgencyScreens.periodOptions;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 24: {
                List periodOptions = AgencyScreens.periodOptions;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 25: {
                List periodOptions = AgencyScreens.periodOptions;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 26:
                state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Append the trimmed text as a new note, then clear the input
                if (true ^ kotlin.text.StringsKt.isBlank((String) state.getValue())) {
                    // The note is saved before the input is cleared, because the text is read from
                    // this same state. For example, "  buy milk " is stored as "buy milk" at the
                    // end of the current notes. For this kind the state must hold a non-null
                    // String, or isBlank fails.
                    ProfileStore.INSTANCE.saveProfile(Persona.copyDefault(ProfileStore.INSTANCE.getProfile(), null, null, null, 0, null, kotlin.collections.CollectionsKt.plus(ProfileStore.INSTANCE.getProfile().getNotes(), kotlin.text.StringsKt.trim((String) state.getValue()).toString()), 31));
                    // This only runs after a save, so blank input such as "   " stays in the field
                    // and the profile is left unchanged.
                    state.setValue("");
                }
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
