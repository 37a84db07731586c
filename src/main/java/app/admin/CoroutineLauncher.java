/*
 * Starts one settings load per call. invoke picks a loader class by $variant, clears $state,
 * builds the loader from the context and both states, and launches it in $scope with an empty
 * extra context and default start. The five branches differ only in the loader class they build.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Each call resets $state to null and then hands a fresh loader to launch. Calling it twice
 * builds two loaders.
 */
public final class CoroutineLauncher implements Function0 {
   // selects which settings job is launched
   public final int $variant;
   /**
    * Set to null on every call before the launch, so anything reading it sees null from the moment
    * of the call.
    */
   public final MutableState $state;
   public final CoroutineScope $scope;
   public final AppState $context;
   /**
    * Handed to the loader unchanged; invoke never writes it.
    */
   public final MutableState $otherState;

   /**
    * The argument order (variant, state, otherState, context, scope) differs from the field order.
    * Both states share the MutableState type, so swapping them at a call site compiles without
    * error.
    */
   public CoroutineLauncher(int variant, MutableState state, MutableState otherState, AppState context, CoroutineScope scope) {
      this.$variant = variant;
      this.$state = state;
      this.$scope = scope;
      this.$context = context;
      this.$otherState = otherState;
   }

   @Override
   public final Object invoke() {
      switch(this.$variant) {
      case 0: {
         MutableState state = this.$state;
         // The reset runs on the caller's thread before launch. It therefore happens even if the
         // coroutine never runs, for example when $scope is already cancelled.
         state.setValue(null);
         AppState context = this.$context;
         MutableState otherState = this.$otherState;
         // Every loader takes otherState before state.
         JetonSettingsLoader loader = new JetonSettingsLoader(context, otherState, state);
         // launch returns its Job at once, and the Job is dropped. The lambda ignores the new
         // coroutine scope and only passes the continuation into the loader.
         kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
         return Unit.INSTANCE;
      }
      case 1: {
         MutableState state = this.$state;
         state.setValue(null);
         AppState context = this.$context;
         MutableState otherState = this.$otherState;
         RoomNoticeLoader loader = new RoomNoticeLoader(context, otherState, state);
         kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
         return Unit.INSTANCE;
      }
      case 2: {
         MutableState state = this.$state;
         state.setValue(null);
         AppState context = this.$context;
         MutableState otherState = this.$otherState;
         VitrinLoader loader = new VitrinLoader(context, otherState, state);
         kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
         return Unit.INSTANCE;
      }
      case 3: {
         MutableState state = this.$state;
         state.setValue(null);
         AppState context = this.$context;
         MutableState otherState = this.$otherState;
         SesSettingsLoader loader = new SesSettingsLoader(context, otherState, state);
         kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
         return Unit.INSTANCE;
      }
      // Any variant other than 0 to 3, negatives included, launches FetchTlSettingsJob.
      default: {
         MutableState state = this.$state;
         state.setValue(null);
         AppState context = this.$context;
         MutableState otherState = this.$otherState;
         FetchTlSettingsJob job = new FetchTlSettingsJob(context, otherState, state);
         kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> job.invoke(c));
         return Unit.INSTANCE;
      }
      }
   }
}
