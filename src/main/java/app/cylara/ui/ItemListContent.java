package app.cylara.ui;

import java.util.List;

import app.function.Function2;
import app.chat.MessengerScreens;
import app.state.Composer;
import app.state.ComposerKt;
import app.util.Unit;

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
        // Kind 0 composes the banner carousel again. Any other kind composes the legend list again
        // with the same items.
        switch (kind) {
            case 0:
                newFlags = ComposerKt.updateChangedFlags(flags | 1);
                RoomComposablesKt.BannerCarousel(items, composer, newFlags);
                break;
            default:
                newFlags = ComposerKt.updateChangedFlags(flags | 1);
                MessengerScreens.LegendList(items, composer, newFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
