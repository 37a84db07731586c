package app.media

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A launcher of the system photo picker; [onPicked] gets the chosen image, or null when cancelled. */
@Composable
fun rememberPhotoPicker(onPicked: (Uri?) -> Unit): () -> Unit =
    rememberVisualMediaPicker(ActivityResultContracts.PickVisualMedia.ImageOnly, onPicked)

/** A launcher of the system video picker; [onPicked] gets the chosen video, or null when cancelled. */
@Composable
fun rememberVideoPicker(onPicked: (Uri?) -> Unit): () -> Unit =
    rememberVisualMediaPicker(ActivityResultContracts.PickVisualMedia.VideoOnly, onPicked)

@Composable
private fun rememberVisualMediaPicker(
    type: ActivityResultContracts.PickVisualMedia.VisualMediaType,
    onPicked: (Uri?) -> Unit,
): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), onPicked)
    return remember(launcher) { { launcher.launch(PickVisualMediaRequest(type)) } }
}
