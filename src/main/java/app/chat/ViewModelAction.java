/*
 * Runs one of seven actions on a DmViewModel, chosen by the variant given at construction.
 * Variants 0 and 3 to 6 act on the view model: they stop voice recording, clear one field of its
 * chat state, start a mute job for the current conversation, or set it active or inactive.
 * Variants 1 and 2 instead build and return a new AudioRecorderPlayer or CallSession from the app
 * context.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import app.sound.AudioRecorderPlayer;
import app.overlay.CallSession;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.DmConversation;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelAction implements Function0 {
   public final int variant;
   public final DmViewModel viewModel;

   public ViewModelAction(DmViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.viewModel.stopVoiceRecording();
            return Unit.INSTANCE;
         case 1:
            // Returns the new player rather than Unit, so variants 1 and 2 act as factories and
            // give a new object on each call.
            return new AudioRecorderPlayer(this.viewModel.getAppContainer().getAppContext());
         case 2: {
            AppState app = this.viewModel.getAppContainer();
            return new CallSession(app.getAppContext());
         }
         case 3: {
            DmViewModel viewModel = this.viewModel;
            MutableStateFlow stateFlow;
            Object value;
            // retry until the state is swapped atomically
            do {
               stateFlow = viewModel.getStateFlow();
               // Each attempt re-reads the flow, so a copy built from an old value is dropped if
               // another writer changed the state in between.
               value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, ((ChatState) value).copy(((ChatState) value).getLoading(), ((ChatState) value).getConversation(), ((ChatState) value).getMessages(), ((ChatState) value).getNextBeforeId(), ((ChatState) value).getPartnerReadId(), ((ChatState) value).getPartnerTyping(), ((ChatState) value).getMyId(), ((ChatState) value).getMessage(), ((ChatState) value).getRecording(), ((ChatState) value).getSendingVoice(), null, ((ChatState) value).getCall(), ((ChatState) value).getSendingImage())));
            return Unit.INSTANCE;
         }
         case 4: {
            DmViewModel viewModel = this.viewModel;
            // The conversation is read once and captured, so the launched MuteConversationHandler
            // gets that conversation even if the state changes later. When no conversation is
            // open, nothing is launched.
            DmConversation conversation = ((ChatState) viewModel.getStateFlow().getValue()).getConversation();
            if (conversation != null) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       (Function2) (scope, continuation) -> new MuteConversationHandler(viewModel, conversation).invoke((CoroutineScope) scope, (Continuation) continuation));
            }
            return Unit.INSTANCE;
         }
         case 5:
            this.viewModel.setActive(true);
            return Unit.INSTANCE;
         default:
            this.viewModel.setActive(false);
            return Unit.INSTANCE;
      }
   }
}
