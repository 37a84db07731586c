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
 * More of R8's b_2 composables, written from their restart lambdas: C (ComposeDispatchC kind 0), j (ComposeDispatchD kind 0),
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
