/*
 * Wraps an action behind a boolean so that it runs in only one state of that flag. For
 * dispatchKind 0 to 8, the action runs when skip is false; for any other kind the test is
 * inverted, and the action runs only when skip is true. invoke always returns Unit.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalAction implements Function0 {
   public final boolean skip;
   public final Function0 action;
   public final int dispatchKind;

   public ConditionalAction(int dispatchKind, Function0 action, boolean skip) {
      this.dispatchKind = dispatchKind;
      this.skip = skip;
      this.action = action;
   }

   public Object invoke() {
      switch(this.dispatchKind) {
      case 0:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 1:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 2:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 3:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 4:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 5:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 6:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 7:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      case 8:
         if(!this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      // Example: with skip true, kind 3 does nothing, while kind 9 or -1 calls action.invoke()
      // once.
      default:
         if(this.skip) {
            this.action.invoke();
         }

         return Unit.INSTANCE;
      }
   }
}
