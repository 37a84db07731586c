package app.feed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.feature.VitrinUi
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.UserAvatar
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PlanetUserDto
import kotlinx.coroutines.CoroutineScope

/** The main screen's tab pages that live in the feed package. */
object HomeScreens {
    /** The rooms the home's pages share; PlanetSideEffect reads it first. */
    @JvmField
    val rooms: List<Any> = emptyList()

    /** The home's bar (ComposeWrapper's last kind): the app's name, its back running [onBack]. */
    @JvmStatic
    @Composable
    fun TopBar(appState: AppState, onBack: () -> Unit) = app.components.TopBar("Pelvalin", onBack)

    /** The app's languages in a row (ComposeCallWrapper's default kind); a tap loads that language. */
    @JvmStatic
    @Composable
    fun LanguageBar() {
        val context = androidx.compose.ui.platform.LocalContext.current
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(app.resources.Translations.supportedLanguages) { (code, name) ->
                Text(name, Modifier.clickable { app.resources.Translations.loadLanguage(context, code) }.padding(8.dp))
            }
        }
    }

    /**
     * A colour theme's chip (app.room.ComposeActionDispatcher kind 8): [theme]'s name on its own background colour, ● while
     * [selected]; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun ModeChip(theme: app.palette.AppTheme, selected: Boolean, onClick: () -> Unit) {
        val palette = theme.palette()
        Text(
            (if (selected) "● " else "") + theme.code,
            Modifier.background(androidx.compose.ui.graphics.Color(palette.background.toULong()), androidx.compose.foundation.shape.RoundedCornerShape(50))
                .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
            color = androidx.compose.ui.graphics.Color(palette.text.toULong()),
        )
    }

    /** [users] in a row that scrolls sideways, each as avatar over name; a tap hands the user to [onUserClick]. */
    @JvmStatic
    @Composable
    fun UserCarousel(users: List<PlanetUserDto>, onUserClick: (PlanetUserDto) -> Unit, modifier: Modifier) {
        LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            items(users, key = { it.userId }) { user ->
                Column(Modifier.width(64.dp).clickable { onUserClick(user) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    UserAvatar(user.avatarUrl, user.displayName, 52f)
                    Text(user.displayName, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    /** The planet's orbits, inner to outer, as the first commit's [Orbit] holds them: share of the planet's half-size, turns a minute, start in degrees, users it carries. */
    private val planetOrbits = listOf(Orbit(0.3f, 1f, 0f, 4), Orbit(0.6f, 0.6f, 45f, 8), Orbit(0.9f, 0.4f, 20f, 12))

    /**
     * The planet's users (SwitchFunction2 kind 28), written from the first commit's pieces beside it: the best matches
     * first ([PlanetScoreComparator]) on the inner [Orbit]s, the orbits turning on their own and by a sideways drag
     * ([PointerHandler] kind 1), over a sky of [Star]s. A user on the near side ([VisibilityCheck]) is drawn whole and a
     * tap hands them to [onUserClick]; one on the far side is small and dim.
     */
    @JvmStatic
    @Composable
    fun PlanetSphere(users: List<PlanetUserDto>, onUserClick: (PlanetUserDto) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val ranked = remember(users) { users.sortedWith(PlanetScoreComparator() as Comparator<PlanetUserDto>) }
        val turn = remember { mutableFloatStateOf(0f) }
        val stars = remember { Random(7).let { r -> List(40) { Star(r.nextFloat(), r.nextFloat(), 1f + 2f * r.nextFloat(), r.nextBoolean()) } } }
        val transition = rememberInfiniteTransition()
        val twinkle = transition.animateFloat(0.3f, 1f, infiniteRepeatable(tween(1200), RepeatMode.Reverse))
        BoxWithConstraints(Modifier.fillMaxWidth().height(220.dp).pointerInput(Unit, PointerHandler(turn, 1))) {
            val halfWidth = maxWidth / 2
            val halfHeight = maxHeight / 2
            Canvas(Modifier.fillMaxSize()) {
                stars.forEach { drawCircle(Color.White, it.size, Offset(it.x * size.width, it.y * size.height), if (it.twinkles) twinkle.value else 1f) }
                planetOrbits.forEach {
                    val orbitSize = Size(size.width * it.ratio, size.height * it.ratio * 0.5f)
                    drawOval(Color.White.copy(alpha = 0.25f), Offset((size.width - orbitSize.width) / 2, (size.height - orbitSize.height) / 2), orbitSize, style = Stroke(1f))
                }
            }
            var first = 0
            planetOrbits.forEach { orbit ->
                val spin = transition.animateFloat(0f, 1f, infiniteRepeatable(tween((60_000 / orbit.speed).toInt(), easing = LinearEasing)))
                ranked.drop(first).take(orbit.slots).forEachIndexed { slot, user ->
                    val own = Math.toRadians(orbit.phaseDeg + slot * 360.0 / orbit.slots)
                    val near by remember(spin, own) { derivedStateOf { VisibilityCheck(spin, turn, sin(own).toFloat(), cos(own).toFloat()).invoke() as Boolean } }
                    val angle = spin.value * 2f * PI.toFloat() + turn.floatValue + own.toFloat()
                    Box(
                        Modifier.align(Alignment.Center)
                            .offset(halfWidth * orbit.ratio * sin(angle), halfHeight * orbit.ratio * 0.5f * cos(angle))
                            .zIndex(if (near) 1f else 0f).alpha(if (near) 1f else 0.4f)
                            .semantics(mergeDescendants = true) { contentDescription = user.displayName }
                            .then(if (near) Modifier.clickable { onUserClick(user) } else Modifier),
                    ) { UserAvatar(user.avatarUrl, user.displayName, if (near) 40f else 26f) }
                }
                first += orbit.slots
            }
        }
    }

    /**
     * The first tab, "Dünya": the users online now, as PlanetViewModel loads them (LuckyApi's
     * discover/planet). A user who is in a room opens that room; anyone else is selected, and the selection opens their
     * profile (PlanetSideEffect).
     * onNavigate is the pager's section callback, which this list does not use.
     */
    @JvmStatic
    @Composable
    fun HomeScreen(appState: AppState, navigator: AppNavigator, onNavigate: (Any?) -> Unit, onPageSelected: (Int) -> Unit) {
        val viewModel = viewModel { PlanetViewModel(appState) }
        val stateHolder = viewModel.state.collectAsState()
        val state by stateHolder
        LaunchedEffect(viewModel) { viewModel.fetchPlanets() }
        // A selected user's profile opens through the first commit's PlanetSideEffect, which clears the selection.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.selected) { (PlanetSideEffect(stateHolder, viewModel, navigator, null) as suspend CoroutineScope.() -> Unit)(this) }
        // The showcase's world view (the first commit's VitrinLoader): in its poster mode ("afis") the world's posters
        // lead the tab, a poster's menu target going to the main screen's router (onPageSelected: RoomStateHandler).
        val context = LocalContext.current
        val vitrin = remember { mutableStateOf<VitrinGorunumDto?>(null) }
        val posters = remember { mutableStateOf<List<BannerDto>>(emptyList()) }
        LaunchedEffect(appState) { VitrinLoader(appState, context, vitrin, posters) }
        Column(Modifier.fillMaxSize()) {
            Text("Dünya · ${state.onlineCount} çevrimiçi", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
            @Suppress("UNCHECKED_CAST")
            if (vitrin.value?.mode == "afis") {
                VitrinUi.renderPosters(posters.value, Modifier.fillMaxWidth().height(140.dp).padding(horizontal = 16.dp)) { (onPageSelected as (Any?) -> Unit)(it) }
            }
            val error = state.error
            if (state.loading && state.items.isEmpty()) {
                CircularProgressIndicator(Modifier.padding(16.dp))
            } else if (error != null && state.items.isEmpty()) {
                Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
            val onUser = remember(viewModel, navigator) {
                { user: PlanetUserDto -> (user.liveRoomId ?: user.inRoomId)?.let(navigator::openRoom) ?: viewModel.setSelectedUser(user, false) }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // The planet over the list: the same users, the best matches nearest.
                item { PlanetSphere(state.items, onUser) }
                items(state.items, key = { it.userId }) { user ->
                    val roomId = user.liveRoomId ?: user.inRoomId
                    // A user's tap is the first commit's UserAction, which hands the user to onUser.
                    @Suppress("UNCHECKED_CAST")
                    val onTap = remember(onUser, user) { UserAction(onUser, user, 0) } as () -> Unit
                    ListItem(
                        headlineContent = { Text(user.displayName) },
                        supportingContent = { Text(if (roomId != null) "Odada" else user.presence) },
                        modifier = Modifier.clickable(onClick = onTap),
                    )
                }
            }
        }
    }
}
