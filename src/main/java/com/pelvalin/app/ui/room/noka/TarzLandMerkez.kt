/*
 * Shows the TaRZLand hub screen. It polls the server overview every 20 seconds and draws the
 * user's tree, today's drop tasks, a ranking and the trees in open rooms. TarzLandMerkezScreen
 * keeps three remembered states: the latest TlMerkezDto, an error text and a running flag. The
 * LaunchedEffect loop writes the first two, and the body reads them on each recomposition. Until
 * an overview arrives, only the header and a loading or error line appear. After that, each part
 * is a drawSection card built from progressBar, actionButton, queueCard and roomCard. Taps go
 * through AppNavigator, and the tree button starts nokaOdamiAc behind the running flag.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TlGorevDto
import com.pelvalin.app.data.net.TlMerkezDto
import com.pelvalin.app.data.net.TlMerkezOdaDto
import com.pelvalin.app.data.net.TlSiraDto
import app.feature.UserAvatar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.nav.AppNavigator

/**
 * Palette for the screen's backgrounds, text, bars and buttons. Each value is used directly by the
 * composables below, so changing one recolours every place that uses it.
 */
private val colorSoftGreen = Color(0xFF8FD3F4)

private val colorCream = Color(0xFFD9F2B4)

private val colorSand = Color(0xFF7CC576)

private val colorMint = Color(0xFF3E9B4F)

private val colorTeal = Color(0xFF1F5E2E)

private val colorSage = Color(0xFF8B5A2B)

private val colorGold = Color(0xFF5C3A1A)

private val colorIvory = Color(0xFFFFF8E7)

private val colorOlive = Color(0xFF2E9BE6)

private val colorPeach = Color(0xFFE0A100)

/**
 * Six tree images ordered by growth stage. treeDrawable picks one of them for the hub card, the
 * ranking rows and the room rows.
 */
private val treeImageIds: List<Int> = listOf(
    R.drawable.tl_agac_1,
    R.drawable.tl_agac_2,
    R.drawable.tl_agac_3,
    R.drawable.tl_agac_4,
    R.drawable.tl_agac_5,
    R.drawable.tl_agac_6
)

/**
 * Stage is 1-based, so one is subtracted and the index is clamped to 0..5. Stage 3 gives index 2,
 * stage 0 or any negative stage gives the first image, and stage 9 gives the sixth, so no stage
 * can index outside the list.
 */
private fun treeDrawable(stage: Int): Int = treeImageIds[(stage - 1).coerceIn(0, 5)]

/**
 * Turns known task codes into Turkish labels. Any other code is shown as its raw text, so a code
 * not listed here still gets a row.
 */
private fun taskLabel(code: String): String = when (code) {
    "vip_daily" -> "VIP günlük damlası"
    "water_friend" -> "Arkadaşının ağacını sula"
    "room15" -> "Odada 15 dakika"
    "gift" -> "Hediye gönder"
    "login" -> "Günlük giriş"
    "vip_buy" -> "VIP al"
    "purchase" -> "Elmas yükle"
    else -> code
}

/**
 * Draws a 12dp rounded track with a filled bar on top. The bar's width is the clamped percent
 * divided by 100. For example, 37 fills 0.37 of the track, -5 draws no fill and 140 fills it
 * fully.
 */
@Composable
private fun progressBar(percent: Int, color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFFE6D9B8))
    ) {
        // The fraction is taken against the outer Box, which itself fills the width. The bar fades
        // from 75% alpha of the colour up to full colour from left to right.
        Box(
            modifier = Modifier
                .fillMaxWidth(percent.coerceIn(0, 100) / 100f)
                .height(12.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(color.copy(alpha = 0.75f), color)
                    )
                )
        )
    }
}

/**
 * Rounded, bordered gradient button with one line of bold white text. clip comes before clickable,
 * so the press ripple keeps the rounded shape. padding comes after clickable, so the padded area
 * is part of the tap target.
 */
@Composable
private fun actionButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(Brush.verticalGradient(listOf(Color(0xFF58B85F), colorMint)))
            .border(2.dp, colorTeal, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Black, maxLines = 1)
    }
}

