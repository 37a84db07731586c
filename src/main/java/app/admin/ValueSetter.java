/*
 * Zero-argument callback that writes the stored long into $state when run. Every call writes the
 * same value.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import app.okey.OkeyUi;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.List;

public final class ValueSetter implements Function0 {
   // 0 stores the value as text, other variants store the number itself
   public final int $variant;
   public final long $value;
   public final MutableState $state;

   public ValueSetter(long value, MutableState state, int variant) {
      this.$variant = variant;
      this.$value = value;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.$variant) {
      case 0:
         // Example: value 42 stores the String "42" and value -7 stores "-7", while the other
         // variants store the boxed Long 42.
         this.$state.setValue(String.valueOf(this.$value));
         result = Unit.INSTANCE;
         break;
      case 1:
         List options = AnalizScreenKt.periodOptions;
         // Variant 1 and the default both store a boxed Long, so anything reading this state as a
         // String would fail its cast.
         this.$state.setValue(this.$value);
         result = Unit.INSTANCE;
         break;
      default:
         int flags = OkeyUi.NO_FLAGS;
         this.$state.setValue(this.$value);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
