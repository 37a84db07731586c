/*
 * Renders a betting game screen in Jetpack Compose: a spinning prize wheel, a round status banner
 * with a countdown, recent rounds that open a fairness proof, a betting panel and a weighted prize
 * table, plus a game card, a history row and a games list. gameScreen collects GameUiState from a
 * GameViewModel and the balance from AppState, then hands that state to composables that hold no
 * game state of their own. Those composables send taps back through view model methods such as
 * pick, selectAmount and startBetRound. Prize weights are the prizes' count fields: both the
 * wheel's arcs and the table's percentages divide each count by the summed counts, so the segments
 * and the listed odds use the same shares. Round timing compares the server's closesAt time
 * against the device clock shifted by offsetMs from the UI state.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.actionRow
import app.feature.formatDateTime
import app.common.gameEmoji
import effects.SnackbarMessageEffect as messageEffect
import app.fairness.fairnessDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import app.room.search.LazyListContent
import app.nav.AppNavigator
import app.palette.PaletteTheme.getGoldBrush as goldBrush
import app.palette.palette
import app.palette.PaletteTheme
import app.palette.PaletteTheme.getDiagonalBrush as selectedBrush
import app.palette.PaletteTheme.successColor
import app.feature.EmptyState as errorState
import app.feature.formatGroupedNumber as formatAmount
import app.feature.formatCompactCount as formatShort
import app.feature.LoadingView as loadingState
import app.feature.PrimaryButton as primaryButton
import app.feature.DiamondBalance as balanceChip
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GameCurrentDto
import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.GameHistoryItem
import com.pelvalin.app.data.net.PrizeDto
import kotlinx.coroutines.delay
import java.time.OffsetDateTime
import java.util.Locale

// --------------------------------------------------------------- game screen

@Composable
fun gameScreen(
    state: AppState,
    code: String,
    actions: AppNavigator
) {
    // The key includes the game code, so each game gets its own view model in the store. Without
    // it, opening a second game would reuse the first game's model, because the factory lambda
    // runs only when no instance exists for the key.
    val viewModel: GameViewModel = viewModel(key = "game-$code") { GameViewModel(state, code) }
    val game by viewModel.state.collectAsState()
    val balance by state.balance.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    messageEffect(game.message, snackbar, viewModel::consumeMessage)
    val gameState = game.game
    // Only index 1 of the two-colour list is used here, at 45% alpha, fading into the palette
    // background over the gradient's three stops.
    val colors = colorsForGame(code)
    // Holds the round id whose fairness proof is open, and null means no dialog. A tap in
    // recentRounds sets it, and the dialog's dismiss callback sets it back to null.
    var proofRound by remember { mutableStateOf<Long?>(null) }
    proofRound?.let { roundId ->
        fairnessDialog(state, roundId) { proofRound = null }
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(colors[1].copy(alpha = 0.45f), palette().background, palette().background)
                )
            )
    ) {
        Column(Modifier.fillMaxSize()) {
            // Before the game loads, nameTr falls back to an empty string. localizedLabel still
            // returns fixed names for the wheel, roulette and box codes, so those titles show even
            // while loading.
            val name = localizedLabel(code, gameState?.nameTr ?: "")
            actionRow(name, actions::back) {
                balanceChip(balance) { actions.openWallet() }
            }
            // There are three cases. With no game and an error, the error view shows and retry
            // calls refresh. With no game and no error, the loading view shows. Once a game
            // exists, the content shows.
            if (gameState == null) {
                if (game.error != null) {
                    errorState(Icons.Filled.Warning, game.error.orEmpty(), actionLabel = "Tekrar dene", onAction = viewModel::refresh)
                } else {
                    loadingState(Modifier.fillMaxSize())
                }
            } else {
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    statusBanner(game)
                    Spacer(Modifier.height(12.dp))
                    // The current round's prizes win over the game's defaults when present.
                    val prizes = gameState.round?.prizes?.ifEmpty { gameState.prizes } ?: gameState.prizes
                    // The wheel takes 86% of the column width. resultKey is what starts the spin
                    // animation inside prizeBars.
                    prizeBars(prizes, game.resultKey, Modifier.fillMaxWidth(0.86f))
                    // The gold win banner appears only while the UI state carries a non-null win
                    // amount.
                    game.win?.let { win ->
                        Spacer(Modifier.height(12.dp))
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(18.dp))
                                .background(goldBrush())
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        ) {
                            Text(
                                "\uD83C\uDF89 Kazandın: \uD83D\uDC8E " + formatAmount(win),
                                color = Color.Black,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    // The callback opens the fairness dialog by storing the tapped round's id in
                    // proofRound.
                    recentRounds(gameState) { proofRound = it }
                    Spacer(Modifier.height(14.dp))
                    bettingPanel(gameState, game, viewModel)
                    Spacer(Modifier.height(14.dp))
                    prizeTable(gameState)
                    Spacer(Modifier.height(10.dp))
                    // take(16) shows at most the first 16 characters of the seed hash, and a
                    // shorter hash is shown whole.
                    gameState.round?.let { round ->
                        Text(
                            "Tur #${round.roundNo} · sunucu tohumu özeti ${round.serverSeedHash.take(16)}…",
                            color = palette().muted,
                            fontSize = 11.sp,
                            fontFamily = FontFamily.Monospace
                        )
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
        // The snackbar host is placed after the Column inside the Box, so it draws above the
        // scrolling content.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    }

    // The dialog stays up while askBirthDate is true. Its birthDate text is remembered inside this
    // branch, so it restarts empty each time the dialog reappears. The raw text goes to
    // submitBirthDate without any format check here.
    if (game.askBirthDate) {
        var birthDate by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = viewModel::dismissBirthDate,
            confirmButton = {
                TextButton(onClick = { viewModel.submitBirthDate(birthDate) }) { Text("Kaydet") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissBirthDate() }) { Text("Vazgeç") }
            },
            title = { Text("Doğum tarihin") },
            text = {
                OutlinedTextField(value = birthDate, onValueChange = { birthDate = it }, singleLine = true)
            },
            containerColor = palette().surface
        )
    }
}

@Composable
fun statusBanner(state: GameUiState) {
    // closesAt is null when the round or its time is missing or does not parse. In that case the
    // countdown stays at its initial 0.
    val closesAt = parseEpochMillis(state.game?.round?.closesAt)
    // Seconds left until the round closes, ticking once per second.
    val remaining by produceState(0L, closesAt, state.offsetMs, state.phase) {
        // The keys restart this producer whenever the close time, the clock offset or the phase
        // changes, which is what restarts the ticking after it has stopped.
        if (closesAt == null) return@produceState
        while (true) {
            // Adding offsetMs moves the device clock onto the same time base as closesAt before
            // subtracting.
            val now = System.currentTimeMillis() + state.offsetMs
            // Integer division truncates: 12,500 ms left gives 12, and a past close time gives a
            // negative value that is clamped to 0.
            value = ((closesAt - now) / 1000).coerceAtLeast(0L)
            // Once the count reaches zero the loop ends, and no further ticks happen until one of
            // the keys changes.
            if (value == 0L) break
            delay(1000)
        }
    }
    val (headline, detail) = when (state.phase) {
        GameState.Open -> {
            // A remaining value of 0 while Open shows the closing label. That also happens when
            // closesAt is null, because the producer never leaves its initial 0.
            val label = if (remaining > 0L) "$remaining sn" else "Kapanıyor"
            label to "Bahisler açık"
        }
        GameState.Locked -> "Çevriliyor…" to "Bahisler kapandı, sonuç bekleniyor"
        GameState.Result -> {
            val code = state.resultKey
            // The result is looked up only among the current round's prizes. If no prize matches,
            // the raw resultKey is shown, and a dash is shown when that is null too.
            val prize = state.game?.round?.prizes?.find { it.code == code }
            (prize?.let { prizeLabel(it) } ?: code ?: "—") to "Turun sonucu"
        }
        GameState.Loading -> "…" to ""
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(palette().surface)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(detail, color = palette().muted, style = MaterialTheme.typography.labelMedium)
            Text(
                headline,
                color = if (state.phase == GameState.Open) palette().text else palette().accent,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        // The bet column appears only for a positive myBet, so 0 hides it.
        if (state.myBet > 0L) {
            Column(horizontalAlignment = Alignment.End) {
                Text("Bu turdaki bahsin", color = palette().muted, style = MaterialTheme.typography.labelSmall)
                Text(
                    "\uD83D\uDC8E " + formatAmount(state.myBet),
                    color = palette().gold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

// --------------------------------------------------------------- prize table

@Composable
fun prizeTable(game: GameCurrentDto) {
    // This uses the same source rule as gameScreen: non-empty round prizes first, otherwise the
    // game's default prizes.
    val prizes = game.round?.prizes?.ifEmpty { game.prizes } ?: game.prizes
    // coerceAtLeast(1) keeps the division below defined for an empty list or all-zero counts,
    // which then show 0,00.
    val total = prizes.sumOf { p -> p.count }.coerceAtLeast(1)
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(palette().surface)
            .padding(16.dp)
    ) {
        Text("Ödül tablosu (açık ağırlıklar)", color = palette().text, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(8.dp))
        prizes.forEach { p ->
            Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                Text(
                    prizeLabel(p),
                    Modifier.weight(1f),
                    color = palette().text,
                    style = MaterialTheme.typography.bodyMedium
                )
                // For example, counts 1 and 3 give a total of 4, so the rows read %25,00 and
                // %75,00. The tr-TR locale writes a comma as the decimal separator.
                Text(
                    "%" + String.format(Locale.forLanguageTag("tr-TR"), "%.2f", 100.0 * p.count / total),
                    color = palette().muted,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The rate line is hidden when the value is 0 or negative. The division by 100 is integer
        // division, so 9650 shows as %96.
        if (game.targetRtpBp > 0) {
            Spacer(Modifier.height(6.dp))
            Text(
                "Hedef geri dönüş oranı %${game.targetRtpBp / 100}",
                color = palette().muted,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

// --------------------------------------------------------------- recent rounds

@Composable
fun recentRounds(game: GameCurrentDto, onRoundClick: (Long) -> Unit) {
    // With no recent rounds the whole section, including its heading, is left out.
    if (game.recent.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        Text(
            "Son turlar · kanıtı görmek için dokun",
            color = palette().muted,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(6.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // These chips are never drawn as selected. A tap passes roundId, not the roundNo shown
            // on the label.
            items(game.recent) { round ->
                betChip("#${round.roundNo}", false) { onRoundClick(round.roundId) }
            }
        }
    }
}

// --------------------------------------------------------------- prize bars

@Composable
fun prizeBars(prizes: List<PrizeDto>, resultCode: String?, modifier: Modifier) {
    // The total is clamped to 1 so an empty or all-zero prize list cannot divide by zero in the
    // arc sweep or the angle math.
    val total = prizes.sumOf { it.count }.coerceAtLeast(1)
    val rotation = remember { Animatable(0f) }
    // Spin the wheel so that the winning segment stops under the pointer.
    LaunchedEffect(resultCode) {
        // Segment centres are measured clockwise from the top, matching the drawing below.
        // Rotating the wheel by minus that angle brings the centre under the pointer.
        val index = prizes.indexOfFirst { it.code == resultCode }
        // A null result, or a code that is not in the list, leaves the wheel where it last
        // stopped.
        if (resultCode == null || index < 0) return@LaunchedEffect
        val before = prizes.take(index).sumOf { it.count }
        // For example, counts 2, 1, 1 give a total of 4. For index 1, before is 2, so the centre
        // is (2 + 0.5) × 90 = 225°.
        val center = (before + prizes[index].count / 2f) * 360f / total
        val current = rotation.value
        // Kotlin's float % keeps the sign of the dividend, hence the +360 and the second % to get
        // a value from 0 to under 360. In the example with current at 0, this gives (−225 % 360 +
        // 360) % 360 = 135.
        val offset = ((-center - current) % 360f + 360f) % 360f
        // Five extra full turns plus the offset, over 4 s. In the example the wheel ends at 1935°,
        // which is 135° modulo 360, putting the 225° centre at the top. The rotation accumulates
        // across rounds and is never reset.
        rotation.animateTo(current + 5 * 360f + offset, tween(4000, easing = FastOutSlowInEasing))
    }
    Box(modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
        Canvas(
            Modifier
                .fillMaxSize()
                .padding(10.dp)
                .clip(CircleShape)
                .border(6.dp, goldBrush(), CircleShape)
                .graphicsLayer { rotationZ = rotation.value }
        ) {
            // In drawArc, 0° points to three o'clock, so −90 starts the first segment at the top,
            // where the pointer is.
            var start = -90f
            prizes.forEachIndexed { index, prize ->
                val sweep = 360f * prize.count / total
                // The colours cycle, so a ninth prize reuses the first segment colour.
                drawArc(segmentColors[index % segmentColors.size], start, sweep, useCenter = true)
                start += sweep
            }
        }
        // The pointer is a separate Canvas outside the rotated layer, so it stays fixed at the top
        // while the wheel turns. Its triangle points downward into the wheel.
        Canvas(Modifier.align(Alignment.TopCenter).size(30.dp)) {
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, Color.White)
        }
    }
}

@Composable
fun bettingPanel(game: GameCurrentDto, state: GameUiState, viewModel: GameViewModel) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(palette().surface)
            .padding(16.dp)
    ) {
        // Pick mode offers the game's default prizes as choices, even when the round carries its
        // own prize list. The chip whose code equals state.option is highlighted.
        if (game.betMode == "pick") {
            Text("Seçimin", color = palette().muted, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.height(8.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(game.prizes) { prize ->
                    betChip(prizeLabel(prize), state.option == prize.code) { viewModel.pick(prize.code) }
                }
            }
            Spacer(Modifier.height(12.dp))
        }
        Text("Bahis miktarı", color = palette().muted, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(8.dp))
        // The amounts are 1×, 10×, 100× and 500× minBet, each capped at maxBet, with duplicates
        // removed. For example, minBet 10 and maxBet 2000 give 10, 100, 1000 and 2000, while
        // minBet 50 and maxBet 1000 give 50, 500 and 1000.
        val bets = listOf(game.minBet, 10 * game.minBet, 100 * game.minBet, game.minBet * 500)
            .map { it.coerceAtMost(game.maxBet) }
            .distinct()
        Row(Modifier, Arrangement.spacedBy(8.dp)) {
            bets.forEach { v -> betChip("\uD83D\uDC8E " + formatShort(v), state.amount == v) { viewModel.selectAmount(v) } }
        }
        Spacer(Modifier.height(14.dp))
        val label = when (state.phase) {
            GameState.Open -> "Bahis yap · \uD83D\uDC8E ${formatAmount(state.amount)}"
            GameState.Locked -> "Tur kilitli"
            GameState.Result -> "Sıradaki tur bekleniyor"
            GameState.Loading -> "Yükleniyor"
        }
        // The button is enabled only in the Open phase. In the other phases its label explains why
        // betting is unavailable.
        primaryButton(label, viewModel::startBetRound, Modifier.fillMaxWidth(), state.phase == GameState.Open, state.placing)
    }
}

@Composable
fun historyRow(item: GameHistoryItem) {
    // Any positive payout counts as a win and adds a second, green amount line.
    val win = item.payout > 0
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(palette().surface)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(gameEmoji(item.gameCode), fontSize = 24.sp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(
                localizedLabel(item.gameCode, item.gameCode),
                color = palette().text,
                style = MaterialTheme.typography.titleSmall
            )
            // The pending and refunded statuses replace the outcome text. Every other status shows
            // the outcome, or a dash when it is null.
            val outcome = when {
                item.status == "pending" -> "Sonuç bekleniyor"
                item.status == "refunded" -> "İade edildi"
                else -> "Sonuç: ${item.outcome ?: "—"}"
            }
            Text(
                "$outcome · ${formatDateTime(item.createdAt)}",
                color = palette().muted,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // The stake is always shown as a deduction, and the payout appears below it only for a
            // win.
            Text("−" + formatAmount(item.amount), color = palette().text, style = MaterialTheme.typography.labelLarge)
            if (win) Text("+" + formatAmount(item.payout), color = successColor, style = MaterialTheme.typography.labelLarge)
        }
    }
}

@Composable
fun betChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // The clip comes before background and clickable, so both the fill and the touch ripple follow
    // the rounded corners.
    Box(
        Modifier
            .clip(RoundedCornerShape(14.dp))
            .then(
                if (selected) Modifier.background(selectedBrush())
                else Modifier.background(palette().surfaceHigh)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Text(
            label,
            color = Color.White,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

// --------------------------------------------------------------- ui helpers

val segmentColors = listOf(
    Color(0xFF7B2FF7), Color(0xFFFF3D8B), Color(0xFF00B4DB), Color(0xFFF7971E),
    Color(0xFF11998E), Color(0xFFEE0979), Color(0xFF4A00E0), Color(0xFFFFC247)
)

@Composable
fun gameCard(game: GameDto, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(150.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.linearGradient(colorsForGame(game.code)))
            .clickable(onClick = onClick)
    ) {
        // The large game emoji sits at the card's right edge, and the text column is drawn over
        // the left side.
        Text(gameEmoji(game.code), Modifier.align(Alignment.CenterEnd).padding(end = 18.dp), fontSize = 92.sp)
        Column(Modifier.align(Alignment.CenterStart).padding(20.dp)) {
            Text(
                localizedLabel(game.code, game.nameTr),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Her ${game.roundSeconds} sn yeni tur",
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Bahis \uD83D\uDC8E ${formatShort(game.minBet)} – ${formatShort(game.maxBet)}",
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(10.dp))
            Box(
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(horizontal = 18.dp, vertical = 7.dp)
            ) {
                Text("Oyna", color = Color.Black, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
fun gamesList(state: AppState, actions: AppNavigator, showBack: Boolean) {
    // With no key, this owner keeps a single list view model across recompositions.
    val viewModel: GameStateViewModel = viewModel { GameStateViewModel(state) }
    val games by viewModel.state.collectAsState()
    val balance by state.balance.collectAsState()
    // A Unit key runs the load once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadGamesAndHistory() }
    Column(Modifier.fillMaxSize().background(PaletteTheme.transitionBrush)) {
        actionRow("Oyunlar", if (showBack) actions::back else null, showBack) {
            balanceChip(balance) { actions.openWallet() }
        }
        // The first commit's list (LazyListContent kind 8): the fair-play notice that opens the limits, the games (or
        // the loading, error or empty item), then the account's past bets under "Son bahislerim".
        val shown = remember { mutableStateOf<Any?>(null) }.apply { value = games }
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(actions) { LazyListContent(shown, actions, 8) as LazyListScope.() -> Unit },
        )
    }
}

/**
 * Every code other than wheel and box gets the same fallback pair, and gameScreen reads only the
 * second colour of the pair.
 */
fun colorsForGame(code: String): List<Color> = when (code) {
    "wheel" -> listOf(Color(0xFFFF3D8B), Color(0xFF7B2FF7))
    "box" -> listOf(Color(0xFFF7971E), Color(0xFFEE0979))
    else -> listOf(Color(0xFF11998E), Color(0xFF0083B0))
}

/**
 * Codes without a fixed name show the fallback. historyRow passes the code itself as the fallback.
 */
fun localizedLabel(code: String, fallback: String): String = when (code) {
    "wheel" -> "Çarkıfelek"
    "roulette" -> "Rulet"
    "box" -> "Kutu Aç"
    else -> fallback
}

/**
 * Both the lose code and a zero amount show as empty. Otherwise a blank label falls back to the
 * prize code.
 */
fun prizeLabel(p: PrizeDto): String {
    if (p.code == "lose" || p.amount == 0) return "Boş"
    return p.label.ifBlank { p.code }
}

/**
 * Any parse failure, including a string without an offset, yields null instead of throwing, and
 * callers treat null as having no close time.
 */
fun parseEpochMillis(iso: String?): Long? = iso?.let {
    try { java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli() } catch (_: Throwable) { null }
}
