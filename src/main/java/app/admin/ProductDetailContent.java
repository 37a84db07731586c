/*
 * Composable content lambda that shows a text button whose click handler is a NokaProductSave
 * built from eight Compose states, the AppState, the product and a scope. The handler is
 * remembered inside a replace group and rebuilt only when a tracked input changes. The button is
 * enabled only while the text in stateR parses through ProductSelectionKt.parseDayCount to a
 * non-null count, and its label comes from ComposableSlots.buttonContent.
 */
package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;

public final class ProductDetailContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState $stateD;
    public final androidx.compose.runtime.MutableState $stateG;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $stateQ;
    public final androidx.compose.runtime.MutableState $stateR;
    public final androidx.compose.runtime.MutableState $stateS;
    public final androidx.compose.runtime.MutableState $stateT;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $stateU;
    public final androidx.compose.runtime.MutableState $stateV;
    public final NokaUrunYonetimDto $product;

    public ProductDetailContent(androidx.compose.runtime.MutableState stateD, androidx.compose.runtime.MutableState stateG, androidx.compose.runtime.MutableState stateQ, androidx.compose.runtime.MutableState stateR, androidx.compose.runtime.MutableState stateS, androidx.compose.runtime.MutableState stateT, androidx.compose.runtime.MutableState stateU, androidx.compose.runtime.MutableState stateV, AppState appState, NokaUrunYonetimDto nokaUrunYonetimDto, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.$stateD = stateD;
        this.$stateG = stateG;
        this.$stateQ = stateQ;
        this.$stateR = stateR;
        this.$stateS = stateS;
        this.$stateT = stateT;
        this.$stateU = stateU;
        this.$stateV = stateV;
        this.$repository = appState;
        this.$product = nokaUrunYonetimDto;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skip when the composer reports nothing changed
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            // Skipping needs both the flag test above and the composer being in skipping mode; if
            // either fails, the whole body runs.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
        // This fixed key marks the remember slot below and must stay paired with endReplaceGroup
        // before the button is emitted.
        composerImpl2.startReplaceGroup(-529273654);
        // The non-short-circuit | makes every changed and changedInstance call run on each
        // composition, which keeps the composer's slots aligned. The check covers the scope, the
        // repository, the product and stateD, stateG, stateQ, stateR and stateS.
        boolean changed = composerImpl2.changedInstance(this.$scope) | composerImpl2.changedInstance(this.$repository) | composerImpl2.changed(this.$product) | composerImpl2.changed(this.$stateD) | composerImpl2.changed(this.$stateG) | composerImpl2.changed(this.$stateQ) | composerImpl2.changed(this.$stateR) | composerImpl2.changed(this.$stateS);
        Object remembered = composerImpl2.rememberedValue();
        // A new NokaProductSave is built when the check reports a change or when the stored value
        // is androidx.compose.runtime.Composer.Companion.getEmpty().
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new NokaProductSave(this.$stateD, this.$stateG, this.$stateQ, this.$stateR, this.$stateS, this.$stateT, this.$stateU, this.$stateV, this.$repository, this.$product, this.$scope);
            // Remembering keeps one handler instance across recompositions, so TextButton receives
            // the same onClick until an input in the check changes.
            composerImpl2.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        composerImpl2.endReplaceGroup();
        // stateR is read during composition, so editing it recomposes this lambda and re-evaluates
        // enablement. Text that parses to null leaves the button shown but disabled.
        Integer dayCount = ProductSelectionKt.parseDayCount((String) this.$stateR.getValue());
        // The two trailing ints are TextButton's changed and default bitmasks and must be kept in
        // step with its argument list.
        androidx.compose.material3.ButtonKt.TextButton(onClick, null, dayCount != null, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSlots.buttonContent, composerImpl2, 805306368, 506);
        return kotlin.Unit.INSTANCE;
    }
}
