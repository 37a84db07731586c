/*
 * Handler for a Boolean visibility toggle on one product. Each call launches a ProductUpdateJob on
 * the captured scope and returns Unit without waiting for it. The job sends a NokaUrunGuncelleBody
 * that carries only the new flag, plus a Turkish status message for the direction of the change.
 * It also receives the message state, the visibility state and the scope.
 */
package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NokaUrunGuncelleBody;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;

import java.util.List;

public final class StoreVisibilityAction implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $messageState;
    public final AppState $repository;
    public final NokaUrunYonetimDto $product;
    public final androidx.compose.runtime.MutableState $visibilityState;

    public StoreVisibilityAction(NokaUrunYonetimDto nokaUrunYonetimDto, kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState messageState, androidx.compose.runtime.MutableState visibilityState) {
        this.$product = nokaUrunYonetimDto;
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$messageState = messageState;
        this.$visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null, so the caller must always pass a Boolean.
        boolean visible = ((Boolean) obj).booleanValue();
        NokaUrunYonetimDto nokaUrunYonetimDto = this.$product;
        List options = ProductSelectionKt.categoryOptions;
        // Only the sixth body field is set, to the new value, and the other five stay null. A true
        // value picks the message for putting the product back in the store, and false picks the
        // one for removing it. The product id is read when the job runs.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> ProductUpdateJobKt.ProductUpdateJob(visible ? "Mağazaya geri kondu" : "Mağazadan kaldırıldı", this.$repository, nokaUrunYonetimDto.getId(), new NokaUrunGuncelleBody(null, null, null, null, null, Boolean.valueOf(visible)), this.$messageState, this.$scope, this.$visibilityState, c));
        return kotlin.Unit.INSTANCE;
    }
}
