/*
 * Calls AppUiComponents.SelectableList again with a saved list, index, selection callback,
 * Modifier and three flags when invoked with a Composer.
 */
package app.feature;

import java.util.List;

import app.notifications.AppUiComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int changed;
    public final Function1 onSelect;

    public final Modifier modifier;
    /**
     * The three flags are kept and forwarded to SelectableList in the same order the constructor
     * received them.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int defaults;

    /**
     * Passed to SelectableList as its second argument, right after items.
     */
    public final int index;
    public final List items;

    public ListContentLambda(List items, int index, Function1 onSelect, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed, int defaults) {
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The obj2 argument only has to be an Integer. The changed mask gets bit 0 set and goes
        // through updateChangedFlags, while defaults passes unchanged.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppUiComponents.SelectableList(this.items, this.index, this.onSelect, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
