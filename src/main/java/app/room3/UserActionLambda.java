/*
 * A Compose restart callback that redraws RoomScreenKt.UserInfoCard for a captured user with the
 * following and muted flags. All three kind branches make the same call, so kind has no effect on
 * what is drawn.
 */
package app.room3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.pelvalin.app.data.net.PublicUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserActionLambda implements Function2 {
    public final PublicUserDto user;
    public final boolean isFollowing;
    public final boolean isMuted;
    public final int changed;
    public final int kind;

    /**
     * The first argument is the changed mask and the second the kind, ahead of the user and the
     * two flags.
     */
    public UserActionLambda(int n, int i2, PublicUserDto user, boolean z, boolean z2) {
        this.kind = i2;
        this.user = user;
        this.isFollowing = z;
        this.isMuted = z2;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // getClass throws on a null Integer and otherwise ignores it.
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).getClass();
                // Setting the lowest bit of the stored mask makes the card recompose with the
                // captured values.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.UserInfoCard(this.user, this.isFollowing, this.isMuted, cs, n); return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.UserInfoCard(this.user, this.isFollowing, this.isMuted, cs, n); return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer cs = (androidx.compose.runtime.Composer) a; ((Integer) b).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.UserInfoCard(this.user, this.isFollowing, this.isMuted, cs, n); return Unit.INSTANCE;
            }
        }
    }
}
