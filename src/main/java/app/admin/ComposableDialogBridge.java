/*
 * A restart lambda whose only target is AdminComposables.showAdminDialog, so it has no class id
 * switch. It holds an AppState, a title, an end time in epoch milliseconds, a trailing string, an
 * enabled flag, a one-argument action callback and a no-argument content callback. It passes them
 * in that order, together with the composer and the stored flags with bit 0 set.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogBridge implements Function2 {
    public final AppState $context$inlined;
    public final Function0 $content$inlined;
    public final long $endEpochMs$inlined;
    public final int $$changed$inlined;
    public final boolean $isEnabled;
    public final Function1 $onAction$inlined;
    public final String $title$inlined;
    public final String $trailing$inlined;

    /**
     * The parameter order here differs from the field order, so check call sites against this
     * signature, not against the field list.
     */
    public ComposableDialogBridge(AppState appState, String title, long endEpochMs, String trailing, boolean isEnabled, Function1 onAction, Function0 content, int changed) {
        this.$context$inlined = appState;
        this.$title$inlined = title;
        this.$endEpochMs$inlined = endEpochMs;
        this.$trailing$inlined = trailing;
        this.$isEnabled = isEnabled;
        this.$onAction$inlined = onAction;
        this.$content$inlined = content;
        this.$$changed$inlined = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        AdminComposables.showAdminDialog(this.$context$inlined, this.$title$inlined, this.$endEpochMs$inlined, this.$trailing$inlined, this.$isEnabled, this.$onAction$inlined, this.$content$inlined, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1));
        return Unit.INSTANCE;
    }
}
