/*
 * Click handler bound to one ModeratorItem. Variant 0 passes the item's user id to onAction; any
 * other variant passes the whole item.
 */
package app.room3;

import com.pelvalin.app.data.net.ModeratorItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeratorActionRunner implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function1 onAction;
    public final /* synthetic */ ModeratorItem item;

    public /* synthetic */ ModeratorActionRunner(Function1 onAction, ModeratorItem item, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ModeratorItem moderatorItem = this.item;
        switch (this.variant) {
            case 0:
                // The id is passed as the boxed Long that getUserId returns.
                Long userId = moderatorItem.getUserId();
                this.onAction.invoke(userId);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(moderatorItem);
                return Unit.INSTANCE;
        }
    }
}
