/*
 * Builds one composable body inside a replace group. The group remembers an ActionRunner keyed on
 * owner, key and content, and passes it as onClick to a Material3 TextButton. The button's label
 * is drawn from an ActionButtonContent over uiState and the enabled flag. pageState and errorState
 * reach the runner only when it is created, so a change to either of them alone keeps the old
 * runner.
 */
package app.dealer;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.social.ActionRunner;

// Composable content: a button that runs the remembered ActionRunner, enabled while not busy
public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final DiamondGiftViewModel owner;
    public final long key;
    public final kotlin.jvm.functions.Function0 content;
    public final boolean enabled;
    public final GoldExchangeState uiState;
    public final androidx.compose.runtime.MutableState pageState;
    /**
     * Passed to a new ActionRunner but not part of the remember check.
     */
    public final androidx.compose.runtime.MutableState errorState;

    public ContentComposable(DiamondGiftViewModel owner,
                             long key,
                             kotlin.jvm.functions.Function0 content,
                             boolean enabled,
                             GoldExchangeState uiState,
                             androidx.compose.runtime.MutableState pageState,
                             androidx.compose.runtime.MutableState errorState) {
        this.owner = owner;
        this.key = key;
        this.content = content;
        this.enabled = enabled;
        this.uiState = uiState;
        this.pageState = pageState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composer, Object revision) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // Compose's change bitmask for this call; only its low two bits are tested here.
        int changed = ((java.lang.Number) revision).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, nothing is built
        // and the group is skipped instead.
        if ((changed & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startReplaceGroup(-541384578);
            // Non-short-circuit | makes all three changed calls run. Each call records its value
            // in the slot table, so skipping one would misalign later slots.
            boolean invalid = c.changedInstance(this.owner)
                    | c.changed(this.key)
                    | c.changed(this.content);
            Object cached = c.rememberedValue();
            // A new ActionRunner is built when owner, key or content changed, or when the slot
            // holds the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
            if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new ActionRunner(
                    this.owner, this.key, this.pageState, this.content, this.errorState
                );
                c.updateRememberedValue(cached);
            }
            // The remembered ActionRunner is used directly as the click callback.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            c.endReplaceGroup();
            GoldExchangeState state = this.uiState;
            // The button is enabled only when enabled is true and the state is not busy. For
            // example, enabled=true with busy=true gives a disabled button. The label lambda is
            // remembered under a fixed key, so its identity survives recompositions.
            ButtonKt.TextButton(
                onClick,
                null,
                this.enabled && !state.getBusy(),
                null,
                null,
                null,
                null,
                null,
                null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1419567412, true, SheetContentLambda.buttonLabel(new ActionButtonContent(1, state, this.enabled)), c, 54),
                c,
                805306368,
                506
            );
        }
        // Returned on both the skip path and the build path.
        return kotlin.Unit.INSTANCE;
    }
}
