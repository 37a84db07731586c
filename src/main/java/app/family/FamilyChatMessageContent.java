package app.family;

import app.screen.ScreenHost;
import com.pelvalin.app.data.net.FamilyChatMessageDto;

/**
 * Re-runs ScreenHost.ChatMessage with the stored message, flags and callbacks. Both variants make
 * the same call, so variant changes nothing here.
 */
public final class FamilyChatMessageContent implements f7.e_2 {
    public final int variant;
    public final FamilyChatMessageDto message;
    public final boolean mine;
    public final boolean highlighted;
    public final f7.a onClick;
    public final f7.a onLongClick;
    public final int changed;

    public FamilyChatMessageContent(FamilyChatMessageDto familyChatMessageDto, boolean z, boolean z2, f7.a function0, f7.a function02, int i, int variant) {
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
                Z.m_2 composer = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                // The incoming int is dropped. changed is sent with its lowest bit set, so 6
                // becomes 7.
                int i = Z.y_2.L(this.changed | 1);
                ScreenHost.ChatMessage(this.message, this.mine, this.highlighted, this.onClick, this.onLongClick, composer, i);
                return R6.D_2.a;
            }
            default: {
                Z.m_2 composer2 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int i2 = Z.y_2.L(this.changed | 1);
                ScreenHost.ChatMessage(this.message, this.mine, this.highlighted, this.onClick, this.onLongClick, composer2, i2);
                return R6.D_2.a;
            }
        }
    }
}
