/*
 * Composable content block for a family member row. Kind 0 shows the member's weekly activity as a
 * compact count after an emoji prefix, in the theme's accent color and large label style. Any
 * other kind shows the display name with default styling. Both branches skip their work when
 * Compose reports that nothing changed and the composer is skipping.
 */
package app.family;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import app.admin.TextBridge;
import app.login.ComposeCalls;
import app.feature.ComposeWidgets;
import app.palette.PaletteTheme;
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
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed argument equal 2 when no parameter changed. Only
                // in that case, and only if the composer is skipping, is the text call replaced by
                // skipToGroupEnd.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    long accent = PaletteTheme.getAccentColor();
                    Typography appTheme = (Typography) composer.consume(ComposeCalls.localTypography());
                    TextBridge.text("\ud83d\udc8e " + ComposeWidgets.formatCompactCount(this.dto.getWeeklyActivity()), null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getLabelLarge(), composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TextBridge.text(this.dto.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
