/*
 * Captures a text value, a callback, a boolean and a changed-flags int. On invoke it calls one of
 * four composables, chosen by kind, with those values and the supplied Composer. The second
 * constructor takes the kind as its last argument. The Integer argument is unboxed but not used;
 * only the stored int reaches the callee.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.agency.AgencyScreens;
import app.family.SharedLinkUi;
import app.notifications.AppUiComponents;

/* Re-invokes one of several text composables with the captured arguments, selected by kind. */
public final class ComposeTextWrapper implements Function2 {
    public final int kind;
    public final String text;
    public final Function1 callback;
    public final boolean flag;
    public final int context;

    /**
     * Fixes kind to 2, so invoke always goes to SharedLinkUi.linkInput.
     */
    public ComposeTextWrapper(String str, Function1 function1, boolean z5, int i) {
        this.kind = 2;
        this.text = str;
        this.callback = function1;
        this.flag = z5;
        this.context = i;
    }

    public ComposeTextWrapper(String str, boolean z5, Function1 function1, int i, int i5) {
        this.kind = i5;
        this.text = str;
        this.flag = z5;
        this.callback = function1;
        this.context = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    // Each callee gets changed with its low bit set.
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.context | 1);
                    SettingsScreens.SettingsSwitchRow(this.text, this.flag, this.callback, composer, b2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int b3 = RecomposeScopeImplKt.updateChangedFlags(this.context | 1);
                    // PeriodSelector and SearchField take the callback before the text; the other
                    // two targets take the text first.
                    AgencyScreens.PeriodSelector(this.callback, this.text, this.flag, composer, b3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int b4 = RecomposeScopeImplKt.updateChangedFlags(this.context | 1);
                    SharedLinkUi.linkInput(this.text, this.callback, this.flag, composer, b4);
                    return Unit.INSTANCE;
                }
            // Kind 3, and any value other than 0, 1 or 2, ends here.
            default:
                {
                    int b5 = RecomposeScopeImplKt.updateChangedFlags(this.context | 1);
                    AppUiComponents.SearchField(this.callback, this.text, this.flag, composer, b5);
                    return Unit.INSTANCE;
                }
        }
    }
}
