/*
 * Fetches stories once and, on success, replaces storiesState with the response's users list. On
 * failure, nothing is written, so the previous list stays.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.StoryUserDto

class StoriesLoader(
    private val repository: AppState,
    private val storiesState: MutableState<List<StoryUserDto>>,
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { StoriesFetcher(repository)() }.onSuccess { storiesState.value = it.users }
    }
}
