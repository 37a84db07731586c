package app.game.ui;

import com.pelvalin.app.data.net.GameCurrentDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart body that calls recentRounds (the game's last rounds, the one composable of this shape) again with the same game and content. Both kinds take
 * the same path.
 */
public final class GameCurrentScreenLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Function1 content;
    public final GameCurrentDto game;

    public GameCurrentScreenLambda(GameCurrentDto gameCurrentDto, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.game = gameCurrentDto;
        this.content = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Setting bit 0 of the changed flags forces this call to run again rather than be
                // skipped as unchanged.
                GameScreenKt.recentRounds(this.game, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GameScreenKt.recentRounds(this.game, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
