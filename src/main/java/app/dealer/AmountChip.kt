package app.dealer

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A quick-amount chip of the gold forms: tapping it fills the amount field. */
@Composable
fun AmountChip(label: String, onClick: () -> Unit) {
    AssistChip(onClick, label = { Text(label) })
}

/** The gold amount field's edits: digits only, at most nine, and the last error cleared. */
fun DiamondGiftViewModel.onExchangeAmountChange(amountState: androidx.compose.runtime.MutableState<String>, value: String) {
    DigitFilterSetter(this, amountState, 0).invoke(value)
}
