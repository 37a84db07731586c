package app.auth

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.login.composableAs
import app.palette.PaletteTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.RoomVideoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The castle game's world map at [now] (ComposeLongLambda kind 0): the ring the game's server would send (the outside
 * Veltora game is not rebuilt, so it holds no castles or marches here), its view moved to the ring's centre by
 * [DualLaunchSuspend]'s two animators, drawn by [DrawCastleMarker].
 */
@Composable
fun MapScreen(now: Long, modifier: Modifier) {
    val ring = remember { CastleRingState(0f, 0f, 1000f, now, 0L, ArrayList<CastleSummary>(), ArrayList<Any>()) }
    val x = remember { Animatable(0f) }
    val y = remember { Animatable(0f) }
    LaunchedEffect(ring, block = DualLaunchSuspend(x, ring, y, null) as suspend CoroutineScope.() -> Unit)
    DrawCastleMarker(ring, now, -1L, x.value, y.value, modifier.fillMaxSize())
}

/**
 * The castle game's panel in a room in Tarzika mode, for its host (written: the first commit holds its pieces, not the
 * panel). Signed out of the game, its sign-in under the mode's title: the first commit's "E-posta" and "Şifre" labels
 * (ComposableSingletons), sent by the button (ActionRunner kind 0) or the keyboard (ContentBuilder kind 0) through
 * [loginTask], whose error shows below; the SessionHelper stand-in signs an e-mail in when the password is not empty.
 * Signed in, the game's name, its world map (ComposeLongLambda kind 0) and the sign-out (ActionRunner2 kind 0, which
 * then sends the game's logout through [refreshToken]).
 */
@Composable
fun CastleModePanel() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val session = remember { mutableStateOf<Any?>(SessionHelper.loadSession(context)) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val email = remember { mutableStateOf<Any?>("") }
    val password = remember { mutableStateOf<Any?>("") }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        composableAs<@Composable () -> Unit>(ComposableSingletons2.thirdComposable)()
        val signedIn = session.value as SessionInfo?
        if (signedIn != null) {
            Text(signedIn.displayName, color = PaletteTheme.colors().text)
            ComposeLongLambda(System.currentTimeMillis(), Modifier.fillMaxWidth().height(240.dp), 0, 0).invoke(currentComposer, 0)
            val onSignedOut: (SessionInfo) -> Unit = { scope.launch { refreshToken({}, it) } }
            Button(ActionRunner2(0, scope, session, context, onSignedOut, signedIn), Modifier.fillMaxWidth()) { Text("Çıkış yap") }
            return@Column
        }
        OutlinedTextField(email.value as String, { email.value = it }, Modifier.fillMaxWidth(), label = composableAs(ComposableSingletons.emailComposable), singleLine = true)
        OutlinedTextField(
            password.value as String, { password.value = it }, Modifier.fillMaxWidth(), label = composableAs(ComposableSingletons.passwordComposable),
            visualTransformation = PasswordVisualTransformation(), singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { ContentBuilder(email, password, loading, error, session, context, scope)(this) }),
        )
        Button(ActionRunner(0, scope, loading, error, email, password, session, context), Modifier.fillMaxWidth(), enabled = loading.value != true) { Text("Giriş yap") }
        (error.value as String?)?.let { Text(it, color = PaletteTheme.danger) }
    }
}

/** The map's canvas (ComposeFloatLambda): [MapMarkerDrawer] over [ring] at [now] with its view on ([originX], [originY]), [selectedId]'s pin picked out. */
@Composable
fun DrawCastleMarker(ring: CastleRingState, now: Long, selectedId: Long, originX: Float, originY: Float, modifier: Modifier) {
    val measurer = rememberTextMeasurer()
    val style = TextStyle(color = Color.White, fontSize = 11.sp)
    Canvas(modifier, onDraw = MapMarkerDrawer(ring, null, originX, originY, now, selectedId, measurer, style.copy(fontWeight = FontWeight.Bold), style))
}

/** Moves the map's view across to the ring's centre (DualLaunchSuspend's X animator). */
class CastleXAnimator(private val x: Animatable<Float, AnimationVector1D>, private val ring: CastleRingState, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { x.animateTo(ring.cx) }
}

/** Moves the map's view down to the ring's centre (DualLaunchSuspend's Y animator). */
class CastleYAnimator(private val y: Animatable<Float, AnimationVector1D>, private val ring: CastleRingState, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { y.animateTo(ring.cy) }
}

/** A castle's card (ComposeDtoLambda kind 0): its name and level, title, alliance, power, and its VIP and shield marks. */
@Composable
fun ShowCastleCard(castle: CastleSummary) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text("${castle.name} · Sv. ${castle.level}" + (if (castle.vip) " · VIP" else "") + (if (castle.shielded) " · 🛡" else ""), color = Color.White, fontWeight = FontWeight.Bold)
        if (castle.title.isNotEmpty()) Text(castle.title, color = Color.White)
        if (castle.alliance.isNotEmpty()) Text("İttifak: ${castle.alliance}", color = Color.White)
        Text("Güç: ${castle.power}", color = Color.White)
    }
}

/** The room's video (ComposeDtoLambda kind 1, R8's b_2.c): its title, who posted it, and whether it plays. */
@Composable
fun RoomVideoCard(video: RoomVideoDto) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text((if (video.isPlaying) "▶ " else "⏸ ") + (video.title ?: video.videoId), color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1)
        video.author?.let { Text(it, color = Color.White, maxLines = 1) }
    }
}

/** A line of the castle mode's text (ComposeStringLambda kind 0). */
@Composable
fun ShowText(text: String) {
    Text(text, color = Color.White)
}
