/*
 * Replays one of two composables with arguments captured earlier; which constructor was used fixes
 * the mode. Mode 0 draws UserStatsRow and mode 1 calls CompetitionComposables.showCountdown. Both
 * paths pass text, id and the Modifier held in state, and both build the Compose changed flags
 * from a captured int.
 */
package app.admin;

import app.family.CompetitionComposables;

public final class TextParamsComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String text;
    public final int v1;
    public final long id;
    public final androidx.compose.ui.Modifier state;
    public final int changedFlags;

    /**
     * Mode 0 constructor, with the int before the long. changedFlags later supplies the changed
     * bits.
     */
    public TextParamsComposable(final String text, final int v1, final long id, final androidx.compose.ui.Modifier state, final int changedFlags) {
        this.mode = 0;
        this.text = text;
        this.v1 = v1;
        this.id = id;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 constructor, with the long first. Here v1 carries the changed bits, and changedFlags
     * is passed through as showCountdown's last argument.
     */
    public TextParamsComposable(final String text, final long id, final androidx.compose.ui.Modifier state, final int v1, final int changedFlags) {
        this.mode = 1;
        this.text = text;
        this.id = id;
        this.state = state;
        this.v1 = v1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        if (this.mode == 0) {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            // Bit 0 is set before updateChangedFlags; for example, changedFlags 6 becomes 7.
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            UserStatsRowKt.UserStatsRow(this.v1, this.id, this.text, this.state, composerArg, flags);
            return kotlin.Unit.INSTANCE;
        } else {
            androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
            // Mirrors mode 0 but takes its bits from v1, because the mode 1 constructor stores the
            // changed flags there.
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.v1 | 1);
            CompetitionComposables.showCountdown(this.text, this.id, this.state, composerArg, flags, this.changedFlags);
            return kotlin.Unit.INSTANCE;
        }
    }
}
