package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;

/**
 * Button content for saving a product: the click handler is remembered and rebuilt only when a
 * tracked input changes.
 */
public final class ProductDetailContent implements f7.e_2 {
    public final Z.d0_2 $stateD;
    public final Z.d0_2 $stateG;
    public final q7.w_2 $scope;
    public final Z.d0_2 $stateQ;
    public final Z.d0_2 $stateR;
    public final Z.d0_2 $stateS;
    public final Z.d0_2 $stateT;
    public final AppState $repository;
    public final Z.d0_2 $stateU;
    public final Z.d0_2 $stateV;
    public final NokaUrunYonetimDto $product;

    public ProductDetailContent(Z.d0_2 stateD, Z.d0_2 stateG, Z.d0_2 stateQ, Z.d0_2 stateR, Z.d0_2 stateS, Z.d0_2 stateT, Z.d0_2 stateU, Z.d0_2 stateV, AppState appState, NokaUrunYonetimDto nokaUrunYonetimDto, q7.w_2 coroutineScope) {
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
        Z.m_2 composer = (Z.m_2) obj;
        // Skip when the composer reports nothing changed
        if ((((Number) obj2).intValue() & 3) == 2) {
            Z.r_2 composerImpl = (Z.r_2) composer;
            if (composerImpl.D()) {
                composerImpl.V();
                return R6.D_2.a;
            }
        }
        Z.r_2 composerImpl2 = (Z.r_2) composer;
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
        f7.a onClick = (f7.a) remembered;
        composerImpl2.p(false);
        // A null result from parseDayCount on $stateR passes false as the third argument below.
        Integer dayCount = ProductSelectionKt.parseDayCount((String) this.$stateR.getValue());
        V.R1_2.i(onClick, null, dayCount != null, null, null, null, null, null, null, ComposableSlots.buttonContent, composerImpl2, 805306368, 506);
        return R6.D_2.a;
    }
}
