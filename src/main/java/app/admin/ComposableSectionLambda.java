/*
 * Composable content for a confirm button whose click runs a LaunchAction over shared name, code,
 * search and page states, a coroutine scope, the app state and an id. Each kind remembers its
 * LaunchAction in the composition and rebuilds it when any captured input changes. Kind 0 sets the
 * button's enabled state from AdminScreens.getFlag(nameState) and draws InfoBannerContent as the
 * content. Kind 1 draws the fixed SettingsComposables.lambdaDelta content with the button left at
 * its default enabled state. Each kind calls a different LaunchAction constructor, with its
 * arguments in a different order.
 */
package app.admin;

import com.pelvalin.app.AppState;
import app.ui.screen.InfoBannerContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableSectionLambda implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState codeState;
    public final CoroutineScope scope;
    public final AppState session;
    public final long id;
    public final androidx.compose.runtime.MutableState searchState;
    public final androidx.compose.runtime.MutableState pageState;

    /**
     * Parameter order picks kind 1 here: name, code, scope, session, id, search, page.
     */
    public ComposableSectionLambda(androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState codeState, CoroutineScope scope, AppState session, long id, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState pageState) {
        this.kind = 1;
        this.nameState = nameState;
        this.codeState = codeState;
        this.scope = scope;
        this.session = session;
        this.id = id;
        this.searchState = searchState;
        this.pageState = pageState;
    }

    /**
     * Parameter order picks kind 0 here: name, scope, session, id, code, search, page, with the
     * code state moved after the id.
     */
    public ComposableSectionLambda(androidx.compose.runtime.MutableState nameState, CoroutineScope scope, AppState session, long id, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState pageState) {
        this.kind = 0;
        this.nameState = nameState;
        this.scope = scope;
        this.session = session;
        this.id = id;
        this.codeState = codeState;
        this.searchState = searchState;
        this.pageState = pageState;
    }
    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                androidx.compose.runtime.Composer implChecked;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (implChecked = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    implChecked.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                    impl.startReplaceGroup(-673206088);
                    androidx.compose.runtime.MutableState nameState = this.nameState;
                    // Every captured input is checked and the results are ORed, so a change in any
                    // one, such as a new id, forces a new LaunchAction.
                    boolean z = impl.changed(nameState);
                    CoroutineScope scope = this.scope;
                    boolean z2 = z | impl.changedInstance(scope);
                    AppState session = this.session;
                    boolean z3 = z2 | impl.changedInstance(session);
                    long id = this.id;
                    boolean z4 = z3 | impl.changed(id);
                    androidx.compose.runtime.MutableState codeState = this.codeState;
                    boolean z5 = z4 | impl.changed(codeState);
                    androidx.compose.runtime.MutableState searchState = this.searchState;
                    boolean z6 = z5 | impl.changed(searchState);
                    androidx.compose.runtime.MutableState pageState = this.pageState;
                    boolean z7 = z6 | impl.changed(pageState);
                    Object rememberedValue = impl.rememberedValue();
                    // A new LaunchAction is built when any check reported true or when the slot
                    // still holds Composer.Empty. Otherwise the stored action is reused, so a click keeps the
                    // captured values.
                    if (z7 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new LaunchAction(scope, nameState, session, id, codeState, searchState, pageState);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    impl.endReplaceGroup();
                    // Disabling the button while getFlag(nameState) is true stops repeat clicks
                    // during that state. The content lambda is itself remembered and reads
                    // nameState through InfoBannerContent, so its text follows that state.
                    androidx.compose.material3.ButtonKt.TextButton(action, null, !AdminScreens.getFlag(nameState), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(14320365, true, new InfoBannerContent(6, nameState), impl, 54), impl, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                androidx.compose.runtime.Composer implChecked;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (implChecked = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    implChecked.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                    impl.startReplaceGroup(-450338922);
                    androidx.compose.runtime.MutableState nameState = this.nameState;
                    boolean z = impl.changed(nameState);
                    androidx.compose.runtime.MutableState codeState = this.codeState;
                    boolean z2 = z | impl.changed(codeState);
                    CoroutineScope scope = this.scope;
                    boolean z3 = z2 | impl.changedInstance(scope);
                    AppState session = this.session;
                    boolean z4 = z3 | impl.changedInstance(session);
                    long id = this.id;
                    boolean z5 = z4 | impl.changed(id);
                    androidx.compose.runtime.MutableState searchState = this.searchState;
                    boolean z6 = z5 | impl.changed(searchState);
                    androidx.compose.runtime.MutableState pageState = this.pageState;
                    boolean z7 = z6 | impl.changed(pageState);
                    Object rememberedValue = impl.rememberedValue();
                    // Same rebuild rule as kind 0, with the inputs checked in this group's own
                    // order; this ordering is kept the same on every composition.
                    if (z7 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new LaunchAction(scope, nameState, codeState, session, id, searchState, pageState);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    impl.endReplaceGroup();
                    // In the default mask 510, the bit for the enabled parameter is set, so the
                    // false passed here is ignored and the button takes its default. Kind 0 passes
                    // 506 with that bit clear, so its computed value is used.
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) SettingsComposables.lambdaDelta, impl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
