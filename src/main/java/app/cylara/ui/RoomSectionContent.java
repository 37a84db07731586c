/*
 * Restart wrapper for the LeaderboardSection composable. It stores every argument of one call and,
 * when invoked with a composer, calls LeaderboardSection again with the same title, items, amount,
 * click handlers and modifier.
 */
package app.cylara.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomSectionContent implements Function2 {

    public final String title;
    public final List items;
    public final long amount;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int changed;

    public RoomSectionContent(String title, List items, long amount, Function0 onClick, Function1 onItemClick, Modifier modifier, int changed) {
        this.title = title;
        this.items = items;
        this.amount = amount;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The stored flags get bit 0 set and pass through updateChangedFlags. The incoming flag
        // argument is cast to Integer and not otherwise used.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RoomComposablesKt.LeaderboardSection(
                title, items, amount, onClick, onItemClick, modifier, composer, newFlags);
        return Unit.INSTANCE;
    }
}
