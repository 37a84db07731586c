/*
 * Restart callback that redraws one chat message through ScreenHost.ChatMessage with the stored
 * message, two booleans, click and long-click callbacks and flags. The case 0 and default branches
 * are identical, so every variant draws the same message row.
 */
package app.family;

import app.screen.ScreenHost;
import com.pelvalin.app.data.net.FamilyChatMessageDto;

public final class FamilyChatMessageContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final FamilyChatMessageDto message;
    public final boolean mine;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * Changed-flags bits of the first call; these are reused instead of the Integer that Compose
     * passes in, which is only cast and unboxed.
     */
    public final int changed;

    public FamilyChatMessageContent(FamilyChatMessageDto familyChatMessageDto, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int variant) {
        this.variant = variant;
        this.message = familyChatMessageDto;
        this.mine = z;
        this.highlighted = z2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The casts throw if Compose passes anything but a Composer and a non-null
                // Integer.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 forces ChatMessage to recompose, and updateChangedFlags adjusts the stored
                // bits for this new call.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHost.ChatMessage(this.message, this.mine, this.highlighted, this.onClick, this.onLongClick, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHost.ChatMessage(this.message, this.mine, this.highlighted, this.onClick, this.onLongClick, composer2, i2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
