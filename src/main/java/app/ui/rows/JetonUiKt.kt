/*
 * Shows a card with the user's JeToNs balance, a daily-claim button and buttons that open a dialog
 * for converting gold or diamonds into JeToNs, and defines that dialog. JetonConvertSection loads
 * a JetonDto through fetchJetonInto and keeps it in remembered state. It fetches again after each
 * successful claim or conversion and whenever count changes. JetonItem takes that DTO and an upper
 * limit, checks the typed amount and previews its cost. Success messages come back into the card,
 * and onDegisti is invoked after each success. The JvmName annotation fixes the facade class name
 * under which Java code reaches top-level functions such as readFlag.
 */
@file:JvmName("JetonUiKt")

package app.ui.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatCompactCount
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.data.net.executeRequest
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal val priceColor = Color(0xFF8E5CF7)

/**
 * Fill of the daily-claim button only while it can be pressed; otherwise the palette's
 * secondaryColor is used.
 */
val backgroundBrush = Brush.horizontalGradient(
    colors = listOf(Color(0xFF7B4DF0), Color(0xFFB45CF7))
)

@Composable
fun JetonItem(
    appState: AppState,
    dto: JetonDto,
    maxAmount: Long,
    onDismiss: () -> Unit,
    isDiamond: Boolean = false,
    onConfirm: (message: String) -> Unit,
) {
    // Rates are JeToNs per 1.000 units of gold or diamonds
    val price: Long = if (isDiamond) dto.per1000Diamond else dto.per1000Gold
    // Both the rate and the minimum follow isDiamond, so one dialog serves both currencies.
    val minAmount: Long = if (isDiamond) dto.minDiamond else dto.minGold
    val inputText = remember { mutableStateOf("") }
    val inputError = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    // Created each time the dialog enters composition. The section composes it only while its show
    // flag is true, so closing and reopening gives a new key, while every click within one open
    // dialog passes the same key.
    val idempotencyKey = remember { "jeton-${UUID.randomUUID()}" }
    val scope = rememberCoroutineScope()

    // The field holds only digits, but a number too large for Long makes toLongOrNull return null,
    // so it counts as 0 and the confirm button stays disabled.
    val amount = inputText.value.toLongOrNull() ?: 0L
    // Integer division truncates. With price 250 and amount 3500, cost is 250*3500/1000 = 875.
    // Amount 3 gives 750/1000 = 0, which fails hasInput even if 3 is within range.
    val cost = if (amount > 0 && price > 0) (price * amount) / 1000 else 0L
    // Both bounds are inclusive. With maxAmount 0 no amount passes, because amount 0 has cost 0.
    val hasInput = amount >= minAmount && amount <= maxAmount && cost > 0

    // Outside taps and back presses are ignored while a request is running, matching the disabled
    // cancel button.
    AlertDialog(
        onDismissRequest = { if (!isLoading.value) onDismiss() },
        confirmButton = {
            TextButton(
                enabled = hasInput && !isLoading.value,
                // The amount captured when the button was clicked is sent, even if the text
                // changes while loading (BalanceCallJob).
                onClick = SessionChecker(amount, isLoading, inputError,
                    appState, onConfirm, idempotencyKey, scope, hasInput, isDiamond) as () -> Unit,
            ) {
                Text(text = "Çevir")
            }
        },
        dismissButton = {
            TextButton(
                enabled = !isLoading.value,
                onClick = onDismiss,
            ) {
                Text(text = "Vazgeç")
            }
        },
        title = {
            Text(text = if (isDiamond) "Elması JeToNs'a Çevir" else "Gold'u JeToNs'a Çevir")
        },
        text = {
            Column {
                Text(
                    text = if (isDiamond) "1.000 elmas = ${formatCompactCount(dto.per1000Diamond)} JeToNs"
                    else "1.000 gold = ${formatCompactCount(dto.per1000Gold)} JeToNs",
                    style = MaterialTheme.typography.labelMedium,
                )
                // Non-digits are stripped on every change, so pasting 1.000 yields 1000. Any
                // earlier error is cleared so it does not sit beside a new amount. The error
                // outline appears only once something has been typed.
                OutlinedTextField(
                    value = inputText.value,
                    onValueChange = { text ->
                        inputText.value = text.filter { it.isDigit() }
                        inputError.value = null
                    },
                    singleLine = true,
                    isError = inputText.value.isNotEmpty() && !hasInput,
                )
                // The same inclusive bounds that hasInput checks.
                Text(text = "${formatCompactCount(minAmount)} – ${formatCompactCount(maxAmount)}")
                // Hidden when the amount is empty, non-numeric or too small to cost a whole JeToN.
                if (cost > 0) {
                    Text(text = "= ${formatCompactCount(cost)} JeToNs")
                }
                // Besides being cleared on edit, this state is written only through the reference
                // handed to SessionChecker.
                inputError.value?.let {
                    Text(text = it, color = PaletteTheme.errorColor)
                }
            }
        },
        containerColor = PaletteTheme.palette.primaryColor,
    )
}

