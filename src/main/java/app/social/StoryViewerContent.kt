package app.social

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PublicUserDto

/**
 * Captures the screen's values so ProfileContent is built only when this is invoked with a scope.
 */
class StoryViewerContent(
    val user: PublicUserDto,
    val repository: AppState,
    val enabled: Boolean,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val navigator: AppNavigator,
    val state: UserViewModel,
    val loading: Boolean,
    val onRefresh: () -> Unit,
    val stories: MutableState<List<MomentDto>>,
    val selectedIndex: MutableState<Int?>,
    val progress: MutableState<Float>,
    val paused: MutableState<Boolean>,
    val muted: MutableState<Boolean>,
    val visible: MutableState<Boolean>,
    val currentUser: MutableState<PublicUserDto?>,
    val scrollState: Z.b0_2,
) : (H.d_2) -> Unit {
    /**
     * A new ProfileContent is built on every call. Keep the argument order the same as
     * ProfileContent's parameters: onOpen, onClose and onRefresh share one type, so a swap still
     * compiles.
     */
    override fun invoke(scope: H.d_2) {
        val content = ProfileContent(
            user, repository, enabled, onOpen, onClose, navigator, state,
            loading, onRefresh, stories, selectedIndex, progress, paused, muted,
            visible, currentUser, scrollState,
        )
        H.d_2.e0(scope, h0.d_2(-2082964963, content, true))
    }
}
