package app.frame.store

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.admin.RoomStateHandler
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.admin.CerceveListLoadSuspend
import app.admin.InitContinuation
import app.admin.AdminKeyRegistry
import app.login.composableAs
import app.ui.rows.GiftContentLambda
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import app.admin.UploadCheckAction
import app.social.RoomLambda

/** The admin frame store's helpers: the frame list's reload after an add, an edit, a switch or a delete. */
object FrameStoreUtils {
    /**
     * The admin's frames (DispatchInvoker kind 17, in the store tab): the list [launchLoad] fills, a frame's name, price
     * and days edited and saved by the first commit's editor button (GiftContentLambda kind 1: FrameDeleteAction, whose
     * UpdateFrameAction reports "Çerçeve güncellendi." and loads the list again).
     */
    @JvmStatic
    @Composable
    fun StoreScreen(app: AppState) {
        val frames = remember { mutableStateOf<Any?>(null) }
        val message = remember { mutableStateOf<String?>(null) }
        val editing = remember { mutableStateOf<CerceveYonetimDto?>(null) }
        val scope = rememberCoroutineScope()
        // The first commit's InitContinuation launches the list's load in the screen's scope.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(app, block = InitContinuation(scope, app, frames, message, null) as suspend CoroutineScope.() -> Unit)
        Text("Çerçeveler", style = MaterialTheme.typography.titleMedium)
        message.value?.let { Text(it) }
        (frames.value as? List<*>).orEmpty().filterIsInstance<CerceveYonetimDto>().forEach { frame ->
            // A frame's switch turns it on or off (the first commit's RoomStateHandler.FrameToggleHandler), then the list reloads.
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { editing.value = frame }, Modifier.weight(1f)) { Text("${frame.nameTr}: çerçeveyi düzenle") }
                @Suppress("UNCHECKED_CAST")
                Switch(frame.active, RoomStateHandler.FrameToggleHandler(scope, app, frame, frames, message) as (Boolean) -> Unit)
            }
        }
        // A new frame, on the first commit's pieces: its file picked and read (RoomLambda kind 3, FileStateLoader: SVGA, PNG
        // or WEBP up to 1,500 KB), its name, price and days (AdminKeyRegistry's new-frame labels); the add
        // (UploadCheckAction) uploads the file and puts the frame on sale (submitFrame, FrameAddJob), then the list reloads.
        val context = LocalContext.current
        val fileError = remember { mutableStateOf<String?>(null) }
        val fileData = remember { mutableStateOf<ByteArray?>(null) }
        val fileMime = remember { mutableStateOf<String?>(null) }
        val fileName = remember { mutableStateOf<String?>(null) }
        val newName = remember { mutableStateOf("") }
        val newPrice = remember { mutableStateOf("") }
        val newDays = remember { mutableStateOf("") }
        val adding = remember { mutableStateOf(false) }
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> RoomLambda(scope, context, fileError, fileData, fileMime, fileName)(uri) }
        TextButton(onClick = { pick.launch("*/*") }) { Text(fileName.value?.ifBlank { null } ?: "Dosya seç") }
        fileError.value?.let { Text(it) }
        OutlinedTextField(newName.value, { newName.value = it }, label = composableAs(AdminKeyRegistry.frameNameLabelKey), singleLine = true)
        OutlinedTextField(newPrice.value, { newPrice.value = it }, label = composableAs(AdminKeyRegistry.priceGemsFieldKey), singleLine = true)
        OutlinedTextField(newDays.value, { newDays.value = it }, label = composableAs(AdminKeyRegistry.durationDaysFieldKey), singleLine = true)
        val newPriceValue = newPrice.value.toLongOrNull()
        val newDaysValue = newDays.value.toIntOrNull()
        @Suppress("UNCHECKED_CAST")
        TextButton(
            onClick = UploadCheckAction(scope, fileData, adding, app, fileMime, newPriceValue ?: 0L, newDaysValue ?: 0, newName, message, fileName, newPrice, frames) as () -> Unit,
            enabled = !adding.value && fileData.value != null && newName.value.isNotBlank() && newPriceValue != null && newDaysValue != null,
        ) { Text("Çerçeve ekle") }
        val frame = editing.value ?: return
        val name = remember(frame) { mutableStateOf(frame.nameTr) }
        val price = remember(frame) { mutableStateOf(frame.priceDiamond?.toString().orEmpty()) }
        val days = remember(frame) { mutableStateOf("${frame.durationDays}") }
        OutlinedTextField(name.value, { name.value = it }, label = composableAs(AdminKeyRegistry.frameNameKey), singleLine = true)
        OutlinedTextField(price.value, { price.value = it }, label = composableAs(AdminKeyRegistry.priceGemsKey), singleLine = true)
        OutlinedTextField(days.value, { days.value = it }, label = composableAs(AdminKeyRegistry.durationDaysKey), singleLine = true)
        remember(frame) { GiftContentLambda(frame, scope, app, name, price, days, editing, message, frames) }()
    }

    /** [JsonObjectBuilder.put] of a number, as the settings' JSON writers (RoomStateHandler.SettingsJsonWriter) call it. */
    @JvmStatic
    fun putNumber(builder: kotlinx.serialization.json.JsonObjectBuilder, key: String, value: Number?) = builder.put(key, value)

    /** Reloads the frame list into [listState] in [scope], not awaited; a failure's text goes to [messageState]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchLoad(scope: CoroutineScope, service: AppState, listState: MutableState<Any?>, messageState: MutableState<String?>) {
        scope.launch(block = CerceveListLoadSuspend(service, listState, messageState, null) as suspend CoroutineScope.() -> Unit)
    }
}
