/*
 * Holds top-level helpers for the login screens: Compose pieces (a crossfade, guest-login and
 * sign-up buttons, an SVGA animation, a closable dialog), a NavHostController factory, and non-UI
 * utilities. crossfadeContent turns a Boolean into a Transition and hands it to AnimatedItemList,
 * which keeps every state still fading on screen. The two buttons both read an AppState and hand
 * their actions to runner objects built with a numeric kind. The Parcel writers share one framing
 * scheme: writeHeader, then the payload, then finishHeader with the position writeHeader returned,
 * so every field carries its own byte length.
 */
@file:JvmName("ComposeHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.login

import app.social2.ErrorEventBus
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.AlertDialog
import app.ui.screen.ScreenContent
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.autofill.contentHints
import androidx.media3.common.util.ParsableByteArray
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.components.GradientButton
import app.family.DialogBody
import app.palette.PaletteTheme
import app.image.painter.LambdaDispatcher
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelvalin.app.AppState
import app.auth.ActionRunner2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable

fun borderStroke(color: Color, width: Dp): BorderStroke =
    BorderStroke(width, SolidColor(color))

/**
 * Builds a ContentType from a single hint string; toStringArray reads the hints back.
 */
fun wrapSingletonSet(
    value: String
): ContentType =

    ContentType(value)

@Composable
fun crossfadeContent(
    targetState: Boolean,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    label: String = "Crossfade",
    content: @Composable (Boolean) -> Unit
) {

    // The label names the transition in Compose tooling; no contentKey is passed, so each Boolean
    // state keys itself.
    val transition = updateTransition(targetState, label)
    transition.AnimatedItemList(
        modifier = modifier,
        animationSpec = animationSpec,
        content = content
    )

}

/**
 * Crossfades between the states of this Transition by stacking one Box per state still on screen,
 * each with its own alpha animation. For example, with A shown and target B, the list becomes [A,
 * B] and A fades to 0 while B fades to 1. Once the transition settles at B, the list shrinks to
 * [B] and the cached content is rebuilt.
 */
@Composable
fun <T> Transition<T>.AnimatedItemList(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    contentKey: (T) -> Any? = { it },
    content: @Composable (T) -> Unit
) {
    // The display order of the live states; later entries are composed later and so draw on top.
    val itemList = remember { mutableStateListOf<T>().apply { add(currentState) } }
    // Caches one composable per state so the alpha animations are built once per change of target,
    // not on every recomposition.
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

    // Once the transition has settled, drop every item except the target.
    if (currentState == targetState) {
        // Only mutates when something else is left, so a settled single-item list doesn't clear
        // the map on every pass.
        if (itemList.size != 1 || itemList[0] != targetState) {
            itemList.removeAll { it != targetState }
            contentMap.clear()
        }
    }

    // Clearing the map at 119 also lands here, so a settled transition rebuilds its content for
    // the lone target.
    if (!contentMap.containsKey(targetState)) {
        itemList.indexOf(targetState).let {
            if (it == -1) {
                itemList.add(targetState)
            } else {
                // Reassigns the equal entry in place, which keeps its position in the drawing
                // order.
                itemList[it] = targetState
            }
        }
        // Every entry is rebuilt, because each lambda captures the state it fades for.
        contentMap.clear()
        itemList.forEach { stateForContent ->
            contentMap[stateForContent] = {
                val alpha by animateFloat(transitionSpec = { animationSpec }) {
                    // The animateFloat lambda receives the transition's states, so an item sits at
                    // full alpha only while it is the state being shown or targeted.
                    if (it == stateForContent) 1f else 0f
                }
                Box(modifier = Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }

    Box(modifier = modifier) {
        itemList.forEach { stateForContent ->
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}

@Composable
fun guestLoginButton(
    state: AppState,
    onDone: () -> Unit
) {
    // Collected as state, so a config that arrives later recomposes this and can make the button
    // appear.
    val config = state.configState.collectAsState().value
    // No config known (the splash's read failed): the first commit's LoadAppConfigCoroutine reads it once more.
    if (config == null) LaunchedEffect(Unit) { LoadAppConfigCoroutine(state) }
    // The Spacer and button are emitted only when guestLogin is exactly true; a missing auth
    // section hides them.
    if (config?.auth?.guestLogin != true) return

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Drives the button's loading indicator and is reset by the failure handler.
    val isBusy = remember { mutableStateOf(false) }

    Spacer(modifier = Modifier.height(12.dp))

    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFF11998E),
            Color(0xFF38EF7D)
        )
    )

    GradientButton(
        text = "Misafir olarak gir",
        // The first commit's guest entry, app.auth.ActionRunner2 kind 7: one login at a time, then onDone. The saved
        // session drops this button, and its scope with it, before onDone runs (on the main thread, as the login's answer
        // may come on another); a failure frees the button, and is shown here unless guestLoginFlow has told it already.
        onClick = remember(state, onDone) {
            // Any uncaught failure clears isBusy so the button can be pressed again;
            // GuestLoginRefused only skips the toast.
            val failed = CoroutineExceptionHandler { _, err ->
                if (err !is AppState.GuestLoginRefused) Toast.makeText(
                    context,
                    "Misafir girişi başarısız: ${err.message ?: "Bilinmeyen hata"}",
                    Toast.LENGTH_LONG
                ).show()
                isBusy.value = false
            }
            // NonCancellable takes the Job slot of the context, so work started here is not
            // cancelled when the composition's scope is.
            ActionRunner2(7, CoroutineScope(scope.coroutineContext + Dispatchers.Main + NonCancellable + failed), isBusy, context, state, onDone)
        },
        modifier = Modifier.fillMaxWidth(),
        loading = isBusy.value,
        brush = gradientBrush
    )
}

@Composable
fun signUpButton(
    state: AppState,
    onUyeOl: () -> Unit
) {

    val showDialog = remember { mutableStateOf(false) }
    // The first commit's StateCollector kind 0: each guest event (a guest hit a member-only action) shows the dialog.
    LaunchedEffect(Unit) {
        // The effect is started before the early return below, so events are still collected while
        // the dialog is hidden.
        ErrorEventBus.events.collect(StateCollector(0, showDialog))
    }
    // The scope, colour and dialog are only composed while showDialog is true.
    if (!showDialog.value) return

    val scope = rememberCoroutineScope()
    val containerColor = PaletteTheme.palette.surface

    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        // The first commit's guest "Üye ol" (ScreenContent kind 3): closes the dialog, ends the guest session
        // (LogoutWorker) and goes on to the sign-up.
        confirmButton = { remember(scope, state, onUyeOl) { ScreenContent(3, showDialog, scope, state, onUyeOl) }() },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) {
                Text("Kapat")
            }
        },
        title = { Text("Üye ol") },
        text = { Text("Üye olarak devam etmek ister misin?") },
        containerColor = containerColor
    )

}

