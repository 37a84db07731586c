package app.admin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int stateIndex;
   public final AdminViewModel repository;

   public LoadContinuation(AdminViewModel repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of stateIndex is set before this object goes back into loadKycPhoto. The id
      // argument is always 0L on this path.
      this.stateIndex |= Integer.MIN_VALUE;
      return this.repository.loadKycPhoto(0L, this);
   }
}
