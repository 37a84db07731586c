/*
 * A click handler that opens a chat with one contact by calling MessengerScreens.openChatOnce. It
 * passes the captured scope, open-flag state, app state, open callback, chat state and contact.
 * The variant field is checked in a switch, but variants 0, 1 and any other value all make the
 * same call with the same arguments, so the variant does not change what happens.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.MessengerKisiDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SendImageAction implements Function0<Unit> {
   public final int variant;
   public final MessengerKisiDto contact;
   public final CoroutineScope scope;
   public final MutableState openState;
   public final AppState app;
   public final Function1 onOpen;
   public final MutableState chatState;

   /**
    * The variant is the last constructor argument but is stored first. openChatOnce takes the
    * scope first and the contact last, in a different order from this constructor.
    */
   public SendImageAction(MessengerKisiDto contact, CoroutineScope scope, MutableState openState, AppState app, Function1 onOpen, MutableState chatState, int variant) {
      this.variant = variant;
      this.contact = contact;
      this.scope = scope;
      this.openState = openState;
      this.app = app;
      this.onOpen = onOpen;
      this.chatState = chatState;
   }

   @Override
   public final Unit invoke() {
      switch (this.variant) {
         case 0: {
            AppState app = this.app;
            Function1 onOpen = this.onOpen;
            MessengerScreens.openChatOnce(this.scope, this.openState, app, onOpen, this.chatState, this.contact);
            return Unit.INSTANCE;
         }
         case 1: {
            AppState app = this.app;
            Function1 onOpen = this.onOpen;
            MessengerScreens.openChatOnce(this.scope, this.openState, app, onOpen, this.chatState, this.contact);
            return Unit.INSTANCE;
         }
         default: {
            AppState app = this.app;
            Function1 onOpen = this.onOpen;
            MessengerScreens.openChatOnce(this.scope, this.openState, app, onOpen, this.chatState, this.contact);
            return Unit.INSTANCE;
         }
      }
   }
}
