/*
 * Restart lambda shared by four composables, chosen by index: 0 is the timer bar, 1 the tile
 * frame, 2 a muted label, and 3 or any other value a rank avatar. The item field holds a Modifier
 * for the first three and a RoomRankItemDto for the avatar, and each branch casts it to match.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.RoomRankItemDto;
import app.arena.GameComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ranking.RankingUiKt;

public final class RoomRankItemLambda implements Function2 {
    public final int index;
    public final float size;
    public final Object item;
    public final int changed;

    /**
     * The index comes last here and must be 0, 1 or 2, because any other value reaches the avatar
     * branch, which casts item to RoomRankItemDto.
     */
    public RoomRankItemLambda(float f, Modifier modifier, int i, int i2) {
        this.index = i2;
        this.size = f;
        this.item = modifier;
        this.changed = i;
    }

    /**
     * Always selects the avatar branch.
     */
    public RoomRankItemLambda(RoomRankItemDto roomRankItemDto, float f, int i) {
        this.index = 3;
        this.item = roomRankItemDto;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (index) {
            case 0: {
                integer.intValue();
                // Each branch sets the lowest bit before the update, which forces the restarted
                // call to run.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyTableScreen.renderTimerBar(this.size, (Modifier) this.item, composer, changedInstance);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyTileComposables.drawTileFrame(this.size, (Modifier) this.item, composer, changedInstance2);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int changedInstance3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameComposablesKt.MutedLabel(this.size, (Modifier) this.item, composer, changedInstance3);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int changedInstance4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RankingUiKt.RankAvatar((RoomRankItemDto) this.item, this.size, composer, changedInstance4);
                return Unit.INSTANCE;
            }
        }
    }
}
