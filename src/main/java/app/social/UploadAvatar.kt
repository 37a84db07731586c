/*
 * Uploads an image from a content URI and writes the resulting URL into the profile's extra photo
 * list, then saves that list through UpdateExtraPhotos.
 */
package app.social

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.resources.Translations
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CoroutineScope

// Uploads the picked image and stores its URL in the given extra photo slot of the profile.
class UploadAvatar(private val viewModel: AppState, private val uri: Uri, private val index: Int, private val context: Context, private val meState: MutableState<MeDto?>, private val refresher: UserViewModel, private val avatarState: MutableState<Int?>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A failed upload becomes null through getOrNull, so the exception is dropped and only the
    // toast below reports it.
    val url = viewModel.mediaUploader.uploadFromUri(uri, "avatar", 900, 86).getOrNull()
    if (url == null) {
      Toast.makeText(context, Translations.translate("Resim yüklenemedi"), 0).show()
      // Clearing avatarState on every exit path, here and at the end, ends the in-progress marker
      // whether the upload or save failed or succeeded.
      avatarState.value = null
      return
    }
    val me = meState.value?.extraPhotos ?: emptyList()
    val updated = me.toMutableList()
    // Padding with blanks to at least two entries lets index 0 or 1 be set even when the profile
    // has fewer photos. A larger index must already exist in the list.
    while (updated.size < 2) updated.add("")
    updated[index] = url
    // Blank entries are dropped before sending, so slots can shift; for example, with no photos
    // and index 1, the list becomes a blank followed by the URL, and the URL is sent as the only
    // entry.
    val payload = updated.filterTo(ArrayList()) { it.isNotBlank() }
    val r = executeRequest(UpdateExtraPhotos(viewModel, payload))
    r.onSuccess { newMe ->
      viewModel.setProfile(newMe)
      refresher.loadData()
    }
    r.onFailure { err ->
      Toast.makeText(context, err.userMessage(), 0).show()
    }
    avatarState.value = null
  }

}
