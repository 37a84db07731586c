/*
 * Re-invokes one of two list composables with arguments captured at construction, choosing by
 * caseId. The second constructor stores a caseId given by the caller, along with types that match
 * RedPacketComposables.VaultList; cases 0 to 4 all call VaultList the same way. The first
 * constructor fixes caseId at 5 and stores the types that SelectionComposables.VaultSelection
 * needs, reached through the default branch. The untyped Object and Function fields are shared by
 * both layouts and cast back when used, so what a field means depends on which constructor filled
 * it.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.common.SelectionComposables;
import java.util.List;
import java.util.Map;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentInvoker implements Function2 {
   public final int caseId;
   public final Object id;
   public final List items;
   public final long durationMillis;
   public final Object action;
   public final Modifier style;
   public final Object extra;
   public final Function onSelect;
   public final Function onDismiss;
   public final int flags;
   public final int flagsMask;

   /**
    * Sets caseId to 5 so that invoke takes the default branch. That branch's casts expect exactly
    * the String, Function0, Integer, Function3 and ComposableLambdaImpl values stored here.
    */
   public ContentInvoker(String id, List items, long durationMillis, Function0 action, Modifier style, Integer extra, Function3 onSelect, androidx.compose.runtime.internal.ComposableLambdaImpl onDismiss, int flags, int flagsMask) {
      this.caseId = 5;
      this.id = id;
      this.items = items;
      this.durationMillis = durationMillis;
      this.action = action;
      this.style = style;
      this.extra = extra;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.flagsMask = flagsMask;
   }

   /**
    * Callers should pass a caseId from 0 to 4. Any other value reaches the default branch, whose
    * casts expect the first constructor's types rather than the Long, Map and Function1 values
    * stored here.
    */
   public ContentInvoker(List items, Long id, long durationMillis, Map extra, Function1 onSelect, Modifier style, Long action, Function1 onDismiss, int flags, int flagsMask, int caseId) {
      this.caseId = caseId;
      this.items = items;
      this.id = id;
      this.durationMillis = durationMillis;
      this.extra = extra;
      this.onSelect = onSelect;
      this.style = style;
      this.action = action;
      this.onDismiss = onDismiss;
      this.flags = flags;
      this.flagsMask = flagsMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // caseId values 0 to 4 lead to the identical VaultList call with identical arguments.
      switch (this.caseId) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // Only the stored flags, with the low bit set, go into updateChangedFlags; the
            // incoming changed argument is unboxed and ignored. flagsMask is passed through
            // unchanged as the final argument.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RedPacketComposables.VaultList(this.items, (Long) this.id, this.durationMillis, (Map) this.extra, (Function1) this.onSelect, this.style, (Long) this.action, (Function1) this.onDismiss, composer, changed, this.flagsMask);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RedPacketComposables.VaultList(this.items, (Long) this.id, this.durationMillis, (Map) this.extra, (Function1) this.onSelect, this.style, (Long) this.action, (Function1) this.onDismiss, composer, changed, this.flagsMask);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RedPacketComposables.VaultList(this.items, (Long) this.id, this.durationMillis, (Map) this.extra, (Function1) this.onSelect, this.style, (Long) this.action, (Function1) this.onDismiss, composer, changed, this.flagsMask);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RedPacketComposables.VaultList(this.items, (Long) this.id, this.durationMillis, (Map) this.extra, (Function1) this.onSelect, this.style, (Long) this.action, (Function1) this.onDismiss, composer, changed, this.flagsMask);
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RedPacketComposables.VaultList(this.items, (Long) this.id, this.durationMillis, (Map) this.extra, (Function1) this.onSelect, this.style, (Long) this.action, (Function1) this.onDismiss, composer, changed, this.flagsMask);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            String title = (String) this.id;
            List items = this.items;
            // In this layout onDismiss holds composable content. It is passed to VaultSelection as
            // a Function2 named content and is not invoked as a callback here.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.onDismiss;
            int flagsMask = this.flagsMask;
            SelectionComposables.VaultSelection(title, items, this.durationMillis, (Function0) this.action, this.style, (Integer) this.extra, (Function3) this.onSelect, (Function2) content, composer, changed, flagsMask);
            return Unit.INSTANCE;
         }
      }
   }
}
