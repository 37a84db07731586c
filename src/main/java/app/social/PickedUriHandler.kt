package app.social

import android.content.Context
import android.net.Uri
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickedUriHandler constructor(
    val requestCode: Int,
    val scope: CoroutineScope,
    val indexState: Z.d0_2<Int>,
    val repository: AppState,
    val context: Context,
    val urlState: Z.d0_2<Any?>,
    val viewModel: UserViewModel,
) : ( Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Sets indexState before launching, so it holds requestCode for the whole upload
        // coroutine.
        indexState.value = requestCode
        scope.launch { uploadAvatar(repository, uri, requestCode, context, urlState, viewModel, indexState) }
    }
}
