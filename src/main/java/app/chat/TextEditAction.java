/*
 * A callback with two kinds of target. With a Compose string state, it toggles one fixed letter.
 * With an Android context, it stores the inverse of the selected flag through
 * AssistantChat.saveHiddenMode. The constructor that takes a context always sets variant 2, while
 * the one that takes a state stores whatever variant it is given.
 */
package app.chat;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.assistant.AssistantChat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


public final class TextEditAction implements Function0<Unit> {
   public final int variant;
   public final Object target;
   public final boolean selected;

   public TextEditAction(Context context, boolean selected) {
      this.variant = 2;
      this.target = context;
      this.selected = selected;
   }

   public TextEditAction(boolean selected, MutableState state, int variant) {
      this.variant = variant;
      this.selected = selected;
      // Only variants 0 and 1 fit this constructor. Any other value reaches the context branch,
      // where casting the state to Context fails.
      this.target = state;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      boolean selected = this.selected;
      switch (this.variant) {
         case 0: {
            MutableState state = (MutableState) target;
            String text;
            if (selected) {
               List themes = MessengerScreens.themes;
               // Removes every lowercase o, case-sensitively, so "foo" becomes "f". When not
               // selected, one o is appended instead.
               text = StringsKt.replace((String) state.getValue(), "o", "", false);
            } else {
               List themes = MessengerScreens.themes;
               text = (String) state.getValue() + "o";
            }

            state.setValue(text);
            return unit;
         }
         case 1: {
            MutableState state = (MutableState) target;
            String text;
            if (selected) {
               List themes = MessengerScreens.themes;
               text = StringsKt.replace((String) state.getValue(), "d", "", false);
            } else {
               List themes = MessengerScreens.themes;
               text = (String) state.getValue() + "d";
            }

            state.setValue(text);
            return unit;
         }
         default:
            AssistantChat.saveHiddenMode((Context) target, !selected);
            return unit;
      }
   }
}
