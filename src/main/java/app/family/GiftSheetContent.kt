/*
 * Builds the gift-sending sheet for one moment. It shows a header with the author's name and a
 * diamond balance, then a body that is a loader, a retry message or a four-column gift grid, then
 * quantity choices, the total, any send error and the send button. The gift list, load error, send
 * error and sending flag are read from giftState. Grid cells write the chosen gift into
 * selectedGiftState and the combo chips write the chosen amount into selectedIndexState, while the
 * selection and quantity used for the total and for sending arrive as the selectedGift and
 * quantity parameters.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feature.DiamondBalance
import app.image.painter.LambdaDispatcher
import app.feature.EmptyState
import app.feature.LoadingView
import app.feature.PrimaryButton
import app.feature.formatGroupedNumber
import app.theme.DangerColor
import app.theme.accentGradient
import app.theme.mutedText
import app.palette.palette
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MomentDto

// Bottom sheet content: header with balance, gift grid, quantity chips, total and send button.
@Composable
internal fun ColumnScope.GiftSheetContent(
    gifts: List<GiftDto>,
    viewModel: GiftViewModel,
    selectedGift: GiftDto?,
    quantity: Int,
    onSend: (() -> Unit)?,
    moment: MomentDto,
    priceState: MutableState<Long?>,
    onConfirm: () -> Unit,
    giftState: MutableState<MomentGiftState>,
    selectedGiftState: MutableState<GiftDto?>,
    selectedIndexState: MutableIntState,
) {
    // Navigation bar padding keeps the send button clear of the system bar at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the title column all remaining width, so the balance sits at the
            // right edge and a long author name is cut with an ellipsis instead of pushing the
            // balance out.
            Column(modifier = Modifier.weight(1.0f, fill = true)) {
                Text(
                    "\ud83c\udf81 Hediye g\u00f6nder",
                    color = palette().textPrimary,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    "\u2192 ${moment.author.displayName} \u00b7 durumuna",
                    color = mutedText(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Shows priceState's value, or 0 while it is null; the balance is clickable only when
            // onSend is given, otherwise onClick is null.
            DiamondBalance(
                priceState.value ?: 0L,
                onClick = if (onSend != null) {
                    {
                        // Each tap runs onConfirm before onSend.
                        onConfirm()
                        onSend()
                    }
                } else {
                    null
                },
            )
        }
        Spacer(Modifier.height(14.dp))
        // The order matters: a null gift list in giftState means still loading and wins over every
        // other case; only after that does an empty gifts list count as a load failure.
        when {
            giftState.value.gifts == null -> {
                LoadingView(Modifier.height(160.dp))
            }

            // Shows loadError from giftState and retries through viewModel.loadGifts.
            gifts.isEmpty() -> {
                EmptyState(
                    icon = Icons.Outlined.ErrorOutline,
                    title = "Hediyeler y\u00fcklenemedi",
                    message = giftState.value.loadError,
                    actionLabel = "Tekrar dene",
                    onAction = viewModel::loadGifts,
                )
            }

            else -> {
                // Four fixed columns with a 320dp height cap, beyond which the grid scrolls; the
                // cell content is remembered per gifts and selectedGift, so it is rebuilt only
                // when either changes.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 320.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    // Tapping a cell only changes the selected gift. Quantity is left untouched. The cells, keyed by id,
                    // are the first commit's LambdaDispatcher kind 21 (ListItemContent kind 6's GiftCell).
                    content = remember(gifts, selectedGift) { LambdaDispatcher(gifts, selectedGift, selectedGiftState, 21) } as LazyGridScope.() -> Unit,
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Combo gifts get one chip per entry in sendAmounts, single gifts get a fixed x1
            // label, and with no gift selected the left side stays empty.
            if (selectedGift != null && selectedGift.isCombo) {
                // Quantity chips for combo gifts
                for (amount in sendAmounts) {
                    // selectedIndexState holds the amount itself rather than a position, so a chip
                    // is highlighted when the stored value equals its amount, and tapping it
                    // stores that amount.
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .then(
                                if (selectedIndexState.intValue == amount) {
                                    Modifier.background(accentGradient())
                                } else {
                                    Modifier.background(palette().surface)
                                },
                            )
                            .clickable { selectedIndexState.intValue = amount }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                    ) {
                        Text("x$amount", color = Color.White, style = MaterialTheme.typography.labelLarge)
                    }
                }
            } else if (selectedGift != null) {
                Text(
                    "Tekli hediye \u00b7 x1",
                    color = palette().textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Pushes the total to the right edge whatever is shown on the left.
            Spacer(Modifier.weight(1.0f, fill = true))
            Column(horizontalAlignment = Alignment.End) {
                Text("Toplam", color = palette().textSecondary, style = MaterialTheme.typography.labelSmall)
                // With no selection the price is 0, so the total reads 0; for example priceDiamond
                // 50 with quantity 10 gives 500, which is passed through formatGroupedNumber.
                val price = if (selectedGift != null) selectedGift.priceDiamond else 0L
                Text(
                    "\ud83d\udc8e " + formatGroupedNumber(price * quantity),
                    color = palette().textPrimary,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        // The send error and its spacer appear only when the error is non-null, so no gap is left
        // otherwise.
        val error = giftState.value.error
        if (error != null) {
            Spacer(Modifier.height(8.dp))
            Text(error, color = DangerColor, style = MaterialTheme.typography.labelMedium)
        }
        Spacer(Modifier.height(14.dp))
        // Disabled until a gift is selected; onClick still checks for null before calling
        // onSendCount with the gift and quantity, and the spinner follows giftState's sending
        // flag.
        PrimaryButton(
            "G\u00f6nder",
            onClick = { selectedGift?.let { viewModel.onSendCount(it, quantity) } },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedGift != null,
            loading = giftState.value.sending,
        )
        Spacer(Modifier.height(16.dp))
    }
}
