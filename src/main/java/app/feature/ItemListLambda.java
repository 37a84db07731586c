/*
 * Calls a list composable again with its saved items, click callback and Modifier when invoked
 * with a Composer. Kinds 0 and 1 call VitrinUi.renderPosters, kind 2 calls
 * HomeScreens.UserCarousel, and any other value calls RoomScreenKt.TopSeatsSlider. Each call gets
 * changed with bit 0 set and passed through updateChangedFlags, and none gets a defaults mask.
 */
package app.feature;

import java.util.List;

import app.feed.HomeScreens;
import app.room3.RoomScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Function1 onItemClick;

    public final Modifier modifier;

    public final List items;

    /**
     * Takes the callback before the Modifier and always yields kind 2.
     */
    public ItemListLambda(List items, Function1 onItemClick, Modifier modifier, int changed) {
        this.kind = 2;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Takes the Modifier before the callback and leaves kind to the caller. Passing 2 gives the
     * same result as the other constructor, and any value other than 0, 1 or 2 reaches
     * TopSeatsSlider.
     */
    public ItemListLambda(List items, Modifier modifier, Function1 onItemClick, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // R8 reordered the callees' parameters (changed bits, composer, callback, items,
                // modifier); each takes its own order back here, the one the constructors keep.
                VitrinUi.INSTANCE.renderPosters(this.items, this.modifier, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                VitrinUi.INSTANCE.renderPosters(this.items, this.modifier, this.onItemClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onItemClick;
                Modifier modifier = this.modifier;
                // Unlike the other two callees, UserCarousel takes the callback before the
                // Modifier.
                HomeScreens.UserCarousel(this.items, function1, modifier, composer3, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                RoomScreenKt.TopSeatsSlider(this.items, this.modifier, this.onItemClick, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
