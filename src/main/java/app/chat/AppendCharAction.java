/*
 * Toggles one character in a string held in Compose state. When selected is true, every copy of
 * the character is removed; otherwise the character is appended once. The new string is then
 * written back to the state.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AppendCharAction implements Function0<Unit> {
   public final boolean selected;
   public final char character;
   public final MutableState state;

   public AppendCharAction(boolean selected, char character, MutableState state) {
      this.selected = selected;
      this.character = character;
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      boolean selected = this.selected;
      char character = this.character;
      MutableState state = this.state;
      String text;
      if (selected) {
         List themes = MessengerScreens.themes;
         // Removal is case-sensitive because ignoreCase is false, so "abca" with 'a' becomes "bc".
         text = StringsKt.replace((String) state.getValue(), String.valueOf(character), "", false);
      } else {
         List themes = MessengerScreens.themes;
         text = (String) state.getValue() + character;
      }

      state.setValue(text);
      return Unit.INSTANCE;
   }
}
