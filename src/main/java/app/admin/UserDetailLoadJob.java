/*
 * A coroutine body that starts a CheckDeviceBanCoroutine call for one admin user detail and
 * returns at once. It launches a second coroutine in the view model's own scope. That coroutine
 * passes the view model, the user's id and an InputTransformer holding the shared MutableState.
 * Nothing waits for that child, so this body finishes before the call inside it does.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.data.net.AdminUserDetail;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UserDetailLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdminViewModel viewModel;
    public final AdminUserDetail detail;
    public final MutableState state;

    public UserDetailLoadJob(AdminViewModel adminDetailViewModel, AdminUserDetail adminUserDetail, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adminDetailViewModel;
        this.detail = adminUserDetail;
        this.state = mutableState;
    }

    /**
     * Copies all three captured values into the new instance, so every start works on the same
     * view model, detail and state.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserDetailLoadJob(this.viewModel, this.detail, this.state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((UserDetailLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdminUserDetail adminUserDetail = this.detail;
        // Built once before the launch and captured by the child block. It receives the same
        // MutableState that this job holds.
        InputTransformer inputTransformer = new InputTransformer(5, this.state);
        AdminViewModel adminDetailViewModel = this.viewModel;
        // Launching in viewModelScope ties the child to the view model's lifetime, not to this
        // coroutine, and a failure inside it does not come back through this call. getId() is read
        // when the child block runs, not at launch. The block's scope parameter is unused.
        BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CheckDeviceBanCoroutineKt.CheckDeviceBanCoroutine(adminDetailViewModel, adminUserDetail.getId(), inputTransformer, c));
        return Unit.INSTANCE;
    }
}