/**
 * [actionButton]'s restart as app.ui.screen.ActionLambda (kind 1) runs it: [changed] and [defaults] are the flags the
 * button stored (the modifier is left out when bit 1 of [defaults] is set); the button is drawn again in full, so
 * neither [changed] nor the restart's own [rawChanged] is read. Returns Unit for the lambda to hand back.
 */
@Suppress("UNUSED_PARAMETER")
fun actionButtonAt(text: String, modifier: Modifier?, onClick: () -> Unit, changed: Int, defaults: Int, composer: Composer, rawChanged: Int): Any {
    // When bit 1 of defaults is clear, a null modifier still falls back to Modifier, so
    // actionButton never receives null.
    invokeComposable(composer) { actionButton(text, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, onClick) }
    return Unit
}

// Pulsing highlight alpha for trees that are ready or nearly grown.
@Composable
private fun fillFraction(progress: Int, ready: Boolean): Float {
    // A tree that is not ready and is below 80% gets 0 right away, and no transition is created
    // for it. With 0, queueCard draws neither a tint nor a border.
    if (!ready && progress < 80) {
        return 0f
    }
    val transition = rememberInfiniteTransition(label = "tlParla")
    // For a ready tree, the alpha swings between 0.08 and 0.55 over 700 ms. For a tree at 80% or
    // more, it swings between 0.08 and 0.32 over 1100 ms. Reverse mode plays each cycle back down
    // instead of jumping.
    val value = transition.animateFloat(
        initialValue = 0.08f,
        targetValue = if (ready) 0.55f else 0.32f,
        animationSpec = infiniteRepeatable(
            animation = tween(if (ready) 700 else 1100, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "tlParlaA"
    )
    // Reading value during composition subscribes the caller to the animation, so queueCard
    // recomposes as the alpha changes.
    return value.value
}

/**
 * Groups thousands with the default locale's separator, then turns commas into dots. Where the
 * locale groups with commas, 1234567 becomes "1.234.567". A locale that already uses dots gives
 * the same result.
 */
private fun formatNumber(value: Long): String = String.format("%,d", value).replace(',', '.')

/**
 * These small accessors only read or write value. A read made during composition still subscribes
 * the screen to that state.
 */
private fun setMerkezState(state: MutableState<TlMerkezDto?>, dto: TlMerkezDto?) {
    state.value = dto
}

private fun getMerkezState(state: MutableState<TlMerkezDto?>): TlMerkezDto? = state.value

private fun setErrorMessage(state: MutableState<String?>, message: String?) {
    state.value = message
}

private fun getErrorMessage(state: MutableState<String?>): String? = state.value

private fun isRunning(state: MutableState<Boolean>): Boolean = state.value

private fun setRunning(state: MutableState<Boolean>, running: Boolean) {
    state.value = running
}

/**
 * Hub screen. Data comes from the polling effect, taps go to actions, and the one-shot room launch
 * runs in scope.
 */
@Composable
fun TarzLandMerkezScreen(container: AppState, actions: AppNavigator) {
    // Starts null. Null means no load has succeeded yet, and it selects the loading branch of the
    // body.
    val dto = remember { mutableStateOf<TlMerkezDto?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Flag that blocks repeated taps on the tree button. It is created once by the supplier given
    // to remember and is kept across recompositions.
    val running = remember(IndexedSupplier(0) as () -> MutableState<Boolean>)
    // Chooses between the night and day map images in the header.
    val isNight = isNightTime()
    // Coroutines launched here belong to the composition, so a room launch still running is
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Reload the overview every 20 seconds.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the loop starts once when the screen enters composition and is
        // cancelled with it.
        while (true) {
            // The call is wrapped so that a failure comes back as a value with isSuccess,
            // getOrNull and exceptionOrNull. It is not thrown out of the loop.
            val snapshot = ApiErrors.executeRequest {
                container.api.tarzlandMerkez()
            }
            // On success, the new overview replaces the old one and any error text is cleared.
            if (snapshot.isSuccess) {
                setMerkezState(dto, snapshot.getOrNull())
                setErrorMessage(errorMessage, null)
            }
            // A failure sets the error text only while nothing has loaded yet. If the first call
            // fails, "Yüklenemedi, tekrar dene" replaces "Yükleniyor…". Once an overview exists, a
            // failed refresh leaves the previous data on screen without any message.
            if (snapshot.exceptionOrNull() != null && getMerkezState(dto) == null) {
                setErrorMessage(errorMessage, "Yüklenemedi, tekrar dene")
            }
            // The wait follows every attempt, whatever its outcome, so the real period is 20
            // seconds plus the request time.
            delay(20_000L)
        }
    }

    // The flag is set before the coroutine starts, so a second tap made before the launch finishes
    // is ignored. The flag is cleared only after nokaOdamiAc returns.
    val openTarzLand = {
        if (!isRunning(running)) {
            setRunning(running, true)
            scope.launch {
                nokaOdamiAc(
                    appState = container,
                    context = context,
                    navigator = actions,
                    token = "tarzland"
                ) {}
                setRunning(running, false)
            }
        }
    }

    // Read once per composition. Every section in one pass therefore sees the same overview, and a
    // new load recomposes the body with the new value.
    val snapshot = getMerkezState(dto)

    // Gradient backdrop behind the scrolling column. The column pads for the navigation bar at the
    // bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(colorSoftGreen, colorCream, colorSand)
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
        ) {
            // 190dp header. Later children in the Box draw on top: the cropped map first, then a
            // fade into the backdrop's top colour from 55% down, then the centred signboard and
            // the back button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(190.dp)
            ) {
                Image(
                    painter = painterResource(
                        if (isNight) R.drawable.noka_harita_tarzland_gece else R.drawable.noka_harita_tarzland
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                0.55f to Color.Transparent,
                                1f to colorSoftGreen
                            )
                        )
                )
                // statusBarsPadding on the signboard keeps it clear of the status bar while it
                // stays centred in the header.
                Image(
                    painter = painterResource(R.drawable.tl_tabela),
                    contentDescription = "TaRZLand",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(120.dp)
                        .statusBarsPadding(),
                    contentScale = ContentScale.Fit
                )
                // Back button at the top start. The status bar inset comes first, so the 38dp
                // circle sits below the status bar, and clip comes before clickable, so only the
                // circle reacts.
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(10.dp)
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable { actions.goBack() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "‹", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold)
                }
            }

            // With no overview yet, shows the error text if one is set, otherwise the loading
            // text. No sections are drawn in this case.
            if (snapshot == null) {
                val loadingText = getErrorMessage(errorMessage) ?: "Yükleniyor…"
                Text(
                    text = loadingText,
                    color = colorTeal,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.padding(24.dp)
                )
            } else {
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    drawSection("🌳 Ağacım") {
                        val tree = snapshot.tree
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(104.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(Color(0xFFBFE8FF), Color(0xFFCDEFB0))
                                        )
                                    ),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                Image(
                                    painter = painterResource(treeDrawable(tree.stage)),
                                    contentDescription = null,
                                    modifier = Modifier.size(96.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                Text(
                                    text = if (tree.ready) "Hasada hazır! 🎉" else "Aşama ${tree.stage} / 6",
                                    color = if (tree.ready) colorPeach else colorGold,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Black
                                )
                                progressBar(tree.percent, if (tree.ready) colorPeach else colorMint)
                                // Water collected against water needed, together with the growth
                                // percent, is shown only while the tree is still growing.
                                if (!tree.ready) {
                                    Text(
                                        text = "💧 ${tree.water} / ${tree.need} su · büyüme %${tree.percent}",
                                        color = colorSage,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Image(
                                        painter = painterResource(R.drawable.tl_damla),
                                        contentDescription = null,
                                        modifier = Modifier.size(22.dp)
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // Drops are widened to Long so they can go through
                                    // formatNumber's dot grouping.
                                    Text(
                                        text = "${formatNumber(snapshot.drops.toLong())} damlam",
                                        color = colorOlive,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Black
                                    )
                                    // The harvest count appears only after at least one harvest.
                                    if (tree.harvests > 0) {
                                        Spacer(modifier = Modifier.width(10.dp))
                                        Text(text = "${tree.harvests} hasat", color = colorSage, fontSize = 12.sp)
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                        // The label follows the running flag, so it reads "Açılıyor…" during a
                        // launch and switches back when the coroutine clears the flag.
                        val waterLabel = if (isRunning(running)) "Açılıyor…" else "🌱 Ağacıma git"
                        actionButton(
                            waterLabel,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = openTarzLand
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.tl_jeton),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // If the unit is "damla", harvestJetons is shown as drops and
                            // rainJetons is ignored. Otherwise a positive rain amount is added.
                            // For example, a non-"damla" unit with 1500 and 200 gives "Hasat:
                            // 1.500 JeToNs + 200 kese yağmuru" under comma grouping. With 0 rain
                            // it gives "Hasat: 1.500 JeToNs".
                            val harvestText = if (snapshot.harvestUnit == "damla") {
                                "Hasat: ${formatNumber(snapshot.harvestJetons)} 💧 damla"
                            } else if (snapshot.rainJetons > 0L) {
                                "Hasat: ${formatNumber(snapshot.harvestJetons)} JeToNs + " +
                                    "${formatNumber(snapshot.rainJetons)} kese yağmuru"
                            } else {
                                "Hasat: ${formatNumber(snapshot.harvestJetons)} JeToNs"
                            }
                            Text(
                                text = harvestText,
                                color = colorSage,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    drawSection("💧 Bugünkü damlalarım") {
                        // Keeps tasks that have a cap or have earned something. purchase and
                        // vip_buy are kept even at zero. A "gift" task with max 0 and earned 0 is
                        // dropped.
                        val tasks = snapshot.tasks.filter {
                            it.max > 0 || it.earned > 0 || it.code == "purchase" || it.code == "vip_buy"
                        }
                        for (task: TlGorevDto in tasks) {
                            val started = task.earned > 0
                            // Done needs a positive cap, so an uncapped task can show as started
                            // but never as done. The icon checks done before started.
                            val done = task.max > 0 && task.earned >= task.max
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = if (done) "✅" else if (started) "🟡" else "⚪", fontSize = 14.sp)
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = taskLabel(task.code),
                                    color = colorGold,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.weight(1f)
                                )
                                // Capped tasks show earned over max, such as "2 / 5". Uncapped
                                // tasks show "+earned" once something is earned. Otherwise the row
                                // shows "her alışta", the wording for purchase-type tasks.
                                Text(
                                    text = if (task.max > 0) {
                                        "${task.earned} / ${task.max}"
                                    } else if (task.earned > 0) {
                                        "+${task.earned}"
                                    } else {
                                        "her alışta"
                                    },
                                    color = if (done) colorMint else colorOlive,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Black
                                )
                                Image(
                                    painter = painterResource(R.drawable.tl_damla),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 3.dp)
                                        .size(16.dp)
                                )
                            }
                        }
                        // Footer with the drop cost of one watering, taken from the same overview.
                        Text(
                            text = "Bir sulama ${snapshot.waterCost} damla harcar.",
                            color = colorSage,
                            fontSize = 11.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }

                    // The ranking card is left out entirely when the list is empty. The rooms card
                    // below is always drawn and shows placeholder text instead.
                    if (snapshot.ranking.isNotEmpty()) {
                        drawSection("🏆 Hasada en yakın 10 ağaç") {
                            for (queueItem: TlSiraDto in snapshot.ranking) {
                                // A row with a room id opens that live room. A row without one
                                // opens the user's profile.
                                queueCard(queueItem) {
                                    val roomId = queueItem.roomId
                                    if (roomId != null) {
                                        actions.openRoom(roomId)
                                    } else {
                                        actions.openUser(queueItem.userId)
                                    }
                                }
                            }
                        }
                    }

                    drawSection("🧺 Açık odalardaki ağaçlar") {
                        // Shown in place of the rows when no room is open.
                        if (snapshot.rooms.isEmpty()) {
                            Text(
                                text = "Şu an açık TaRZ odası yok. İlk ağacı sen büyüt!",
                                color = colorSage,
                                fontSize = 13.sp
                            )
                        }
                        for (roomItem: TlMerkezOdaDto in snapshot.rooms) {
                            roomCard(roomItem) {
                                actions.openRoom(roomItem.roomId)
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(18.dp))
                }
            }
        }
    }
}

/**
 * Card with a gradient heading bar and a 12dp padded content area. clip comes before background
 * and border, so the fill, the border and the heading bar all follow the 20dp corners.
 */
@Composable
internal fun drawSection(heading: String, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorIvory)
            .border(2.5.dp, colorSage, shape)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(colorSage, Color(0xFFA9713A), colorSage)
                    )
                )
                .padding(horizontal = 14.dp, vertical = 7.dp)
        ) {
            Text(text = heading, color = Color(0xFFFFF3D6), fontSize = 15.sp, fontWeight = FontWeight.Black)
        }
        Column(modifier = Modifier.padding(12.dp)) {
            content()
        }
    }
}

