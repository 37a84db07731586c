/*
 * Replays either AdminScreens.SearchField or ChatScreenBase.showPriceRequest with stored strings,
 * callbacks and changed flags when called with a Composer and an Integer.
 */
package app.admin;

import app.login.ChatScreenBase;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two constructors take the same types but in different positions. Only `variant` records
 * which one was used. Each branch hands the fields on in its composable's order (the order of its
 * constructor), then the composer and the flags.
 */
public final class StringActionLambda implements Function2 {
    public final String text;
    public final String secondText;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final int changed;
    public final int variant;

    /**
     * Variant 0 is for SearchField, and the Function1 sits between the two strings.
     */
    public StringActionLambda(String str, Function1 function1, String str2, Function0 function0, int i) {
        this.variant = 0;
        this.text = str;
        this.onValueChange = function1;
        this.secondText = str2;
        this.onAction = function0;
        this.changed = i;
    }

    /**
     * Variant 1 is for showPriceRequest: both strings come first, then the Function1 and the
     * Function0.
     */
    public StringActionLambda(String str, String str2, Function1 function1, Function0 function0, int i) {
        this.variant = 1;
        this.text = str;
        this.secondText = str2;
        this.onValueChange = function1;
        this.onAction = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        // Only 0 is matched. The default branch serves variant 1 and any other value, though the
        // constructors only ever set 0 or 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the saved flags before updateChangedFlags. The Integer
                // argument is unboxed and otherwise ignored.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                function0 = this.onAction;
                AdminScreens.SearchField(this.text, this.onValueChange, this.secondText, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                function0 = this.onAction;
                // The only difference from the SearchField call is the position of secondText:
                // here it comes before onValueChange.
                ChatScreenBase.showPriceRequest(this.text, this.secondText, this.onValueChange, function0, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
