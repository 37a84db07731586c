package app.room;

import app.admin.AdminBannerEditor;
import app.admin.AdminScreens;
import app.agency.AgencyScreens;
import app.family.MomentAuthorUiKt;
import app.room3.EmojiReactions;
import app.room3.RoomScreenKt;

import com.pelvalin.app.data.net.PlatformModeratorPowers;

import app.chat.MessengerScreens;

import java.util.List;

/**
 * Reads a state holder and hands its value to callback, with the behaviour chosen by kind.
 * Depending on kind, the state must hold a String, Float, Boolean or PlatformModeratorPowers, and
 * a mismatch throws ClassCastException.
 */
public final class TextFieldStateInvoker implements f7.a {
    public final int kind;
    public final Z.d0_2 state;
    public final f7.c_2 callback;

    public TextFieldStateInvoker(Z.d0_2 state, f7.c_2 callback) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    public TextFieldStateInvoker(f7.c_2 callback, Z.d0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        f7.c_2 function1 = this.callback;
        Z.d0_2 mutableState = this.state;
        switch (this.kind) {
            case 0: {
                // The float is cast to long, which truncates toward zero: 2.9 becomes 2 and -1.5
                // becomes -1. A null value skips the callback, but the state is reset to null
                // either way.
                Float f = (Float) mutableState.getValue();
                if (f != null) {
                    function1.invoke((long) f.floatValue());
                }
                mutableState.setValue(null);
                return unit;
            }
            case 1:
                function1.invoke(n7.o.E0((String) mutableState.getValue()).toString());
                return unit;
            case 2: {
                List entries = AdminBannerEditor.entries;
                function1.invoke(n7.o.E0((String) mutableState.getValue()).toString());
                return unit;
            }
            case 3: {
                List entries = AdminBannerEditor.entries;
                function1.invoke((PlatformModeratorPowers) mutableState.getValue());
                return unit;
            }
            case 4: {
                kotlinx.serialization.json.c_2 json = AdminScreens.json;
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            case 5: {
                // When n7.v_2.Y yields null, the callback is skipped and the state is left
                // untouched.
                Long l = n7.v_2.Y((String) mutableState.getValue());
                if (l != null) {
                    function1.invoke(l);
                }
                return unit;
            }
            case 6:
                if (!n7.o.k0((String) mutableState.getValue())) {
                    function1.invoke((String) mutableState.getValue());
                }
                return unit;
            case 7: {
                List entries = AgencyScreens.entries;
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            // The && stops before the callback when n7.o.k0 is true. A null result from the
            // callback throws when it is unboxed to boolean.
            case 8:
                // the field is cleared only when the callback accepts the text
                if (!n7.o.k0((String) mutableState.getValue()) && (Boolean) function1.invoke((String) mutableState.getValue())) {
                    mutableState.setValue("");
                }
                return unit;
            case 9: {
                List entries = MomentAuthorUiKt.entries;
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            // Unlike kind 6, this clears the state, and it does so after the callback, so the
            // callback still sees the text.
            case 10:
                if (!n7.o.k0((String) mutableState.getValue())) {
                    function1.invoke((String) mutableState.getValue());
                    mutableState.setValue("");
                }
                return unit;
            case 11: {
                List entries = MessengerScreens.entries;
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
            case 12: {
                List entries = EmojiReactions.entries;
                // The state is set to FALSE before the callback runs, so the callback already
                // observes the changed value.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke("left");
                return unit;
            }
            case 13: {
                List entries = EmojiReactions.entries;
                mutableState.setValue(Boolean.FALSE);
                function1.invoke("right");
                return unit;
            }
            // The default serves kind 14 and every unlisted kind.
            default: {
                float baseValue = RoomScreenKt.baseValue;
                function1.invoke((String) mutableState.getValue());
                return unit;
            }
        }
    }
}