@Composable
fun svgaImage(
    url: String,
    size: Dp,
    modifier: Modifier,
    loop: Boolean
) {
    val context = LocalContext.current
    // Keyed by url, so a new URL starts from null and the box stays empty until that URL's entity
    // is set.
    val svgaVideoEntity = remember(url) { mutableStateOf<SVGAVideoEntity?>(null) }

    // The first commit's load (LambdaDispatcher kind 27): one decode per URL, cached; the disposer stops a late
    // load from writing into the state holder discarded by remember(url).
    DisposableEffect(url) { LambdaDispatcher(context, url, svgaVideoEntity, 27).invoke(this) as DisposableEffectResult }

    // The box takes only the requested height; the animation view centred in it is sized
    // separately.
    Box(modifier = modifier.height(size), contentAlignment = Alignment.Center) {
        val entity = svgaVideoEntity.value
        if (entity != null) {
            // The animation is drawn larger than the box it sits in.
            AndroidView(
                factory = { SVGAImageView(it) },
                modifier = Modifier.requiredSize(size * 1.62f),
                onRelease = { it.stopAnimation(true) },
                update = { view ->
                    view.loops = if (loop) 0 else 1
                    view.setVideoItem(entity)
                    view.startAnimation()
                }
            )
        }
    }
}

