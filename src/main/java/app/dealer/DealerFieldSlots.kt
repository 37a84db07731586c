package app.dealer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.update

/** The dealer forms' field labels (drawn by [FormLabels]) and the change-dealer button content. */
@Suppress("UNCHECKED_CAST")
internal object DealerFieldSlots {
    val recipientIdLabel = FormLabels.recipientIdLabel as @Composable () -> Unit
    val recipientAmountLabel = FormLabels.diamondAmountLabel as @Composable () -> Unit
    val dealerIdLabel = FormLabels.dealerIdLabel as @Composable () -> Unit
    val dealerAmountLabel = FormLabels.goldAmountLabel as @Composable () -> Unit
    val changeDealerContent = ComposableSlot.BUTTON_CHANGE
}

/** Finds the user with public id [id] to send diamonds to ([ParseAndSubmitAction] kind 0). */
fun DiamondGiftViewModel.searchRecipient(id: String) = ParseAndSubmitAction(this, mutableStateOf(id), 0).invoke()

/** Finds the dealer with public id [id] to hand gold to ([ParseAndSubmitAction] kind 1). */
fun DiamondGiftViewModel.searchDealer(id: String) = ParseAndSubmitAction(this, mutableStateOf(id), 1).invoke()

/** Drops the found recipient, as an edit of the id field does. */
fun DiamondGiftViewModel.clearRecipient() = mutableState.update { it.copy(recipient = null) }
