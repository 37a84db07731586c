/*
 * Two suspend transforms of arity three, chosen by caseId. Case 0 maps a set of numbers to a set
 * of Longs, putting a fallback in place of zero entries. The default case turns a Triple of items,
 * map and stored count, plus an optional limit, into the result of AppUtilsKt.buildSeatLayout.
 * invoke builds a fresh instance with the same caseId, stores the first two arguments in input and
 * key, and runs invokeSuspend directly. Neither body suspends, so the result comes back within the
 * same call.
 */
package app.room3;

import app.notifications.AppUtilsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ListAggregator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * invoke writes input and key on the fresh instance just before invokeSuspend reads them. Their
    * runtime types depend on caseId: Set and Long for case 0, Triple and Integer otherwise.
    */
   public Object input;
   public Number key;
   public final int caseId;

   public ListAggregator(int arity, Continuation completion, int caseId) {
      super(arity, completion);
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.caseId) {
         case 0: {
            Set set = (Set) first;
            Long value = (Long) second;
            Continuation completion = (Continuation) third;
            // Creating a new instance per call keeps separate invocations from sharing input and
            // key; the receiver only supplies nothing but the completion wiring.
            ListAggregator aggregator = new ListAggregator(3, completion, 0);
            aggregator.input = set;
            aggregator.key = value;
            return aggregator.invokeSuspend(Unit.INSTANCE);
         }
         default: {
            Triple state = (Triple) first;
            Integer limit = (Integer) second;
            Continuation completion = (Continuation) third;
            ListAggregator aggregator = new ListAggregator(3, completion, 1);
            aggregator.input = state;
            aggregator.key = limit;
            return aggregator.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.caseId) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if result carries a failure. When invoke is the caller, result is Unit and
            // nothing is thrown.
            kotlin.ResultKt.throwOnFailure(result);
            Set set = (Set) this.input;
            Long fallback = (Long) this.key;
            ArrayList list = new ArrayList<>();
            // A zero entry stands for the fallback value.
            for (Number number : (Iterable<Number>) (Iterable) set) {
               int intValue = number.intValue();
               Long value;
               if (intValue == 0) {
                  value = fallback;
               } else {
                  value = new Long(intValue);
               }

               // A null fallback drops the zero entry instead of adding null. Example: {0, 5, 7}
               // with fallback 12 gives {12, 5, 7}; with a null fallback it gives {5, 7}; and {0,
               // 12} with fallback 12 collapses to {12}.
               if (value != null) {
                  list.add(value);
               }
            }

            // R8's S6.n_2.O0, a CollectionsKt member taking the list: the set the flow combines into again (toSet).
            return CollectionsKt.toSet(list);
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Triple state = (Triple) this.input;
            Integer limit = (Integer) this.key;
            List items = (List) state.getFirst();
            int count;
            // A positive limit wins; otherwise the stored count, or 0.
            if (limit != null) {
               // Examples: a limit of 8 calls buildSeatLayout(items, 8, map). A limit of 0 or -3
               // is cleared to null and falls through to the stored count, just as a null limit
               // does.
               if (limit.intValue() <= 0) {
                  limit = null;
               }

               if (limit != null) {
                  count = limit;
                  return AppUtilsKt.buildSeatLayout(items, count, (Map) state.getSecond());
               }
            }

            // If the stored count is 10, the layout is built with 10; if the Triple's third
            // element is null, it is built with 0.
            limit = (Integer) state.getThird();
            if (limit == null) {
               count = 0;
            } else {
               count = limit;
            }

            return AppUtilsKt.buildSeatLayout(items, count, (Map) state.getSecond());
         }
      }
   }
}
