/*
 * Stores the arguments of a SocialHandlesSection call and replays it when Compose invokes it, as a
 * Function2, with a Composer and an Integer. The call gets dto, enabled, visible and onDone, plus
 * flags ORed with 1 and passed through updateChangedFlags, and returns Unit.
 */
package app.admin;

import app.protocol.ProtoInputDecoder;
import com.pelvalin.app.data.net.AdminSocialHandlesDto;

public final class SocialHandlesSaver implements kotlin.jvm.functions.Function2 {
    public final AdminSocialHandlesDto dto;
    public final int flags;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onDone;
    public final boolean visible;
    public final int kind;

    /**
     * i is stored as flags and i2 as kind; the two booleans keep their parameter order.
     */
    public SocialHandlesSaver(AdminSocialHandlesDto dto, boolean enabled, boolean visible, kotlin.jvm.functions.Function1 onDone, int i, int i2) {
        this.kind = i2;
        this.dto = dto;
        this.enabled = enabled;
        this.visible = visible;
        this.onDone = onDone;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so any kind value gives the same result.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProtoInputDecoder.SocialHandlesSection(this.dto, this.enabled, this.visible, this.onDone, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProtoInputDecoder.SocialHandlesSection(this.dto, this.enabled, this.visible, this.onDone, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
