package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.notifications.NotificationUiKt;
import theme.AppTheme;

/**
 * Shared composable bodies chosen by index. Index 0 draws the open-table title text, and any other
 * index draws the collapse arrow.
 */
public final class OkeyComposableLambda implements Function2 {
    public static final OkeyComposableLambda INSTANCE = new OkeyComposableLambda(0);
    public static final OkeyComposableLambda COLLAPSE_ICON = new OkeyComposableLambda(1);
    public final int index;

    public OkeyComposableLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bits 0-1 equal to 2 means no argument changed. If the composer is also skipping,
                // the whole group is skipped and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The last three ints are the changed and defaults masks for this call. Changing
                // which arguments are passed means recomputing them.
                NotificationUiKt.Text("\ud83c\udc04 Okey masas\u0131 a\u00e7", null, AppTheme.colors().textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip rule as branch 0: unchanged arguments plus a skipping composer draw
                // nothing.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds the Filled.KeyboardArrowDown vector once and caches it.
                y0.f_2 icon = c.a.e_3;
                // The path is built only while the cache field is null. Every later call reuses
                // the stored vector.
                if (icon == null) {
                    y0.e_2 builder = new y0.e_2("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = y0.G_2.a;
                    s0.U_2 fill = new s0.U_2(s0.s_2.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new y0.n_2(7.41F, 8.59F));
                    list.add(new y0.m_2(12.0F, 13.17F));
                    list.add(new y0.u_2(4.59F, -4.58F));
                    list.add(new y0.m_2(18.0F, 10.0F));
                    list.add(new y0.u_2(-6.0F, 6.0F));
                    list.add(new y0.u_2(-6.0F, -6.0F));
                    list.add(new y0.u_2(1.41F, -1.41F));
                    list.add(y0.j_2.c);
                    y0.e_2.a(builder, list, fill);
                    icon = builder.b();
                    c.a.e_3 = icon;
                }
                V.B0_2.a(icon, "K\u00fc\u00e7\u00fclt", null, s0.s_2.d, composer, 3120, 4);
                return unit;
            }
        }
    }
}
