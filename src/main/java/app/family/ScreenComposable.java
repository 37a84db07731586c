/*
 * Restart callback for LeagueUi.friendshipCard. It captures an AppState, a timeout in milliseconds
 * and a Modifier, and each invoke calls friendshipCard with the given Composer. flagsA goes in
 * with the force bit set through updateChangedFlags, and flagsB goes in as the default mask. Kinds
 * 0, 1, 2 and every other value make the same call.
 */
package app.family;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    public final int flagsA;
    public final long timeoutMs;
    public final int flagsB;
    public final AppState host;
    public final androidx.compose.ui.Modifier playerState;

    public final int kind;
    /**
     * Argument order is host, timeoutMs, the Modifier, the two flag words, then kind.
     */
    public ScreenComposable(AppState host, long timeoutMs, androidx.compose.ui.Modifier playerState, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.playerState = playerState;
        this.flagsA = flagsA;
        this.flagsB = flagsB;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Both flag values are computed before the switch, because every branch passes the same
        // ones.
        int changedFlags = this.flagsA;
        int flags0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaultFlags = this.flagsB;
        Composer it = (Composer) composer;
        switch (this.kind) {
            case 2:
                LeagueUi.friendshipCard(this.host, this.timeoutMs, this.playerState, it, flags0, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                LeagueUi.friendshipCard(this.host, this.timeoutMs, this.playerState, it, flags0, defaultFlags);

                return Unit.INSTANCE;
            default:
                LeagueUi.friendshipCard(this.host, this.timeoutMs, this.playerState, it, flags0, defaultFlags);
                return Unit.INSTANCE;
            case 0:
                LeagueUi.friendshipCard(this.host, this.timeoutMs, this.playerState, it, flags0, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
