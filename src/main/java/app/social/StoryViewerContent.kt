/*
 * Adds a single item to a lazy list that composes ProfileContent with every value this class
 * holds, so ProfileContent is laid out as one item of that list.
 */
package app.social

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.MeDto
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PublicUserDto

class StoryViewerContent(
    val user: PublicUserDto?,
    val repository: AppState,
    val enabled: Boolean,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val navigator: AppNavigator,
    val state: UserViewModel,
    val loading: Boolean,
    val onRefresh: () -> Unit,
    val stories: MutableState<Boolean>,
    val selectedIndex: MutableState<MeDto?>,
    val progress: MutableState<UserState>,
    val paused: MutableState<Int?>,
    val muted: MutableState<List<Any>>,
    val visible: MutableState<*>,
    val currentUser: MutableState<*>,
    val scrollState: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Arguments are positional in ProfileContent's parameter order; visible and currentUser
        // are both MutableState<*>, so swapping them would still compile.
        val content: @Composable LazyItemScope.() -> Unit = { ProfileContent(
            user, repository, enabled, onOpen, onClose, navigator, state,
            loading, onRefresh, stories, selectedIndex, progress, paused, muted,
            visible, currentUser, scrollState,
        ) }
        // No key or content type is given, so the item is identified by position.
        scope.item(content = content)
    }
}
