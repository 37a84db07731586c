@file:JvmMultifileClass
@file:JvmName("b_2")

package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.room3.RoomViewModel
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RoomVideoDto

/*
 * More of R8's b_2 composables, written from their restart lambdas: e (ComposeActionDispatcher kind 0), i (ButtonComposable kind 3), q (SwitchLambda kind 1), o, r and a (ComposeDispatchA kinds 0, 1, 4), C (ComposeDispatchC kind 0), j (ComposeDispatchD kind 0),
 * n (RoomVideoStateInvoker), p (ComposeDispatchB kind 0), v (ComposeIntActionDispatcher kind 0). Nothing of the first commit that is in builds those
 * lambdas; they draw what their arguments hold, plainly.
 */

/** An on/off switch: [on] is shown, a change runs [onToggle]. */
@Composable
fun j(on: Boolean, onToggle: () -> Unit) {
    Switch(checked = on, onCheckedChange = { onToggle() })
}

/**
 * A room video's panel: its title ([limited]: shown dimmed), [content] below it, the two values [first] and [second]
 * with their actions ([onLeft], [onRight] get the value), the two buttons [onFirst] and [onSecond], and while
 * [dialogShown] a dialog that [onDone] closes. [page] is the panel's page number.
 */
@Composable
fun n(
    video: RoomVideoDto,
    limited: Boolean,
    first: State<*>,
    second: State<*>,
    dialogShown: Boolean,
    page: Int,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onLeft: (Any?) -> Unit,
    onRight: (Any?) -> Unit,
    onDone: () -> Unit,
    content: ComposableLambda,
) {
    Column(Modifier.padding(4.dp)) {
        Text(video.title.orEmpty(), style = MaterialTheme.typography.labelMedium,
            color = if (limited) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.onSurface)
        content(currentComposer, 0)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${first.value}", Modifier.clickable { onLeft(first.value) }.padding(4.dp))
            Text("${second.value}", Modifier.clickable { onRight(second.value) }.padding(4.dp))
            TextButton(onClick = onFirst) { Text("◀") }
            Text("$page")
            TextButton(onClick = onSecond) { Text("▶") }
        }
    }
    if (dialogShown) AlertDialog(
        onDismissRequest = onDone,
        confirmButton = { TextButton(onClick = onDone) { Text("Tamam") } },
        text = { Text(video.title.orEmpty()) },
    )
}

/** Whether [state]'s flag is up (ButtonComposable kind 3 draws its button enabled while it is not). */
fun i(state: State<*>): Boolean = state.value == true

/** The room's video now on, by its title ([viewModel]'s videoState), a tap running [onClick] while [enabled] (ComposeActionDispatcher kind 0). */
@Composable
fun e(viewModel: RoomViewModel, enabled: Boolean, onClick: () -> Unit) {
    val video = viewModel.videoState.collectAsState().value?.video ?: return
    Text("🎬 " + video.title.orEmpty(), Modifier.clickable(enabled = enabled, onClick = onClick).padding(4.dp), style = MaterialTheme.typography.labelMedium)
}

/** A menu row: [icon], [title] over [subtitle]; a tap runs [onClick] (SwitchLambda kind 1). */
@Composable
fun q(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Column(Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
        }
    }
}

/** The video's position in [position] of [duration] as a bar; a drag hands the new position to [onSeek] while [enabled] (ComposeDispatchA kind 0). */
@Composable
fun o(position: State<*>, duration: State<*>, enabled: Boolean, onSeek: (Float) -> Unit, modifier: Modifier) {
    val total = (duration.value as? Number)?.toFloat() ?: 0f
    val at = (position.value as? Number)?.toFloat() ?: 0f
    androidx.compose.material3.Slider(if (total > 0f) (at / total).coerceIn(0f, 1f) else 0f, { onSeek(it * total) }, modifier, enabled = enabled && total > 0f)
}

/** [q]'s row that runs [onClick] only while [enabled], dimmed otherwise (ComposeDispatchA kind 1). */
@Composable
fun r(icon: ImageVector, title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
    Box(if (enabled) Modifier else Modifier.alpha(0.4f)) { q(icon, title, subtitle) { if (enabled) onClick() } }
}

/**
 * An organisation application under review (ComposeDispatchA kind 4): its kind, name and status; while [enabled]
 * "Onayla" runs [onApprove], "Reddet" hands the typed reason to [onReject]; [onDismiss] closes it.
 */
@Composable
fun a(application: com.pelvalin.app.data.net.OrgApplicationDto, enabled: Boolean, onReject: (String) -> Unit, onApprove: () -> Unit, onDismiss: () -> Unit) {
    var reason by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onApprove, enabled = enabled) { Text("Onayla") } },
        dismissButton = { TextButton(onClick = { onReject(reason) }, enabled = enabled && reason.isNotBlank()) { Text("Reddet") } },
        title = { Text("${application.kind} · ${application.name}") },
        text = {
            Column {
                Text("#${application.userId} · ${application.status}")
                androidx.compose.material3.OutlinedTextField(reason, { reason = it }, label = { Text("Red sebebi") })
            }
        },
    )
}

/** A button of [icon] and [label] that runs [onClick] while [enabled] (ComposeDispatchB kind 0). */
@Composable
fun p(icon: ImageVector, label: String, enabled: Boolean, onClick: () -> Unit = {}) {
    TextButton(onClick = onClick, enabled = enabled) {
        Icon(icon, null)
        Text(label)
    }
}

/** A number with a step down and up: [onChange] gets the new value. */
@Composable
fun v(value: Int, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onChange(value - 1) }) { Text("−") }
        Text("$value")
        TextButton(onClick = { onChange(value + 1) }) { Text("+") }
    }
}

/**
 * The host's video bar in its own box (ComposeDispatchC kind 0): [B]'s "Video ekle" and add dialog, [onChanged]
 * handed the room's video once the dialog closed with it changed.
 */
@Composable
fun C(
    viewModel: RoomViewModel,
    api: LuckyApi,
    roomId: Long,
    isHost: Boolean,
    adding: Boolean,
    onAdd: () -> Unit,
    onChanged: (Any?) -> Unit,
    modifier: Modifier,
) {
    Box(modifier) {
        B(viewModel, api, roomId, isHost, adding, onAdd, { onChanged(null) }) { onChanged(viewModel.videoState.value?.video) }
    }
}
