/*
 * Coroutine body that create builds for each run and invoke starts. invokeSuspend launches a
 * CastleXAnimator over the first Animatable and a CastleYAnimator over the second, then returns
 * Unit at once without waiting for either. It never returns COROUTINE_SUSPENDED.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that launches two animators inside the received scope: one for X, one
 * for Y. Both animators share the same ring state.
 */
public final class DualLaunchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the CoroutineScope the body runs in. Both children are launched into this
    * scope, so they belong to its job and are cancelled with it.
    */
   public Object scope;
   public final androidx.compose.animation.core.Animatable firstBlock;
   public final CastleRingState state;
   public final androidx.compose.animation.core.Animatable secondBlock;

   public DualLaunchSuspend(androidx.compose.animation.core.Animatable firstBlock, CastleRingState state, androidx.compose.animation.core.Animatable secondBlock, Continuation continuation) {
      super(2, continuation);
      this.firstBlock = firstBlock;
      this.state = state;
      this.secondBlock = secondBlock;
   }

   public final Continuation create(Object scope, Continuation continuation) {
      DualLaunchSuspend lambda = new DualLaunchSuspend(this.firstBlock, this.state, this.secondBlock, continuation);
      lambda.scope = scope;
      return lambda;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((DualLaunchSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, so a failed start never launches the
      // animators.
      kotlin.ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      // DEFAULT start schedules each child immediately, so the X and Y animations run side by side
      // rather than one after the other.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CastleXAnimator(this.firstBlock, this.state, null));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CastleYAnimator(this.secondBlock, this.state, null));
      return Unit.INSTANCE;
   }
}
