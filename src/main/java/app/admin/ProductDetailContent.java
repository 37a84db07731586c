package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;

/**
 * Button content for saving a product: the click handler is remembered and rebuilt only when a
 * tracked input changes.
 */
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
            if (composerImpl.D()) {
                composerImpl.V();
                return kotlin.Unit.INSTANCE;
            }
        }
        androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
        composerImpl2.b0(-529273654);
        // Only $scope, $repository, $product and $stateD to $stateS feed this check; a change to
        // $stateT, $stateU or $stateV alone does not rebuild the handler.
        boolean changed = composerImpl2.h(this.$scope) | composerImpl2.h(this.$repository) | composerImpl2.f(this.$product) | composerImpl2.f(this.$stateD) | composerImpl2.f(this.$stateG) | composerImpl2.f(this.$stateQ) | composerImpl2.f(this.$stateR) | composerImpl2.f(this.$stateS);
        Object remembered = composerImpl2.P();
        // A new NokaProductSave is built when the check reports a change or when the stored value
        // is Z.l_2.a.
        if (changed || remembered == Z.l_2.a) {
            remembered = new NokaProductSave(this.$stateD, this.$stateG, this.$stateQ, this.$stateR, this.$stateS, this.$stateT, this.$stateU, this.$stateV, this.$repository, this.$product, this.$scope);
            composerImpl2.m0(remembered);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        composerImpl2.p(false);
        // A null result from parseDayCount on $stateR passes false as the third argument below.
        Integer dayCount = ProductSelectionKt.parseDayCount((String) this.$stateR.getValue());
        V.R1_2.i(onClick, null, dayCount != null, null, null, null, null, null, null, ComposableSlots.buttonContent, composerImpl2, 805306368, 506);
        return kotlin.Unit.INSTANCE;
    }
}
