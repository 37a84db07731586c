/*
 * Composable content that draws a complaint review title from a report id. For reportId 42 it
 * shows "Şikâyet #42 incelemesi".
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComplaintReviewTitle implements Function2 {
    public final long reportId;

    public ComplaintReviewTitle(long j) {
        this.reportId = j;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the change flags equal 2 and the composer is
        // skipping. Flags 6 give 6 & 3 = 2 and may skip; flags 1 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            StringBuilder builder = new StringBuilder("Şikâyet #");
            TextBridge.text(builder.append(this.reportId).append(" incelemesi").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