/** svgaImage as the decompiled bodies call it: the size in dp as a Float, with their composer. */
fun svgaImage(url: String, size: Float, modifier: Modifier, loop: Boolean, composer: Composer, changed: Int) =
    invokeComposable(composer) { svgaImage(url, size.dp, modifier, loop) }

@Composable
fun dialogWithClose(
    text: String,
    onKapat: () -> Unit
) {

    // Keeps the body's close action pointing at the newest onKapat without rebuilding the dialog
    // content.
    val currentOnKapat = rememberUpdatedState(onKapat)

    // Dismissal outside the body calls the onKapat captured in this composition.
    Dialog(onKapat, DialogProperties()) {
        DialogBody(text) { currentOnKapat.value.invoke() }
    }
}

fun createNavController(
    context: Context
): NavHostController {

    val builder = NavHostController(context)
    val registry = builder.navigatorProvider
    // Registers the graph, composable and dialog navigators so graphs with Compose screens and
    // dialog destinations can be set on this controller; the graph navigator is given the same
    // provider it is added to.
    registry.addNavigator(ComposeNavGraphNavigator(registry))
    builder.navigatorProvider.addNavigator(ComposeNavigator())
    builder.navigatorProvider.addNavigator(DialogNavigator())
    return builder

}

/**
 * Any character at or above code 128 counts, letter or not; "é" and "€" both return true, "123"
 * and an empty string return false.
 */
fun containsLetter(text: String): Boolean =

    text.any { character ->
        character.code >= 128 || Character.isLetter(character)
    }

fun resetState(state: ContextMenuState) {
    state.status = ContextMenuState.Status.Closed
}

fun equalsLong(l: Long, l2: Long): Boolean {
    return l == l2
}

fun toStringArray(contentType: ContentType): Array<String> =

    contentType.contentHints

// Reads the 33-bit PCR of a transport stream packet, or returns the unset time.
fun readPacketId(packet: ParsableByteArray, startOfPacket: Int, pid: Int): Long {
    packet.setPosition(startOfPacket)
    // Fewer than five bytes can't hold the four-byte header plus the adaptation field length.
    if (packet.bytesLeft() < 5) return -9223372036854775807L
    val flags = packet.readInt()
    // A packet with this flag set yields no time.
    if ((flags and 0x800000) != 0) return -9223372036854775807L
    // Bits 8 to 20 of the header hold the 13-bit PID; a packet for another PID yields no time.
    if (((flags and 0x1FFF00) shr 8) != pid) return -9223372036854775807L
    // Needs the adaptation-field flag, a field length of at least 7, seven bytes left, and the PCR
    // flag in the field's flag byte.
    if ((flags and 32) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() and 16) == 16) {
        // Six bytes are read, but only the first five and the top bit of the fifth form the 33-bit
        // base.
        val bytes = ByteArray(6)
        packet.readBytes(bytes, 0, 6)
        // Bytes 0 to 3 give 32 bits shifted up by one, and the top bit of byte 4 fills bit 0;
        // bytes 0, 0, 0, 1, 0x80 give 2 + 1 = 3.
        return (bytes[0].toLong() and 255).shl(25)
            .or((bytes[1].toLong() and 255).shl(17))
            .or((bytes[2].toLong() and 255).shl(9))
            .or((bytes[3].toLong() and 255).shl(1))
            .or((bytes[4].toLong() and 255) shr 7)
    }
    return -9223372036854775807L
}

fun Long.cornerRadiusToString(): String {
    // The upper 32 bits are the x radius as float bits and the lower 32 bits the y radius.
    val x = Float.fromBits((this shr 32).toInt())
    val y = Float.fromBits((this and 0xFFFFFFFFL).toInt())
    // Equal radii print in the circular form; both at 4f give "CornerRadius.circular(4.0)".
    return if (x == y) "CornerRadius.circular(${x.toStringAsFixed(1)})"
    else "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
}

