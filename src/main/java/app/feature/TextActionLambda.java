/*
 * Calls one of two composables again with saved arguments when invoked with a Composer: kind 0
 * calls AppUiComponents.ConfirmDialog, and any other kind calls FormFields.inputField. Fields are
 * typed loosely, as Object and Function, so one shape can hold both argument sets, and invoke
 * casts them back according to kind. Each call gets changed with bit 0 set and passed through
 * updateChangedFlags, plus defaults unchanged.
 */
package app.feature;

import app.forms.FormFields;

import app.notifications.AppUiComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1.
     */
    public final Object extra;

    public final boolean flag;
    public final int changed;
    /**
     * Holds a Function0 for kind 0 and a Modifier for kind 1.
     */
    public final Object target;

    public final int defaults;
    public final String text;

    /**
     * Holds a Function0 for kind 0 and a Function2 for kind 1; it is typed as kotlin.Function, the
     * common supertype of both.
     */
    public final Function callback;
    public final String subtitle;

    /**
     * Fixes kind 0; the three strings come first, then both Function0 values.
     */
    public TextActionLambda(String text, String subtitle, String extra, Function0 target, Function0 callback, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.subtitle = subtitle;
        this.extra = extra;
        this.target = target;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1: extra is a Function1, target an Modifier and callback a Function2, for inputField. The
     * parameter order differs from the kind 0 constructor.
     */
    public TextActionLambda(String text, Function1 extra, String subtitle, Modifier target, boolean flag, Function2 callback, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.extra = extra;
        this.subtitle = subtitle;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.flag;
                int defaults = this.defaults;
                // These casts hold because only the first constructor sets kind 0: extra becomes a
                // String, and target and callback become Function0.
                AppUiComponents.ConfirmDialog(this.text, this.subtitle, (String) this.extra, (Function0) this.target, (Function0) this.callback, flag, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String subtitle = this.subtitle;
                Function2 callback = (Function2) this.callback;
                int defaults2 = this.defaults;
                FormFields.inputField(this.text, (Function1) this.extra, subtitle, (Modifier) this.target, this.flag, callback, composer2, updatedChanged2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
