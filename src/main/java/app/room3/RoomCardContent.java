/*
 * Adapts stored arguments to Compose's (Composer, Integer) call shape, so a recompose scope can
 * rerun either RoomScreenKt.ConditionalContent or ComposeWidgets.GradientBox with the same
 * visibility flag, content and change flags. The mode picks the target, and the Integer passed to
 * invoke is ignored.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.feature.ComposeWidgets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Modifier constructor fixes mode 2 for GradientBox. The other constructor takes the mode, and
 * its content must be an androidx.compose.runtime.internal.ComposableLambdaImpl.
 */
public final class RoomCardContent implements Function2<Composer, Integer, Unit> {
    /**
     * 0 and 1 both call ConditionalContent; any other value calls GradientBox.
     */
    public final int mode;
    /**
     * invoke casts this to Function2 for modes 0 and 1 and to Modifier for every other mode.
     */
    public final Object content;
    public final boolean visible;
    public final int flags;
    public final int changed1;

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public RoomCardContent(Modifier modifier, boolean z, int i, int i2) {
        this.mode = 2;
        this.content = modifier;
        this.visible = z;
        this.flags = i;
        this.changed1 = i2;
    }

    /**
     * Give this constructor only mode 0 or 1. Any other mode casts its androidx.compose.runtime.internal.ComposableLambdaImpl content to Modifier
     * and throws ClassCastException.
     */
    public RoomCardContent(boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl lambda, int i, int i2, int i3) {
        this.mode = i3;
        this.visible = z;
        this.content = lambda;
        this.flags = i;
        this.changed1 = i2;
    }

    public final void invoke(Composer composer, int i) {
        // ORing 1 sets the lowest bit before updateChangedFlags rewrites the word, so flags 6
        // becomes updateChangedFlags(7); changed1 is passed on untouched.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Object obj = this.content;
        int i2 = this.changed1;
        switch (this.mode) {
            case 0:
                RoomScreenKt.ConditionalContent(this.visible, (kotlin.jvm.functions.Function2) obj, composer, iUpdateChangedFlags, i2);
                break;
            case 1:
                RoomScreenKt.ConditionalContent(this.visible, (kotlin.jvm.functions.Function2) obj, composer, iUpdateChangedFlags, i2);
                break;
            default:
                ComposeWidgets.GradientBox((Modifier) obj, this.visible, composer, iUpdateChangedFlags, i2);
                break;
        }
    }
}