// Attaches the supplied causes to the throwable unless they were attached already.
fun addSuppressedCauses(
    cause: Throwable,
    supplier: () -> List<Any?>
): Boolean {
    // An earlier DiagnosticComposeException among the suppressed ones stops a second one from
    // being attached.
    if (cause.suppressedExceptions.any { it is DiagnosticComposeException }) return false

    var extraCause: Throwable? = null
    var added = false
    try {
        // An empty list attaches nothing and returns false.
        val causes = supplier()
        added = causes.isNotEmpty()
        if (added) {
            extraCause = DiagnosticComposeException(ComposeStackTrace(causes as List<ComposeStackTraceFrame>, false))
        }
    } catch (e: Throwable) {
        // A failing supplier is itself attached as suppressed, and the call returns false because
        // added was never set.
        extraCause = e
    }

    extraCause?.let {
        cause.addSuppressed(it)
    }
    return added
}

fun writeBundle(
    parcel: Parcel,
    id: Int,
    bundle: Bundle?
) {
    // A null value writes nothing at all, so the field is simply absent, not written as empty.
    if (bundle == null) return
    val start = writeHeader(parcel, id)
    parcel.writeBundle(bundle)
    finishHeader(parcel, start)
}

fun writeByteArray(
    parcel: Parcel,
    id: Int,
    bytes: ByteArray?
) {
    if (bytes == null) return
    val start = writeHeader(parcel, id)
    parcel.writeByteArray(bytes)
    finishHeader(parcel, start)
}

fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) return
    val pos = writeHeader(parcel, id)
    parcelable.writeToParcel(parcel, flags)
    finishHeader(parcel, pos)
}

fun writeString(parcel: Parcel, id: Int, value: String?) {
    if (value == null) return
    val start = writeHeader(parcel, id)
    parcel.writeString(value)
    finishHeader(parcel, start)
}

fun writeParcelableArray(
    parcel: Parcel,
    id: Int,
    parcelables: Array<out Parcelable?>?,
    flags: Int
) {
    if (parcelables == null) return
    val pos = writeHeader(parcel, id)
    val n = parcelables.size
    // The element count is written first, then one length-prefixed entry per element.
    parcel.writeInt(n)
    var i = 0
    while (i < n) {
        val item = parcelables[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            // The 1 is only a placeholder: it is overwritten with the element's byte length, so a
            // null element reads as length 0 and a 12-byte element as 12.
            val sizePos = parcel.dataPosition()
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            item.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            parcel.setDataPosition(sizePos)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }
        i++
    }
    finishHeader(parcel, pos)
}

fun writeParcelableList(
    parcel: Parcel,
    id: Int,
    list: List<Parcelable?>?
) {
    if (list == null) return
    val pos = writeHeader(parcel, id)
    val n = list.size
    parcel.writeInt(n)
    var i = 0
    while (i < n) {
        val item = list[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            val sizePos = parcel.dataPosition()
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            // Unlike writeParcelableArray, elements here are always written with flags 0.
            item.writeToParcel(parcel, 0)
            val end = parcel.dataPosition()
            parcel.setDataPosition(sizePos)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }
        i++
    }
    finishHeader(parcel, pos)
}

// Writes a field header with a size placeholder and returns the position after it.
fun writeHeader(parcel: Parcel, id: Int): Int {
    // The id stays in the low 16 bits and the high 16 bits are all set; id 2 gives 0xFFFF0002,
    // followed by a zero length placeholder.
    parcel.writeInt(id or 0xFFFF0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

// Fills in the size placeholder written by writeHeader.
fun finishHeader(parcel: Parcel, start: Int) {
    val n = parcel.dataPosition()
    // The length int sits in the four bytes just before start; with start 8 and 20 payload bytes,
    // 20 is written at position 4 and the position returns to 28.
    parcel.setDataPosition(start - 4)
    parcel.writeInt(n - start)
    parcel.setDataPosition(n)
}

fun writeTwoShorts(parcel: Parcel, id: Int, size: Int) {
    // Packs the id into the low 16 bits and the size into the high 16; id 3 and size 4 give
    // 0x00040003.
    parcel.writeInt(id or (size shl 16))
}
