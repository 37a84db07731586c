package app.admin;

import app.protocol.ProtoInputDecoder;
import com.pelvalin.app.data.net.AdminSocialHandlesDto;

/**
 * Two-argument callback that renders SocialHandlesSection again with the captured dto, booleans,
 * callback and flags.
 */
public final class SocialHandlesSaver implements f7.e_2 {
    public final AdminSocialHandlesDto dto;
    public final int flags;
    public final boolean enabled;
    public final f7.c_2 onDone;
    public final boolean visible;
    public final int kind;

    public SocialHandlesSaver(AdminSocialHandlesDto dto, boolean enabled, boolean visible, f7.c_2 onDone, int i, int i2) {
        this.kind = i2;
        this.dto = dto;
        this.enabled = enabled;
        this.visible = visible;
        this.onDone = onDone;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds run identical code, so kind currently changes nothing.
        switch (this.kind) {
            case 0:
                Z.m_2 composer = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before Z.y_2.L. For example, flags 6 becomes 7.
                int changed = Z.y_2.L(this.flags | 1);
                ProtoInputDecoder.SocialHandlesSection(this.dto, this.enabled, this.visible, this.onDone, composer, changed);
                return R6.D_2.a;
            default:
                Z.m_2 composer2 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = Z.y_2.L(this.flags | 1);
                ProtoInputDecoder.SocialHandlesSection(this.dto, this.enabled, this.visible, this.onDone, composer2, changed2);
                return R6.D_2.a;
        }
    }
}
