/*
 * Click handler that launches one of two coroutines on DetailViewModel's viewModelScope and gives
 * each one a Function0 bound to navigator.back(). Variant 0 launches DeleteMomentAction, and any
 * other value launches DetailBackCoroutine. invoke never calls back() itself; navigation is left
 * to the launched coroutine, which also receives the view model.
 */
package app.family;

import androidx.lifecycle.ViewModelKt;
import app.nav.AppNavigator;

public final class BackNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final DetailViewModel viewModel;
    public final AppNavigator navigator;

    public BackNavigationAction(DetailViewModel detailViewModel, AppNavigator appNavigator, int variant) {
        this.variant = variant;
        this.viewModel = detailViewModel;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The reference is bound to this.navigator, so back() runs on the navigator
                // captured at construction.
                FunctionReference2 back = new FunctionReference2(0, this.navigator, AppNavigator.class, "back", "back()V", 0, 20);
                DetailViewModel viewModel = this.viewModel;
                // Launching in viewModelScope ties the work to the view model: clearing the view
                // model cancels the coroutine, along with any back() call it has not yet made.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteMomentAction((kotlin.jvm.functions.Function0) back, viewModel));
                return kotlin.Unit.INSTANCE;
            }
            // Every variant except 0 uses DetailBackCoroutine (staff removal) instead of DeleteMomentAction.
            default: {
                FunctionReference2 back = new FunctionReference2(0, this.navigator, AppNavigator.class, "back", "back()V", 0, 22);
                DetailViewModel viewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailBackCoroutine((kotlin.jvm.functions.Function0) back, viewModel));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
