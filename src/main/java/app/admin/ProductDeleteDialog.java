/*
 * A composable lambda that draws one line of text about a product through
 * NotificationUiKt.DisplayText. `$r8$classId` 0 draws the product's name. Any other value draws
 * the name followed by a fixed Turkish sentence. In both branches a blank name is replaced using
 * the product's code.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ProductDeleteDialog implements Function2 {
    public final int $r8$classId;
    public final NokaUrunYonetimDto $product;

    public ProductDeleteDialog(NokaUrunYonetimDto nokaUrunYonetimDto, int classId) {
        this.$r8$classId = classId;
        this.$product = nokaUrunYonetimDto;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composerImpl;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The work is skipped only when the two low bits of the changed flags equal 2 and
                // the composer reports skipping. For example, changed 6 gives 6 & 3 = 2 and may
                // skip, while changed 3 gives 3 and always draws.
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    NokaUrunYonetimDto product = this.$product;
                    String title = product.getName();
                    // isBlank is true for an empty name and for one made only of whitespace, so
                    // both get the fixed prefix followed by the code. A non-blank name is shown
                    // unchanged.
                    if (StringsKt.isBlank(title)) {
                        StringBuilder builder = new StringBuilder("İsimsiz · ");
                        builder.append(product.getCode());
                        title = builder.toString();
                    }
                    app.notifications.NotificationUiKt.DisplayText(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            default:
                Composer deleteComposer = (Composer) composerObject;
                int deleteChanged = ((Number) changedObject).intValue();
                // This uses the same skip rule as branch 0: the low two bits must equal 2 and the
                // composer must be skipping.
                if ((deleteChanged & 3) == 2 && (composerImpl = deleteComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    NokaUrunYonetimDto product2 = this.$product;
                    String label = product2.getName();
                    if (StringsKt.isBlank(label)) {
                        // Unlike branch 0, a blank name is replaced by the bare code with no
                        // prefix, and then the sentence is appended.
                        label = product2.getCode();
                    }
                    app.notifications.NotificationUiKt.DisplayText(label + " mağazadan ve kiralayanlardan tamamen silinir. İade yapılmaz, geri alınamaz.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, deleteComposer, 0, 0, 131070);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
