package app.room.search;

import R6.Unit;

import V.B0_2;

import Z.Composer;
import Z.ComposerImpl;

import app.frame.store.HistoryItemRow;
import app.palette.PaletteTheme;
import app.ui.settings.BaseTextLayout;

import f7.Function2;

/**
 * Shared stateless icon lambdas. The constructor id picks the icon: 0 draws the back icon and any
 * other value draws the clear icon.
 */
public final class ToolbarActionLambda implements Function2 {
    public static final ToolbarActionLambda back = new ToolbarActionLambda(0);
    public static final ToolbarActionLambda clear = new ToolbarActionLambda(1);
    public final int $r8$classId;

    public ToolbarActionLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // f7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no input changed. In that case, while the composer
                // is skipping, the group is skipped rather than redrawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    B0_2.a(HistoryItemRow.getBackIcon(), "Geri", null, PaletteTheme.getPalette().backIconTint, composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    B0_2.a(BaseTextLayout.getCloseIcon(), "Temizle", null, PaletteTheme.getPalette().clearIconTint, composer2, 48, 4);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
