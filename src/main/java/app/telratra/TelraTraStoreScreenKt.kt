/*
 * Shows a rental store for the short IDs 1 to 81, loads it once through AppState and lets the user
 * rent a free number through a confirm dialog. The screen keeps the loaded store, the message
 * texts, the number picked for confirmation and a sending flag in remembered state. A grid cell
 * tap only records the picked item, which opens the dialog. The dialog's button sends the rental,
 * reloads the store, and clears the pick only after both calls succeed. NumberBadge and the shared
 * gradientColors draw the user's own number in the same gold as "mine" grid cells.
 */
@file:JvmName("TelraTraStoreScreenKt")

package app.telratra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.ui.store.TelraTraItem
import com.pelvalin.app.ui.store.TelraTraStoreDto
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.launch
import app.palette.PaletteTheme.elevatedColor as DialogBackground
import app.palette.PaletteTheme.errorColor as ErrorRed
import app.palette.PaletteTheme.success as SuccessGreen
import app.feature.formatGroupedNumber as formatNumber

@Composable
fun TelraTraStoreScreen(
    viewModel: AppState,
    onBack: () -> Unit
) {
    // Null while the first load runs or after it fails; the screen below reads errorMessage to
    // tell the two apart.
    var storeDto by remember { mutableStateOf<TelraTraStoreDto?>(null) }
    // One message slot is shared by the first load and by rentals, so a rental failure shows under
    // the grid, not inside the dialog.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var successMessage by remember { mutableStateOf<String?>(null) }
    // A non-null item here, together with a loaded store, is what shows the confirm dialog.
    var pendingConfirm by remember { mutableStateOf<TelraTraItem?>(null) }
    // True only while a rental request runs; it disables grid taps, the rent button and every way
    // of closing the dialog.
    var isSending by remember { mutableStateOf<Boolean>(false) }
    val coroutineScope = rememberCoroutineScope()

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition; the load is not retried on failure.
    LaunchedEffect(Unit) {
        try {
            storeDto = viewModel.fetchTelraTraStore()
        } catch (e: Throwable) {
            // e.message can be null, so the exception text stands in and the loading text is replaced.
            errorMessage = e.message ?: e.toString()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF2A1205), Color(0xFF1A1020), Color(0xFF120A2E))
                )
            )
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Text(
                text = "🔢 Özel ID Mağazası",
                color = Color(0xFFFFD54F),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // The delegated state property cannot be smart-cast, so a local copy is taken before the
        // null check.
        val dto = storeDto
        if (dto != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp)
            ) {
                // Intro Card
                Text(
                    text = buildString {
                        append("Kısa ve akılda kalan bir numara: profilinde görünür, aramada bu numarayla bulunursun. ")
                        append(dto.rentalDays)
                        append(" günlüğüne kiralanır; süresi dolunca numara boşa çıkar.")
                    },
                    color = Color.White.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color.White.copy(alpha = 0.08f))
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the price column take all width the badge column does not use,
                    // which keeps the badge at the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "💎 ${formatNumber(dto.priceDiamonds)} elmas",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The alternative price line appears only when the store gives one.
                        dto.priceJetons?.let {
                            Text(
                                text = "ya da 🎫 ${formatNumber(it)} JeToNs",
                                color = Color(0xFFB388FF),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }

                    // Mine
                    dto.mineNumber?.let { mineNumber ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Drawn only when the store reports a number the user already holds.
                            NumberBadge(
                                number = mineNumber,
                                size = 40f
                            )
                            // Remaining days, rounded up; 0 when missing or unparsable
                            val daysLeft = dto.mineUntil?.let { mineUntil ->
                                try {
                                    ((Instant.parse(mineUntil).toEpochMilli() - System.currentTimeMillis())
                                        .coerceAtLeast(0L) + 86_399_999L) / 86_400_000L
                                } catch (t: Throwable) {
                                    // An unparsable timestamp gives 0 instead of failing the whole
                                    // screen.
                                    0L
                                }
                            } ?: 0L

                            Text(
                                text = "Senin ID'n · $daysLeft gün",
                                color = Color(0xFFFFD54F),
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 9x9 grid of IDs 1..81
                for (row in (1..81).chunked(9)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        for (id in row) {
                            // Linear search for each of the 81 cells; if the store lists a number
                            // twice, the first entry wins.
                            val item = dto.items.firstOrNull { it.number == id }
                            // The fallback applies only when the store has no entry for the
                            // number; an entry with an unrecognized state keeps that state.
                            val state: String = item?.state ?: "yonetim"  // bilinmeyen state → yonetim

                            // "mine" reuses the badge gradient; both "yonetim" and any
                            // unrecognized state fall into the red-to-purple branch.
                            val gr = when (state) {
                                "taken" -> listOf(Color(0xFF4A4458), Color(0xFF2C2838))
                                "mine" -> gradientColors
                                "free" -> listOf(Color(0xFF2E7D32), Color(0xFF00BFA5))
                                else -> listOf(Color(0xFFB71C1C), Color(0xFF6A1B9A))
                            }

                            // Weight 1 gives each of the nine cells an equal share of the row, and
                            // the 1:1 aspect ratio keeps them square.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(Brush.linearGradient(gr))
                                    .border(
                                        width = 1.dp,
                                        color = Color.White.copy(alpha = if (state == "taken") 0.12f else 0.5f),
                                        shape = RoundedCornerShape(9.dp)
                                    )
                                    .clickable(
                                        enabled = item != null &&
                                                state != "taken" &&
                                                !isSending
                                    ) {
                                        // The enabled check above guarantees item is non-null
                                        // here; "free", "mine" and unrecognized states can all be
                                        // picked, and only "taken" and missing entries cannot.
                                        pendingConfirm = item
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // Only the "yonetim" fallback shows the crown; an unrecognized
                                // state from the store still shows its number.
                                Text(
                                    text = if (state == "yonetim") "👑" else id.toString(),
                                    color = if (state == "mine") Color(0xFF3E2723)
                                    else Color.White.copy(alpha = if (state == "taken") 0.4f else 1.0f),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Legend
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(
                        text = "🟩 Boş",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = "⬛ Dolu",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = "🟨 Senin",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = "👑 Yönetim",
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // Success and error can both be set at once when the rental call succeeds but the
                // following reload fails.
                successMessage?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        color = SuccessGreen,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                errorMessage?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        color = ErrorRed,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        } else {
            // With no store, the load either is still running or failed; a failure replaces the
            // loading text with the error in red.
            Text(
                text = errorMessage ?: "Yükleniyor…",
                modifier = Modifier.padding(16.dp),
                color = if (errorMessage != null) ErrorRed else Color.White.copy(alpha = 0.7f)
            )
        }
    }

    // Local copies give the dialog block smart-cast non-null values from the two delegated state
    // properties.
    val confirmDto = storeDto
    val item = pendingConfirm
    if (confirmDto != null && item != null) {
        // Keyed by the number, so retries for the same number while the dialog stays open reuse
        // one token, and picking another number makes a new one. The value leaves composition when
        // the dialog closes, so reopening for the same number also gets a fresh token.
        val token = remember(item.number) { "telratra-${UUID.randomUUID()}" }

        // Outside taps and the back gesture close the dialog only when no request is running.
        AlertDialog(
            onDismissRequest = {
                if (!isSending) pendingConfirm = null
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { if (!isSending) pendingConfirm = null }) {
                    Text(text = "Vazgeç")
                }
            },
            title = {
                Text(text = "Özel ID #${item.number}")
            },
            text = {
                Column {
                    // Price and rental length repeat what the store sent, so the user confirms
                    // what was shown in the intro card.
                    Text(text = "💎 ${formatNumber(confirmDto.priceDiamonds)} elmas · ${confirmDto.rentalDays} gün")
                    Spacer(modifier = Modifier.height(12.dp))
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                // The flag is set inside the coroutine, before the first suspend
                                // call, and it blocks a second tap until the request finishes.
                                isSending = true
                                errorMessage = null
                                successMessage = null
                                try {
                                    // The rental's returned text becomes the success message; the
                                    // token is passed along unchanged.
                                    successMessage = viewModel.rentTelraTra(item.number, token)
                                    // Reloading after the rental lets the grid and the
                                    // owned-number badge show the new ownership.
                                    storeDto = viewModel.fetchTelraTraStore()
                                    // Reached only when both calls succeed; on any failure the
                                    // dialog stays open with the same number and token for a
                                    // retry.
                                    pendingConfirm = null
                                } catch (e: Throwable) {
                                    errorMessage = e.message ?: e.toString()
                                } finally {
                                    // Runs on success, failure and cancellation, so the screen
                                    // never stays locked in the sending state.
                                    isSending = false
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isSending
                    ) {
                        Text(text = "Kirala")
                    }
                }
            },
            containerColor = DialogBackground
        )
    }
}

/**
 * Draws a number in a gold rounded square whose corner radius and text scale with size. With size
 * 40 the tile is 40dp, the corner radius is 10dp (a quarter), the font is 19.2sp (0.48 × 40) and
 * the line height is 20sp.
 */
@Composable
fun NumberBadge(number: Int, size: Float, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(RoundedCornerShape((size / 4).dp))
            .background(Brush.linearGradient(gradientColors))
            .border(1.dp, Color(0xFF8D5A00), RoundedCornerShape((size / 4).dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = number.toString(),
            color = Color(0xFF3E2723),
            fontSize = (0.48f * size).sp,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = (0.5f * size).sp
        )
    }
}

/**
 * Light-to-dark gold stops shared by NumberBadge and by the "mine" grid cells, so the user's own
 * number looks the same in both places.
 */
val gradientColors = listOf(
    Color(0xFFFFF3B0),
    Color(0xFFFFC107),
    Color(0xFFFF9800)
)
