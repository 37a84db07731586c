package app.social

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope

/** A social screen's state as RoomLambda kind 0 hands it on; nothing reads it yet. */
class SocialScreenState

/** What RoomLambda kind 0 builds for the item at [index] from the screen's captured values; nothing reads it yet. */
class IndexedItemContent(
    val index: Int,
    val scope: CoroutineScope,
    val state: MutableState<*>,
    val appState: AppState,
    val context: Context,
    val secondState: MutableState<*>,
    val screenState: SocialScreenState,
)
