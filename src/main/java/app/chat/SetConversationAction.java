/*
 * A callback that writes the captured conversation into a Compose state when run. Both switch
 * branches make the same write, so every variant value behaves alike.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.DmConversation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetConversationAction implements Function0<Unit> {
   public final int variant;
   public final DmConversation conversation;
   public final MutableState state;

   public SetConversationAction(DmConversation conversation, MutableState state, int variant) {
      this.variant = variant;
      this.conversation = conversation;
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      Unit unit = Unit.INSTANCE;
      DmConversation conversation = this.conversation;
      MutableState state = this.state;
      switch (this.variant) {
         case 0: {
            // A null conversation is stored as it is, which clears the state. Running the callback
            // twice writes the same object again.
            state.setValue(conversation);
            return unit;
         }
         default: {
            state.setValue(conversation);
            return unit;
         }
      }
   }
}
