/*
 * The resume object for MessengerViewModel.refresh. When resumed, it stores the value in result,
 * sets the top bit of label, and calls refresh again with itself.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public final MessengerViewModel owner;
   public int label;
   public Object result;

   public ContinuationWrapper(MessengerViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MessengerViewModel.refresh(this.owner, this);
   }
}
