/*
 * A callback that stores a ModeratorDto into a MutableState when it is invoked. Both branches of
 * the `$r8$classId` switch do the same thing, so the id passed to the constructor does not change
 * the result.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.ModeratorDto;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeratorStateAction implements Function0 {
    public final MutableState $state;
    public final ModeratorDto moderator;
    public final int $r8$classId;

    public ModeratorStateAction(ModeratorDto moderatorDto, MutableState mutableState, int classId) {
        this.$r8$classId = classId;
        this.moderator = moderatorDto;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ModeratorDto moderatorDto = this.moderator;
        MutableState mutableState = this.$state;
        switch ($r8$classId) {
            case 0: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                // The dto is stored as it was given, so a null moderator leaves null in the state.
                mutableState.setValue(moderatorDto);
                return unit;
            }
            default: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                mutableState.setValue(moderatorDto);
                return unit;
            }
        }
    }
}