/**
 * Row for one open room's tree. The whole row is the tap target, so the "Git" or "Sula" box on the
 * right is only a label that shares the row's onOpen.
 */
@Composable
internal fun roomCard(row: TlMerkezOdaDto, onOpen: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onOpen)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tree image sits on the avatar's bottom end corner as a small stage badge.
        Box(contentAlignment = Alignment.BottomEnd) {
            UserAvatar(url = row.ownerAvatarUrl, name = row.ownerName, size = 46f)
            Image(
                painter = painterResource(treeDrawable(row.stage)),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = if (row.lobby) "🏙️ ${row.title}" else row.title,
                color = colorGold,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            progressBar(row.percent, if (row.ready) colorPeach else colorMint)
            Row {
                Text(
                    text = if (row.ready) "Hasada hazır!" else "Aşama ${row.stage} / 6 · %${row.percent}",
                    color = if (row.ready) colorPeach else colorSage,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                // The viewer count follows the stage text in the same row.
                Text(
                    text = "  👥 ${row.viewerCount}",
                    color = colorSage,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colorOlive)
                .padding(horizontal = 12.dp, vertical = 7.dp)
        ) {
            Text(
                text = if (row.ready) "Git" else "Sula",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black
            )
        }
    }
}

/**
 * Ranking row. The glow alpha tints its background, and a border appears only when the glow is
 * above zero. The border alpha is the glow times 1.8, capped at 1: a glow of 0.3 gives 0.54 and a
 * glow of 0.55 gives 0.99.
 */
@Composable
internal fun queueCard(row: TlSiraDto, onOpen: () -> Unit) {
    val glow = fillFraction(row.percent, row.ready)
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .clip(shape)
            .background(colorPeach.copy(alpha = glow))
            .then(
                if (glow > 0f) {
                    Modifier.border(1.5.dp, colorPeach.copy(alpha = (glow * 1.8f).coerceAtMost(1f)), shape)
                } else {
                    Modifier
                }
            )
            .clickable(onClick = onOpen)
            .padding(horizontal = 6.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ranks 1 to 3 get medal emoji, and any other rank shows as "n.". The larger font applies
        // to every rank of 3 or less, so a rank of 0 shows "0." at 20sp.
        val rank = when (row.rank) {
            1 -> "🥇"
            2 -> "🥈"
            3 -> "🥉"
            else -> "${row.rank}."
        }
        Text(
            text = rank,
            color = colorGold,
            fontSize = if (row.rank <= 3) 20.sp else 14.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(32.dp)
        )
        UserAvatar(url = row.avatarUrl, name = row.name, size = 38f)
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = row.name,
                color = colorGold,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            progressBar(row.percent, if (row.ready) colorPeach else colorMint)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = if (row.ready) "Hazır!" else "%${row.percent}",
                color = if (row.ready) colorPeach else colorTeal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Black
            )
            // The live marker uses the same roomId check that makes a tap open the room instead of
            // the profile.
            if (row.roomId != null) {
                Text(
                    text = "🔴 yayında",
                    color = Color(0xFFD23B3B),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
        Image(
            painter = painterResource(treeDrawable(row.stage)),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(34.dp)
        )
    }
}

/** The hub's opening of the own TaRZLand room: its running flag starts false (IndexedSupplier kind 0). */
object TarzLandOpenCoroutine {
    @JvmStatic
    fun load(): Any = mutableStateOf(false)
}
