package app.cylara.ui;

import java.util.List;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.modifier.Modifier2;
import app.state.Composer;
import app.state.ComposerKt;
import app.util.Unit;

/**
 * Calls LeaderboardSection again with the captured arguments, for when that section has to be
 * composed again.
 */
public final class RoomSectionContent implements Function2 {

    public final String title;
    public final List items;
    public final long amount;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final Modifier2 modifier;
    public final int changed;

    public RoomSectionContent(String title, List items, long amount, Function0 onClick, Function1 onItemClick, Modifier2 modifier, int changed) {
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
        // The incoming int is ignored. The captured changed value, with its lowest bit set, is
        // what gets forwarded.
        int newFlags = ComposerKt.updateChangedFlags(changed | 1);
        RoomComposablesKt.LeaderboardSection(
                title, items, amount, onClick, onItemClick, modifier, composer, newFlags);
        return Unit.INSTANCE;
    }
}
