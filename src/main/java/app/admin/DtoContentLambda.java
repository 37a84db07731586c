package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.notifications.AppUiComponents;
import app.palette.PaletteTheme;
import com.pelvalin.app.data.net.CokmeDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three composable bodies chosen by variant. Any value other than 0 or 1 takes the default branch,
 * and that branch renders variant 1 for the same dto, so keep the numbering in step.
 */
public final class DtoContentLambda implements Function2 {

    public final int variant;

    public final CokmeDto dto;

    public DtoContentLambda(CokmeDto cokmeDto, int i) {
        this.variant = i;
        this.dto = cokmeDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two bits of the changed mask are 2 and the composer reports
                // skipping, this body is skipped and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CokmeDto cokmeDto = this.dto;
                    // For appVersion "1.4.2" and count 3 this shows "1.4.2 · 3×".
                    V.l3_2.b(cokmeDto.appVersion + " · " + cokmeDto.count + "×", null, PaletteTheme.current().color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    String text = n7.o.D0(6000, this.dto.stack);
                    long color = PaletteTheme.current().color;
                    Z.d1_2 typographyLocal = V.r3_2.a;
                    V0.Q_2 textStyle = ((V.q3_2) ((ComposerImpl) composer2).j(typographyLocal)).o;
                    V.l3_2.b(text, AppUiComponents.applyClickableHighlight(androidx.compose.foundation.layout.c_2.j(l0.p_2.a, 0.0f, 420, 1), AppUiComponents.rememberHighlightState(composer2)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // The default variant nests variant 1 for the same dto as its content, under a
                    // fixed integer key.
                    Q.b0_2.c(null, h0.i_2.d(429560662, new DtoContentLambda(this.dto, 1), composer3), composer3, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
