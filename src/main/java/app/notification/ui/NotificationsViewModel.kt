package app.notification.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MarkReadBody
import com.pelvalin.app.data.net.NotificationDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the notifications screen shows: the list, a loading flag and an error text. */
data class NotificationsUiState(
    val isLoading: Boolean = true,
    val items: List<NotificationDto> = emptyList(),
    val message: String? = null,
)

/**
 * Loads the user's notifications of one group ([filter], null for all) and marks the loaded unread
 * ones as read.
 */
class NotificationsViewModel(private val app: AppState, private val filter: String?) : ViewModel() {
    private val _state = MutableStateFlow(NotificationsUiState())
    val state: StateFlow<NotificationsUiState> = _state

    init {
        viewModelScope.launch {
            ApiErrors.executeRequest { app.api.notifications(50, filter) }
                .onSuccess { response ->
                    _state.value = NotificationsUiState(false, response.items)
                    val unread = response.items.filter { !it.read }.map { it.id }
                    if (unread.isNotEmpty()) ApiErrors.executeRequest { app.api.markNotificationsRead(MarkReadBody(unread)) }
                }
                .onFailure { _state.value = NotificationsUiState(false, emptyList(), ApiErrors.errorMessage(it)) }
        }
    }
}

/** One notification in the list, drawn by NotificationItemContent. */
@Composable
fun LazyItemScope.NotificationRow(item: NotificationDto, actions: AppNavigator, compact: Boolean, titleColor: Color, bodyColor: Color) {
    NotificationItemContent(listOf(item), actions, compact, titleColor, bodyColor)(this, 0)
}
