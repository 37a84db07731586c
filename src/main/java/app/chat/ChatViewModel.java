/*
 * Holds the system-message screen state as a state flow. Building the view model starts two
 * coroutines in its scope, SystemMessagesHandler and SystemMessageCollector, which fill that flow.
 * The UI reads uiStateFlow, a read-only view over uiState. reload runs another
 * SystemMessagesHandler directly in the caller's coroutine instead of launching a new one.
 * mergeSystemMessages joins two message lists into one list keyed and ordered by id.
 */
package app.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.SystemMessageDto;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ChatViewModel extends ViewModel {
   public final MutableStateFlow<SystemChatState> uiState;
   public final AppState app;
   public long lastMessageTime;
   public final StateFlow<SystemChatState> uiStateFlow;

   public ChatViewModel(AppState app) {
      this.app = app;
      // Starts as a SystemChatState of true, an empty list and two nulls, so collectors see a
      // value before either coroutine writes.
      this.uiState = StateFlowKt.MutableStateFlow(new SystemChatState(true, EmptyList.INSTANCE, null, null));
      this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (Function2) (scope, continuation) -> new SystemMessagesHandler(this).invoke((CoroutineScope) scope, (Continuation) continuation));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (Function2) (scope, continuation) -> new SystemMessageCollector(this).invoke((CoroutineScope) scope, (Continuation) continuation));
   }

   /** Loads the newest system messages again (after a reconnect). */
   public final Object reload(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      return new SystemMessagesHandler(this).invoke(ViewModelKt.getViewModelScope(this), completion);
   }

   // Combines both lists, keeps the last message per id and sorts by id.
   public final List<SystemMessageDto> mergeSystemMessages(List<SystemMessageDto> current, List<SystemMessageDto> incoming) {
      List combined = CollectionsKt.plus(current, incoming);
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(combined, 10));
      int initialCapacity = capacity;
      // The map never starts below 16 buckets, even for an empty or tiny input.
      if (capacity < 16) {
         initialCapacity = 16;
      }

      LinkedHashMap map = new LinkedHashMap(initialCapacity);
      for (Object item : combined) {
         // A later message with the same id replaces the earlier value but keeps its first
         // insertion slot. Example: current [1:A, 2:B] plus incoming [2:B2, 3:C] gives [1:A, 2:B2,
         // 3:C] after sorting. Two empty lists give an empty result.
         map.put(((SystemMessageDto) item).getId(), item);
      }

      return CollectionsKt.sortedWith(map.values(), new SystemMessageOrder());
   }
}
