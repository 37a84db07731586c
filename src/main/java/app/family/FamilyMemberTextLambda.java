package app.family;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.feature.ComposeWidgets;
import app.palette.PaletteTheme;
import app.text.ToStringHelper;
import com.pelvalin.app.data.net.FamilyMemberDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Text content for a family member row; kind selects which text is shown
public final class FamilyMemberTextLambda implements Function2 {

    public final FamilyMemberDto dto;
    public final int kind;

    public FamilyMemberTextLambda(FamilyMemberDto familyMemberDto, int i) {
        this.kind = i;
        this.dto = familyMemberDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 shows the weekly activity after a fixed prefix. It is formatted compactly and
            // drawn in the palette accent colour with the theme's style m.
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 with a skipping composer means nothing changed, so the
                // group is skipped. Otherwise the text is emitted.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    long accent = PaletteTheme.getPalette().accent;
                    V.q3_2 appTheme = (V.q3_2) ((ComposerImpl) composer).consume(V.r3_2.a);
                    g1.v_2.h(ToStringHelper.concat("\ud83d\udc8e ", ComposeWidgets.formatCompactCount(this.dto.weeklyActivity)), null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.m, composer, 0, 0, 65530);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            // Any kind other than 0 shows the display name with default styling.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    g1.v_2.h(this.dto.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
