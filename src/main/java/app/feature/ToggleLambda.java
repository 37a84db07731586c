package app.feature;

import app.cylara.ui.RoomComposablesKt;
import app.login.ComposeLambdaCallsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean compact;
    public final ImageVector icon;
    public final long tint;

    public ToggleLambda(boolean compact, ImageVector icon, long tint) {
        this.compact = compact;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, only skipToGroupEnd runs and no icon is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean compact = this.compact;
            Modifier modifier = Modifier.Companion;
            if (compact) {
                // In compact mode the modifier is sized 20 dp; otherwise Modifier is used unchanged.
                modifier = RoomComposablesKt.sizeDp(modifier, 20);
            }
            ComposeLambdaCallsKt.icon(this.icon, "Bildirimler", modifier, this.tint, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
