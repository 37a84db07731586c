/*
 * Restart lambda that calls HistoryItemRow.renderRow again with the six values captured at
 * construction, the Composer it receives and an adjusted changed mask.
 */
package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.frame.store.HistoryItemRow;

public final class ComposeInvoker implements Function2 {
    public final int $$changed;
    public final ImageVector $imageUrl;
    public final String $isFollowing;
    public final Long $targetUserId;
    public final long $userId;
    public final Modifier $modifier;

    /**
     * The arguments map by position. l2 goes to $targetUserId, str to $isFollowing, j to $userId
     * and i2 to $$changed, and they are passed to renderRow in that same order.
     */
    public ComposeInvoker(Long l2, String str, ImageVector imageUrl, long j, Modifier modifier, int i2) {
        this.$targetUserId = l2;
        this.$isFollowing = str;
        this.$imageUrl = imageUrl;
        this.$userId = j;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The unnumbered line after it throws unless obj2 is a non-null
        // Integer, and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 forces the re-run. For example, a stored mask of 0 becomes 1 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$isFollowing;
        ImageVector imageUrl = this.$imageUrl;
        long j = this.$userId;
        Modifier modifier = this.$modifier;
        HistoryItemRow.renderRow(this.$targetUserId, str, imageUrl, j, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
