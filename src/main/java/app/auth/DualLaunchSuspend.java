package app.auth;

import Y6.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Coroutine body that hands two animators to q7.y_2.y inside the received scope: one for X, one
 * for Y. Both animators share the same ring state.
 */
public final class DualLaunchSuspend extends SuspendLambda implements Function2 {
   public Object scope;
   public final x.c_2 firstBlock;
   public final CastleRingState state;
   public final x.c_2 secondBlock;

   public DualLaunchSuspend(x.c_2 firstBlock, CastleRingState state, x.c_2 secondBlock, Continuation continuation) {
      super(2, continuation);
      this.firstBlock = firstBlock;
      this.state = state;
      this.secondBlock = secondBlock;
   }

   public final Continuation create(Object scope, Continuation continuation) {
      DualLaunchSuspend lambda = new DualLaunchSuspend(this.firstBlock, this.state, this.secondBlock, continuation);
      // invokeSuspend reads the scope from this field, so it must be set on the fresh instance
      // before running.
      lambda.scope = scope;
      return lambda;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((DualLaunchSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      E4.a.O(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      // The X animator is passed before the Y animator, each with the same state.
      q7.y_2.y(scope, null, null, new CastleXAnimator(this.firstBlock, this.state, null), 3);
      q7.y_2.y(scope, null, null, new CastleYAnimator(this.secondBlock, this.state, null), 3);
      // Unit is returned directly; nothing in this frame suspends.
      return Unit.INSTANCE;
   }
}
