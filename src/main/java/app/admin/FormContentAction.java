/*
 * Replays CounterRow with nine values captured at construction. It passes the composer from the
 * first argument and the stored mask, with bit 0 set, through updateChangedFlags.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final Integer badge;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public FormContentAction(String title, String subtitle, int firstValue, int secondValue, int thirdValue, Integer badge, boolean enabled, Function1 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.badge = badge;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed only so that a null or non-Integer value fails here. Its
        // number is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // badge is passed as the boxed object it was built with, null included.
        AdminBotsComposables.CounterRow(title, subtitle, firstValue, secondValue, thirdValue, badge, enabled, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
