package app.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.family.FamilyMessageViewModel
import app.family.FamilyMessagesUpdate
import kotlinx.coroutines.launch

/**
 * Footer of the family page's message section. [collapsed] (more than three loaded, list collapsed): "show all" opens the
 * full list; otherwise (expanded, a further page exists) it loads the page before the view model's messagesNext.
 */
class AdminItemContent(
    private val collapsed: Boolean,
    private val messages: List<*>,
    private val viewModel: FamilyMessageViewModel,
    private val expanded: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        if (collapsed) {
            TextButton({ expanded.value = true }, Modifier.fillMaxWidth()) { Text("Tümünü gör (${messages.size})") }
        } else {
            TextButton({
                val before = viewModel.state.value.messagesNext
                if (before != null) viewModel.viewModelScope.launch { FamilyMessagesUpdate(viewModel, before).invoke() }
            }, Modifier.fillMaxWidth()) { Text("Daha eski mesajlar") }
        }
    }
}
