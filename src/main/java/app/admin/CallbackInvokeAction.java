/*
 * Zero-argument action that reads three Compose states when it fires and hands their current
 * values to a three-argument callback. The two constructors differ only in parameter order, and
 * that order alone decides the kind. Kind 0 passes the name, the selected owner's user id and an
 * optional code, and kind 1 passes three strings unchanged. State is read at click time, not at
 * construction, so the values passed are whatever the UI holds at that moment.
 */
package app.admin;

import app.agency.AgencyScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CallbackInvokeAction implements Function0 {
    public final int kind;
    public final Function3 callback;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState codeState;
    /**
     * Kind 0: queryState must hold a SelectedOwner or null, nameState a String and codeState a
     * String, or the casts in invoke fail.
     */
    public CallbackInvokeAction(androidx.compose.runtime.MutableState queryState, Function3 callback, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState codeState) {
        this.kind = 0;
        this.queryState = queryState;
        this.callback = callback;
        this.nameState = nameState;
        this.codeState = codeState;
    }

    /**
     * Kind 1: all three states must hold Strings (or null), because invoke casts each one to
     * String before the call.
     */
    public CallbackInvokeAction(Function3 callback, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState codeState) {
        this.kind = 1;
        this.callback = callback;
        this.queryState = queryState;
        this.nameState = nameState;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function3 callback = this.callback;
        androidx.compose.runtime.MutableState codeState = this.codeState;
        androidx.compose.runtime.MutableState nameState = this.nameState;
        androidx.compose.runtime.MutableState queryState = this.queryState;
        switch (kind) {
            case 0:
                kotlinx.serialization.json.Json json = AdminScreens.json;
                SelectedOwner owner = (SelectedOwner) queryState.getValue();
                // With no owner selected the callback is never invoked and the click does nothing;
                // the action still returns Unit.
                if (owner != null) {
                    String name = (String) nameState.getValue();
                    Long userId = owner.userId;
                    String code = (String) codeState.getValue();
                    // A blank code is passed on as null
                    if (kotlin.text.StringsKt.isBlank(code)) {
                        // For example, "  " becomes null, while "AB12" is passed as is. The name
                        // is not checked and goes through even when blank.
                        code = null;
                    }
                    callback.invoke(name, userId, code);
                }
                return unit;
            default:
                List periodOptions = AgencyScreens.periodOptions;
                // The arguments go out in field order query, name, code, so swapping the
                // constructor's state arguments changes which value the callback receives first.
                callback.invoke((String) queryState.getValue(), (String) nameState.getValue(), (String) codeState.getValue());
                return unit;
        }
    }
}
