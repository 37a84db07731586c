/*
 * Renders the two transfer forms as one composable: a DealerSection instance is itself a
 * @Composable () -> Unit, so the caller builds it with one of the two public constructors and then
 * invokes it inside a composition. Balance, the selected counterpart, the parsed amount and the
 * warning flag arrive as read-only values, while query and amountText are MutableState holders
 * that the text fields and chips write into. User actions go one way, into DiamondGiftViewModel
 * calls for searching, selecting, clearing and error reset. The form only reflects the resulting
 * GoldExchangeState (busy, error, dealers) when it is next composed. Each variant shows a search
 * step first and reveals amount entry once a counterpart is selected.
 */
package app.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.feature.PrimaryButton
import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.DealerRecipientDto
import app.palette.PaletteTheme
import app.feature.ComposeWidgets

/**
 * Transfer form content. Variant 0 sends diamonds to a recipient,
 * variant 1 hands gold over to a coin dealer.
 */
class DealerSection private constructor(
    val variant: Int,
    val balance: Long,
    val dealer: Any?,
    val state: GoldExchangeState,
    val actions: DiamondGiftViewModel,
    val amount: Long,
    val showWarning: Boolean,
    val query: MutableState<String>,
    val amountText: MutableState<String>,
) : @Composable () -> Unit {

    /**
     * Builds the dealer form with variant 1. The primary constructor is private, so this and the
     * next constructor are the only ways in, and each one pairs its variant number with the DTO
     * type it accepts; the casts in invoke rely on that pairing.
     */
    constructor(
        balance: Long,
        dealer: DealerPublicDto?,
        state: GoldExchangeState,
        actions: DiamondGiftViewModel,
        amount: Long,
        showWarning: Boolean,
        query: MutableState<String>,
        amountText: MutableState<String>,
    ) : this(1, balance, dealer, state, actions, amount, showWarning, query, amountText)

    /**
     * Builds the recipient form with variant 0. Its parameter order puts query before amount and
     * showWarning, unlike the dealer constructor. That is what still picks a single overload when
     * the counterpart argument is a null literal, so reordering arguments can change which variant
     * gets built.
     */
    constructor(
        balance: Long,
        recipient: DealerRecipientDto?,
        state: GoldExchangeState,
        actions: DiamondGiftViewModel,
        query: MutableState<String>,
        amount: Long,
        showWarning: Boolean,
        amountText: MutableState<String>,
    ) : this(0, balance, recipient, state, actions, amount, showWarning, query, amountText)

    /**
     * Reads all inputs as they were at construction, so every change in the caller's state needs a
     * new DealerSection (or a recomposition that rebuilds one) before it shows here.
     */
    @Composable
    override fun invoke() {
        // Only 0 selects the recipient form; any other value, not just 1, falls through to the
        // dealer branch.
        when (variant) {
            0 -> run {
                // A nullable cast: null stays null and hides the selection part below, and a
                // non-null value is a DealerRecipientDto because only the recipient constructor
                // sets variant 0.
                val selected = dealer as DealerRecipientDto?
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(
                        "Elmas bakiyen: 💎 ".plus(ComposeWidgets.formatGroupedNumber(balance)),
                        color = PaletteTheme.colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Search row: for the enable rule, "0042" parses to 42 and enables the button,
                    // while "", "abc", "0" and "-5" all end at 0 or below and keep it disabled.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Editing the ID after a recipient was found calls clearRecipient, so the
                        // card, amount field and chips disappear until a new search selects
                        // someone. The check uses the selection captured at this composition.
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = {
                                query.value = it
                                if (selected != null) actions.clearRecipient()
                            },
                            modifier = Modifier.weight(1f),
                            label = DealerFieldSlots.recipientIdLabel,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            colors = ComposeWidgets.fieldColors(),
                        )
                        // Searching needs a positive numeric ID and no request in flight
                        PrimaryButton(
                            "Ara",
                            { actions.searchRecipient(query.value) },
                            enabled = !state.busy && (query.value.toLongOrNull() ?: 0L) > 0L,
                        )
                    }
                    // Everything up to the end of this block needs a selected recipient; before
                    // one exists, the form shows only the balance, the search row and any error.
                    if (selected != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(PaletteTheme.colors.card)
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            ComposeWidgets.Avatar(selected.avatarUrl, selected.displayName, 36f)
                            Spacer(Modifier.width(10.dp))
                            Column {
                                Text(
                                    selected.displayName,
                                    color = PaletteTheme.colors.textPrimary,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    "ID ${selected.publicUid}",
                                    color = PaletteTheme.colors.textSecondary,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        // Holds the raw typed text only; the checks below use the amount passed in
                        // by the caller, not a value parsed here. Every edit calls clearError so
                        // an error from an earlier attempt does not stay next to new input.
                        OutlinedTextField(
                            value = amountText.value,
                            onValueChange = {
                                amountText.value = it
                                actions.clearError()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = DealerFieldSlots.recipientAmountLabel,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            colors = ComposeWidgets.fieldColors(),
                        )
                        // The chip row scrolls sideways so all presets stay reachable on narrow
                        // screens.
                        Row(
                            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Presets here are not filtered by balance. With a balance of 20000,
                            // the 30000 chip can still be tapped, and once the caller's amount
                            // reflects it, the check below shows the shortfall text.
                            listOf(6000L, 30000L, 60000L, 300000L).forEach { value ->
                                AmountChip(ComposeWidgets.formatGroupedNumber(value)) {
                                    // Writes plain digits ("30000"), not the grouped label shown
                                    // on the chip, so the field holds text that parses back to a
                                    // number.
                                    amountText.value = value.toString()
                                    actions.clearError()
                                }
                            }
                        }
                        // The comparison is strict: an amount equal to the balance, e.g. 6000
                        // against 6000, shows no shortfall text.
                        if (amount > balance) {
                            Text(
                                "Bakiyen yetmiyor",
                                color = PaletteTheme.danger,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The caller decides when to raise this confirmation text. It interpolates
                        // the recipient's display name and the grouped amount, so it always
                        // matches the card shown above.
                        if (showWarning) {
                            Text(
                                "${selected.displayName} kişisine 💎 ${ComposeWidgets.formatGroupedNumber(amount)} elmas gönderilecek. Geri alınamaz.",
                                color = PaletteTheme.colors.textPrimary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The error from state is shown at the bottom whether or not a recipient is
                    // selected, so search failures are visible too.
                    state.error?.let {
                        Text(it, color = PaletteTheme.danger, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }

            else -> {
                // Same nullable-cast reasoning as the recipient branch, relying on the dealer
                // constructor. This Column scrolls vertically because the dealer list above the
                // search row can grow long.
                val selected = dealer as DealerPublicDto?
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        "Gold bakiyen: 🪙 ".plus(ComposeWidgets.formatGroupedNumber(balance)),
                        color = PaletteTheme.colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // With no dealer selected, the form offers the listed dealers plus a manual ID
                    // search; selecting one replaces both with the dealer card and amount entry.
                    if (selected == null) {
                        if (state.dealers.isNotEmpty()) {
                            Text(
                                "Resmi bayiler",
                                color = PaletteTheme.colors.textPrimary,
                                style = MaterialTheme.typography.labelLarge,
                            )
                            // Every dealer row is composed at once in a plain loop inside the
                            // scrolling Column, not lazily.
                            for (dto in state.dealers) {
                                // Modifier order matters: clip and background come before
                                // clickable, so the press ripple follows the rounded shape.
                                // Padding comes after, so the whole padded card responds to taps
                                // and passes the dto to setDealer.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(PaletteTheme.colors.card)
                                        .clickable { actions.setDealer(dto) }
                                        .padding(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    ComposeWidgets.Avatar(dto.avatarUrl, dto.displayName, 32f)
                                    Spacer(Modifier.width(10.dp))
                                    Column(Modifier.weight(1f)) {
                                        Text(
                                            dto.displayName,
                                            color = PaletteTheme.colors.textPrimary,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.titleSmall,
                                        )
                                        Text(
                                            "ID ${dto.publicUid}",
                                            color = PaletteTheme.colors.textSecondary,
                                            style = MaterialTheme.typography.labelSmall,
                                        )
                                    }
                                    Text(
                                        "Seç",
                                        color = PaletteTheme.accent,
                                        style = MaterialTheme.typography.labelLarge,
                                    )
                                }
                            }
                        }
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Unlike the recipient field, editing here only clears the error,
                            // since this field is shown only while no dealer is selected and there
                            // is no selection to drop.
                            OutlinedTextField(
                                value = query.value,
                                onValueChange = {
                                    query.value = it
                                    actions.clearError()
                                },
                                modifier = Modifier.weight(1f),
                                label = DealerFieldSlots.dealerIdLabel,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true,
                                colors = ComposeWidgets.fieldColors(),
                            )
                            // Searching needs a positive numeric ID and no request in flight
                            PrimaryButton(
                                "Ara",
                                { actions.searchDealer(query.value) },
                                enabled = !state.busy && (query.value.toLongOrNull() ?: 0L) > 0L,
                            )
                        }
                    } else {
                        // Captured once and reused by the card and the confirmation text, so both
                        // show the same name.
                        val name = selected.displayName
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(PaletteTheme.colors.card)
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            ComposeWidgets.Avatar(selected.avatarUrl, name, 36f)
                            Spacer(Modifier.width(10.dp))
                            Column(Modifier.weight(1f)) {
                                Text(
                                    "🏪 $name",
                                    color = PaletteTheme.colors.textPrimary,
                                    style = MaterialTheme.typography.titleSmall,
                                )
                                Text(
                                    "Coin bayisi · ID ${selected.publicUid}",
                                    color = PaletteTheme.colors.textSecondary,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                            // Clears the selection through setDealer(null), which brings back the
                            // list and search row. It is disabled while state.busy is set, so the
                            // dealer cannot be swapped out during an operation.
                            TextButton(
                                onClick = { actions.setDealer(null) },
                                enabled = !state.busy,
                                content = DealerFieldSlots.changeDealerContent,
                            )
                        }
                        // Same raw-text rule as the recipient amount field: it stores the text,
                        // and the checks use the caller's amount.
                        OutlinedTextField(
                            value = amountText.value,
                            onValueChange = {
                                amountText.value = it
                                actions.clearError()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            label = DealerFieldSlots.dealerAmountLabel,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            colors = ComposeWidgets.fieldColors(),
                        )
                        // Example: with a balance of 150000, only the 30000 and 100000 presets
                        // pass the filter. With a balance of 0, no preset passes and the
                        // all-balance chip below is skipped too, leaving the row empty.
                        Row(
                            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Only offer preset amounts the balance can cover
                            listOf(30000L, 100000L, 300000L).filter { it <= balance }.forEach { value ->
                                AmountChip(ComposeWidgets.formatGroupedNumber(value)) {
                                    amountText.value = value.toString()
                                    actions.clearError()
                                }
                            }
                            // Offers the whole balance as a single tap; with a balance of 123456
                            // the field becomes "123456". It is only shown when there is something
                            // to send.
                            if (balance > 0L) {
                                AmountChip("Tümü") {
                                    amountText.value = balance.toString()
                                    actions.clearError()
                                }
                            }
                        }
                        // Same strict check as the recipient form. It mainly catches typed
                        // amounts, because every chip in this branch is capped at the balance.
                        if (amount > balance) {
                            Text(
                                "Bakiyen yetmiyor",
                                color = PaletteTheme.danger,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The caller also controls when this confirmation appears. It repeats the
                        // dealer name captured above and the grouped gold amount, and adds a note
                        // about the payout from the dealer.
                        if (showWarning) {
                            Text(
                                "$name bayisine 🪙 ${ComposeWidgets.formatGroupedNumber(amount)} gold aktarılacak. Geri alınamaz; karşılığını bayi sana öder.",
                                color = PaletteTheme.colors.textPrimary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The hint is shown only when there is no selection and no listed dealers. It
                    // renders after the search row, which is why its text points the user upward
                    // to the search.
                    if (selected == null && state.dealers.isEmpty()) {
                        Text(
                            "Henüz resmi bayi yok. Bayinin ID'sini biliyorsan yukarıdan ara.",
                            color = PaletteTheme.colors.textSecondary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // As in the recipient form, any error sits last in the column and is
                    // independent of whether a dealer is selected.
                    state.error?.let {
                        Text(it, color = PaletteTheme.danger, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
