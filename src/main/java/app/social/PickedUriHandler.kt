/*
 * Handles a picked image uri by first recording requestCode in indexState, then launching an
 * avatar upload in scope with the uri, the same index and url states, the repository, the context
 * and the view model.
 */
package app.social

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickedUriHandler constructor(
    val requestCode: Int,
    val scope: CoroutineScope,
    val indexState: MutableState<Int?>,
    val repository: AppState,
    val context: Context,
    val urlState: MutableState<MeDto?>,
    val viewModel: UserViewModel,
) : ( Uri) -> Unit {
    override fun invoke(uri: Uri) {
        indexState.value = requestCode
        scope.launch { UploadAvatar(repository, uri, requestCode, context, urlState, viewModel, indexState)(this) }
    }
}
