/*
 * Lets Compose re-run one of two composables when a recompose scope restarts. Each constructor
 * fixes kind: the one taking a Long and a Function1 sets 0 and leads to
 * ProfileBanner.showProfileBanner, and the one taking an AvatarLookDto and a Map sets 1 and leads
 * to AvatarPainterKt.renderAvatar. subject and detail are typed Object so both argument shapes
 * share the same fields, and invoke casts them back according to kind.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.avatar.render.AvatarPainterKt;
import com.pelvalin.app.data.net.AvatarLookDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class AvatarLookContent implements Function2 {
    public final int kind;
    /**
     * Holds the Long for kind 0 or the AvatarLookDto for kind 1, so the cast in invoke only
     * succeeds when kind matches the constructor used.
     */
    public final Object subject;
    public final Object detail;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    /**
     * Changed mask captured from the first call; invoke reuses it on every restart.
     */
    public final int changed;
    public final boolean flag;

    public AvatarLookContent(androidx.compose.ui.Modifier modifier, float size, boolean flag, Long subject, Function1 detail, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.size = size;
        this.flag = flag;
        this.subject = subject;
        this.detail = detail;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // OR-ing in bit 0 forces the callee to recompose instead of skipping. With changed
                // 6, the callee receives updateChangedFlags(7).
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileBanner.showProfileBanner(this.modifier, this.size, this.flag, (Long) this.subject, (Function1) this.detail, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AvatarPainterKt.renderAvatar((AvatarLookDto) this.subject, (Map) this.detail, this.modifier, this.size, this.flag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public AvatarLookContent(AvatarLookDto avatarLookDto, Map map, androidx.compose.ui.Modifier modifier, float size, boolean flag, int changed) {
        this.kind = 1;
        this.subject = avatarLookDto;
        this.detail = map;
        this.modifier = modifier;
        this.size = size;
        this.flag = flag;
        this.changed = changed;
    }
}
