/*
 * Draws one of two fixed menu bodies as a Compose lambda that takes the composer and its change
 * flags. Kind 0 draws the text "Menü", and any other kind draws the filled menu icon labelled
 * "Menü". The two shared instances cover both kinds.
 */
package app.social;

import androidx.compose.material.icons.Icons;
import app.admin.TextBridge;
import app.login.ComposeLambdaCallsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The menu bodies ComposableLambdas wraps besides MenuItemContent's: kind 0 the menu's "Menü" title, kind 1 its
 * open icon (the icon button of MenuItemContent's last kind).
 */
public final class MenuContent implements Function2<Object, Object, Unit> {
    public static final MenuContent HEADER_ITEM = new MenuContent(0);
    public static final MenuContent ICON_ITEM = new MenuContent(1);
    public final int kind;

    public MenuContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // When the low two bits of changed equal 2 and the composer can skip, the group is skipped
        // and nothing is drawn.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else if (kind == 0) {
            TextBridge.text("Menü", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
        } else {
            // Every kind except 0 ends up here, so only 0 selects the title.
            ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.MenuKt.getMenu(Icons.Filled.INSTANCE), "Menü", null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), composer2, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
