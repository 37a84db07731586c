/*
 * Click action for one leaderboard entry. Invoking it passes the captured LeaderboardItem to the
 * stored callback, and every kind does the same. The callback's result is ignored, and Unit is
 * returned.
 */
package app.cylara.ui;

import com.pelvalin.app.data.net.LeaderboardItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LeaderboardItemAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final LeaderboardItem item;

    public LeaderboardItemAction(Function1 callback, LeaderboardItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Function1 action = this.callback;
        switch (kind) {
            case 0:
                action.invoke(this.item);
                break;
            default:
                action.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