/**
 * Draws nothing until a JetonDto has loaded, and nothing while its enabled flag is false. Each
 * change of count relaunches the fetch. maxValue caps gold conversions. overrideValue, when not
 * null, caps diamond conversions in place of the app's diamond count.
 */
@Composable
fun JetonConvertSection(
    appState: AppState,
    maxValue: Long?,
    count: Int,
    overrideValue: Long?,
    onDegisti: () -> Unit,
) {
    val showDiamondDialog = remember { mutableStateOf(false) }
    // Never reset to null, so a failed refetch leaves the last loaded DTO on screen.
    val jeton = remember { mutableStateOf<JetonDto?>(null) }
    val jetonError = remember { mutableStateOf<String?>(null) }
    // Holds the latest success message from a claim or a conversion. Unlike jetonError it has no
    // timeout and only changes when the next success replaces it.
    val goldText = remember { mutableStateOf<String?>(null) }
    // Busy flag for the daily claim only; each conversion dialog tracks its own loading state.
    val convertLoading = remember { mutableStateOf(false) }
    val showGoldDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(count) { fetchJetonInto(appState, jeton) }

    val j = jeton.value
    // Early return inside a composable: nothing below is emitted, and no dialog can open, while
    // this holds.
    if (j == null || !j.enabled) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(PaletteTheme.palette.primaryColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "🎫", style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "JeToNs",
                modifier = Modifier.weight(1f),
                color = PaletteTheme.palette.textColor,
                style = MaterialTheme.typography.titleSmall,
            )
            // takasAcik gates every conversion control: this rate, the gold button and the diamond
            // row.
            if (j.takasAcik) {
                Text(
                    text = "1.000 gold = ${formatCompactCount(j.per1000Gold)} JeToNs",
                    color = PaletteTheme.palette.mutedTextColor,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = formatCompactCount(j.balance),
            color = priceColor,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = "Oyunlardan ve ödüllerden kazanılır, okey masalarında kullanılır. Satın alınamaz; gold'a, elmasa ya da paraya çevrilmez.",
            color = PaletteTheme.palette.mutedTextColor,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (j.dailyAmount > 0) {
                // The button is pressable only when the server allows a claim and no claim request
                // is running.
                val canEdit = j.canClaim && !convertLoading.value
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .then(
                            if (canEdit) Modifier.background(backgroundBrush)
                            else Modifier.background(PaletteTheme.palette.secondaryColor)
                        )
                        .clickable(enabled = canEdit) {
                            // Set before the coroutine starts so the button greys out on the next
                            // recomposition. It is reset after either outcome.
                            convertLoading.value = true
                            scope.launch {
                                executeRequest { appState.claimDailyJeton() }
                                    .onSuccess {
                                        jetonError.value = null
                                        goldText.value = it
                                        // Awaited before onDegisti, so the caller is notified
                                        // after the card's DTO has been refreshed, or left as it
                                        // was if that fetch fails.
                                        fetchJetonInto(appState, jeton)
                                        onDegisti()
                                    }
                                    .onFailure { jetonError.value = it.message }
                                convertLoading.value = false
                            }
                        }
                        .padding(horizontal = 8.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // claimedToday is checked before canClaim. Any other state falls to the third
                    // label, and the button is disabled in that case.
                    val dailyLabel = when {
                        j.claimedToday  -> "✓ Bugünkü JeToNs alındı"
                        j.canClaim -> "🎁 Günlük ${formatCompactCount(j.dailyAmount)} JeToNs al"
                        else            -> "Günlük JeToNs için üye ol"
                    }
                    Text(
                        text = dailyLabel,
                        color = if (canEdit) Color.White else PaletteTheme.palette.mutedTextColor,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            if (j.takasAcik) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            Brush.horizontalGradient(
                                colors = listOf(Color(0xFFFFB02E), Color(0xFFFF6A3D), Color(0xFFB45CF7))
                            )
                        )
                        .clickable { showGoldDialog.value = true }
                        .padding(horizontal = 8.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "\uD83E\uDE99 Gold'u JeToNs'a Çevir",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
        // Diamond conversion also needs a positive rate; at 0 the button and its rate line are
        // hidden.
        if (j.takasAcik && j.per1000Diamond > 0) {
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(Color(0xFF2E9BFF), Color(0xFF7B4DF0), Color(0xFFB45CF7))
                        )
                    )
                    .clickable { showDiamondDialog.value = true }
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "\uD83D\uDC8E Elması JeToNs'a Çevir",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Text(
                text = "1.000 elmas = ${formatCompactCount(j.per1000Diamond)} JeToNs",
                modifier = Modifier.padding(top = 4.dp),
                color = PaletteTheme.palette.mutedTextColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        jetonError.value?.let { error ->
            // Error message disappears on its own after a while
            LaunchedEffect(error) {
                delay(3000)
                jetonError.value = null
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = error,
                color = PaletteTheme.errorColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Also fed by both dialogs' onConfirm, so one line shows the outcome of any of the three
        // actions.
        goldText.value?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                color = PaletteTheme.successColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    // onConfirm closes the dialog first. It then launches the refetch and calls onDegisti at once
    // without waiting, unlike the daily claim path, which awaits the fetch.
    if (showDiamondDialog.value) {
        // Falls back from overrideValue to the app's diamond count and then to 0. A limit of 0
        // keeps the confirm button disabled.
        val maxAmount = overrideValue ?: appState.diamonds.value ?: 0L
        JetonItem(
            appState = appState,
            dto = j,
            maxAmount = maxAmount,
            onDismiss = { showDiamondDialog.value = false },
            isDiamond = true,
            onConfirm = { message ->
                showDiamondDialog.value = false
                jetonError.value = null
                goldText.value = message
                scope.launch { fetchJetonInto(appState, jeton) }
                onDegisti()
            },
        )
    }
    if (showGoldDialog.value) {
        JetonItem(
            appState = appState,
            dto = j,
            maxAmount = maxValue ?: 0L,
            onDismiss = { showGoldDialog.value = false },
            onConfirm = { message ->
                showGoldDialog.value = false
                jetonError.value = null
                goldText.value = message
                scope.launch { fetchJetonInto(appState, jeton) }
                onDegisti()
            },
        )
    }
}

/**
 * Failures are dropped: the target keeps its previous value and no error reaches the UI.
 */
suspend fun fetchJetonInto(appState: AppState, target: MutableState<JetonDto?>) {
    executeRequest { appState.fetchJeton() }.getOrNull()?.let { target.value = it }
}

/** A Boolean state's value, the way the Java callers read the JeToN card's busy flag. */
fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean
