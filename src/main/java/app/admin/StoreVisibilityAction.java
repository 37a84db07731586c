package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunGuncelleBody;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;

import java.util.List;

/**
 * Toggle handler: takes the new visibility flag and builds an update body whose only set field is
 * that flag, with a Turkish message matching the direction.
 */
public final class StoreVisibilityAction implements f7.c_2 {
    public final q7.w_2 $scope;
    public final Z.d0_2 $messageState;
    public final AppState $repository;
    public final NokaUrunYonetimDto $product;
    public final Z.d0_2 $visibilityState;

    public StoreVisibilityAction(NokaUrunYonetimDto nokaUrunYonetimDto, q7.w_2 coroutineScope, AppState appState, Z.d0_2 messageState, Z.d0_2 visibilityState) {
        this.$product = nokaUrunYonetimDto;
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$messageState = messageState;
        this.$visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; anything else throws ClassCastException and null throws
        // NullPointerException.
        boolean visible = ((Boolean) obj).booleanValue();
        NokaUrunYonetimDto nokaUrunYonetimDto = this.$product;
        List options = ProductSelectionKt.options;
        q7.y_2.y(this.$scope, null, null, new ProductUpdateJob(visible ? "Mağazaya geri kondu" : "Mağazadan kaldırıldı", this.$repository, nokaUrunYonetimDto.productId, new NokaUrunGuncelleBody(null, null, null, null, null, Boolean.valueOf(visible), 31), this.$messageState, this.$scope, this.$visibilityState, null), 3);
        return R6.D_2.a;
    }
}
