/*
 * Restart callback whose layout is chosen by the constructor. The TasksResponse constructor sets
 * variant 0 and redraws ChatScreenBase.CheckinScreen, while the String constructor sets variant 1
 * and redraws RedPacketComposables.PrimaryButton. Both paths reuse the stored arguments and force
 * the redraw by setting bit 0 of the stored changed flags.
 */
package app.family;

import app.login.ChatScreenBase;
import app.room3.RedPacketComposables;
import com.pelvalin.app.data.net.TasksResponse;

public final class TasksContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object payload;
    public final boolean enabled;
    public final boolean loading;
    /**
     * Meaning depends on variant: for variant 0 it is an argument passed to CheckinScreen, and for
     * variant 1 it holds the changed flags of the first call.
     */
    public final int param;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * For variant 0 these are the changed flags; for variant 1 this is an extra int passed
     * unadjusted as PrimaryButton's last argument.
     */
    public final int flags;

    public TasksContent(TasksResponse tasksResponse, boolean z, boolean z2, int i, kotlin.jvm.functions.Function0 function0, int i2) {
        this.variant = 0;
        this.payload = tasksResponse;
        this.enabled = z;
        this.loading = z2;
        this.param = i;
        this.onAction = function0;
        this.flags = i2;
    }

    public TasksContent(String str, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 1;
        this.payload = str;
        this.enabled = z;
        this.loading = z2;
        this.onAction = function0;
        this.param = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0: {
                changed.intValue();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenBase.CheckinScreen((TasksResponse) this.payload, this.enabled, this.loading, this.param, this.onAction, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // Here param, not flags, carries the changed bits, matching how the String
                // constructor stores them.
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.param | 1);
                kotlin.jvm.functions.Function0 function0 = this.onAction;
                int i3 = this.flags;
                RedPacketComposables.PrimaryButton((String) this.payload, this.enabled, this.loading, function0, composer, i2, i3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
