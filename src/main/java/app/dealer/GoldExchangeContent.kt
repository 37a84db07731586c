/*
 * Draws the gold to diamond exchange form from values and a view model its caller provides. Typed
 * input and quick chip taps both go through onExchangeAmountChange, together with the text state,
 * so both kinds of edit follow one path. The rate, balance, diamond result and warnings only show
 * the inputs. This composable makes no conversions and does not block submission.
 */
package app.dealer

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.palette.PaletteTheme
import app.agency.formatCommission
import com.pelvalin.app.data.net.GoldExchangeConfigDto

/**
 * Gold to diamond exchange form: rate, gold balance, amount field, quick amount chips and hints.
 */
@Composable
fun GoldExchangeContent(
    exchangeConfig: GoldExchangeConfigDto,
    goldBalance: Long,
    balanceState: DiamondGiftViewModel,
    goldAmount: Long,
    diamondsToReceive: Long,
    uiState: GoldExchangeState,
    amountState: MutableState<String>,
) {
    // Every child is placed in one column with a 10 dp gap, and each hint below is shown or hidden
    // separately, so several can appear at once.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Kur bilgisi
        Text(
            text = formatCommission(exchangeConfig.rateBp) + if (exchangeConfig.dealer != null) "  (bayi oranın)" else "",
            color = PaletteTheme.palette.gold,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = "Gold bakiyen: ${ComposeWidgets.formatGroupedNumber(goldBalance)}",
            color = PaletteTheme.palette.textMuted,
            style = MaterialTheme.typography.bodySmall,
        )

        // Miktar alanı
        TextField(
            value = amountState.value,
            onValueChange = { value -> balanceState.onExchangeAmountChange(amountState, value) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Kaç gold?") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = ComposeWidgets.textFieldColors(),
        )

        // Hızlı miktar seçimi
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only chips up to the balance are shown: with 25,000 gold, just 1,000 and 10,000
            // appear.
            listOf(1_000L, 10_000L, 30_000L, 100_000L).filter { it <= goldBalance }.forEach { amount ->
                AmountChip(ComposeWidgets.formatGroupedNumber(amount)) {
                    balanceState.onExchangeAmountChange(amountState, amount.toString())
                }
            }
            // "Tümü" enters the whole balance and appears only once the balance reaches minGold.
            if (goldBalance >= exchangeConfig.minGold) {
                AmountChip("Tümü") {
                    balanceState.onExchangeAmountChange(amountState, goldBalance.toString())
                }
            }
        }

        // Dönüşüm sonucu veya alt sınır
        Text(
            text = if (goldAmount > 0L) {
                "Alacağın: 💎 ${ComposeWidgets.formatGroupedNumber(diamondsToReceive)} elmas"
            } else {
                "En az ${ComposeWidgets.formatGroupedNumber(exchangeConfig.minGold)} gold çevrilebilir"
            },
            color = PaletteTheme.palette.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A warning is shown when the amount is over the balance; the text is left as typed and
        // nothing here prevents submitting it.
        if (goldAmount > goldBalance) {
            Text("Bakiyen yetmiyor", color = PaletteTheme.danger, style = MaterialTheme.typography.bodySmall)
        }
        // When exchange is disabled the form still renders, and only this notice is added.
        if (!exchangeConfig.enabled) {
            Text("Çevirme şu an kapalı", color = PaletteTheme.danger, style = MaterialTheme.typography.bodySmall)
        }

        // Hata mesajı
        val message = uiState.error
        // The error comes from uiState, so it stays visible until the state clears it.
        if (message != null) {
            Text(message, color = PaletteTheme.danger, style = MaterialTheme.typography.bodySmall)
        }
    }
}
