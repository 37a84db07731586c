/*
 * Calls a list composable again with the items and flags it was created with, for when Compose
 * restarts that scope. Kind 0 calls BannerCarousel; any other kind calls
 * MessengerScreens.LegendList.
 */
package app.cylara.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.MessengerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Liste alan composable'ları yeniden oluşturma için tekrar çağıran sarmalayıcı.
 */
public final class ItemListContent implements Function2 {

    public final int kind;
    public final List items;
    public final int flags;

    public ItemListContent(List items, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        List items = this.items;
        int flags = this.flags;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int newFlags;
        switch (kind) {
            case 0:
                // The stored flags get bit 0 set and pass through updateChangedFlags before the
                // call; the items list is handed over as it was captured.
                newFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RoomComposablesKt.BannerCarousel(items, composer, newFlags);
                break;
            default:
                newFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MessengerScreens.LegendList(items, composer, newFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
