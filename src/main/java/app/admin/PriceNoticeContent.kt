/*
 * Renders an admin form for a store item's name, diamond price and duration in days. The two
 * variants differ only in their labels and the closing notice. PriceNoticeContent picks the labels
 * and notice by variant and passes the caller's states to AdminPriceNoticePreview. There, each
 * field writes every edit straight back to its MutableState. The price field shows only when the
 * item DTO already has a diamond price.
 */
package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.palette.appColors
import app.ui.adminTextFieldColors
import com.pelvalin.app.data.net.CerceveYonetimDto

/**
 * The three MutableStates belong to the caller and hold the form's values. The DTO is only read,
 * to decide whether the price field appears.
 */
internal class PriceNoticeContent(
    private val variant: Int,
    private val titleState: MutableState<String>,
    private val dto: CerceveYonetimDto,
    private val subtitleState: MutableState<String>,
    private val footerState: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only 0 selects the notice labels, which say the change covers new buyers only. Every
            // other value, negatives included, gets the update labels and a notice that the new
            // price and duration apply to later purchases.
            when (variant) {
                0 -> AdminPriceNoticePreview(
                    titleState,
                    dto,
                    subtitleState,
                    footerState,
                    PriceNoticeLabels.title,
                    PriceNoticeLabels.subtitle,
                    PriceNoticeLabels.footer,
                    "Değişiklik yeni satın alanlar için geçerlidir; daha önce alanların süresi değişmez.",
                )
                else -> AdminPriceNoticePreview(
                    titleState,
                    dto,
                    subtitleState,
                    footerState,
                    PriceUpdateLabels.title,
                    PriceUpdateLabels.subtitle,
                    PriceUpdateLabels.footer,
                    "Yeni fiyat ve süre bundan sonraki satın almalarda geçerlidir.",
                )
            }
        }
    }
}

/**
 * Emits its children into the caller's Column, so the 8dp spacing and centering come from there.
 */
@Composable
private fun AdminPriceNoticePreview(
    titleState: MutableState<String>,
    dto: CerceveYonetimDto,
    subtitleState: MutableState<String>,
    footerState: MutableState<String>,
    titleLabel: @Composable () -> Unit,
    subtitleLabel: @Composable () -> Unit,
    footerLabel: @Composable () -> Unit,
    notice: String,
) {
    // The name field is single-line free text with the default keyboard.
    OutlinedTextField(
        value = titleState.value,
        onValueChange = { titleState.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = titleLabel,
        singleLine = true,
        colors = adminTextFieldColors(),
    )
    // The second field is only offered when the item already has this value.
    if (dto.priceDiamond != null) {
        // When dto.priceDiamond is null, this field is hidden but subtitleState keeps whatever value it
        // already had.
        OutlinedTextField(
            value = subtitleState.value,
            onValueChange = { subtitleState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = subtitleLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = adminTextFieldColors(),
        )
    }
    // The number keyboard is only a hint, so footerState can still receive any string. Parsing is
    // left to whoever reads it.
    OutlinedTextField(
        value = footerState.value,
        onValueChange = { footerState.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = footerLabel,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = adminTextFieldColors(),
    )
    // The notice is shown below the fields in secondary colour, in the small label style.
    Text(
        notice,
        color = appColors().textSecondary,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The labels of a store item's name, diamond price and days when its price notice is shown (variant 0). */
object PriceNoticeLabels {
    /**
     * These label lambdas are created once with the object and reused on every composition.
     */
    val title: @Composable () -> Unit = { Text("Ad") }
    val subtitle: @Composable () -> Unit = { Text("Fiyat (elmas)") }
    val footer: @Composable () -> Unit = { Text("Süre (gün)") }
}

/** The same three fields' labels when the price is updated (any other variant). */
object PriceUpdateLabels {
    val title: @Composable () -> Unit = { Text("Ad") }
    val subtitle: @Composable () -> Unit = { Text("Yeni fiyat (elmas)") }
    val footer: @Composable () -> Unit = { Text("Yeni süre (gün)") }
}
