/*
 * Shows a bottom sheet for sending a gift to a moment, plus an alert for an insufficient balance.
 * MomentGiftDialog builds a GiftViewModel per moment, loads its gifts, and watches both the view
 * model and the app balance. It works out the chosen gift and quantity. These go to
 * GiftSheetContent together with the raw states, so the sheet can change them. GiftCell draws one
 * selectable gift tile.
 */
@file:JvmName("GiftComponents")

package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.screen.StartupSuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.SmartImage
import app.palette.PaletteTheme
import app.palette.appColors
import app.feature.formatCompactCount
import app.feature.giftEmoji
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MomentDto

@JvmField
val sendAmounts = listOf(1, 10, 99)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MomentGiftDialog(moment: MomentDto, onDismiss: () -> Unit, onConfirm: (() -> Unit)?) {
    val context = LocalContext.current
    // The cast throws if the application is not PelvaLinApp; remembered per context so it runs
    // once.
    val app = remember(context) { (context.applicationContext as PelvaLinApp).container }
    // The key includes the moment id, so each moment gets its own view model instance and gift
    // list.
    val giftVm: GiftViewModel = viewModel(key = "moment-gift-${moment.id}") { GiftViewModel(app, moment.id) }
    val state by giftVm.uiState.collectAsState()
    val diamonds by app.balance.collectAsState()
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val combo = remember { mutableIntStateOf(1) }
    // The long-lived event collector below calls the latest onDismiss, not the one captured on
    // first composition.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Keyed on giftVm, so gifts load once per view model and not on every recomposition.
    LaunchedEffect(giftVm) { giftVm.loadGifts() }
    // Every send emitted on eventStream closes the sheet.
    LaunchedEffect(giftVm) { giftVm.eventStream.collect { currentOnDismiss() } }

    // The balance is read again for the sheet's header (until then it shows a dash).
    LaunchedEffect(Unit, block = StartupSuspendLambda(app, null) as suspend CoroutineScope.() -> Unit)
    // The first commit's sheet body reads these as states.
    val balance = remember { mutableStateOf<Long?>(null) }.apply { value = diamonds }
    val giftState = remember { mutableStateOf(giftVm.uiState.value) }
    // The first commit's FlowCollectJob mirrors each of the view model's states into it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(giftVm) { FlowCollectJob(giftVm, giftState as MutableState<Any?>) }
    // Gifts that have not loaded yet (null) are handled as an empty list, so selected becomes
    // null.
    val gifts = state.gifts ?: emptyList()
    val selectedGift = remember { mutableStateOf<GiftDto?>(null) }
    // Seçili hediye yoksa listedeki ilk hediye kullanılır.
    val selected = gifts.firstOrNull { it.id == selectedGift.value?.id } ?: gifts.firstOrNull()
    // The combo count applies only to combo gifts; with combo at 10 and a non-combo gift selected,
    // qty is 1.
    val qty = if (selected?.isCombo == true) combo.intValue else 1

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheet, containerColor = appColors.sheet) {
        // Both the resolved values (selected, qty) and the backing states are passed, so the sheet
        // can read them and write new choices back.
        GiftSheetContent(gifts, giftVm, selected, qty, onConfirm, moment, balance, onDismiss, giftState, selectedGift, combo)
    }
    // With onConfirm, the confirm button clears the error, closes the sheet and runs onConfirm,
    // and a second OK button is added. Without it, the only button clears the error. Dismissing
    // always clears it.
    if (state.insufficient) AlertDialog(
        onDismissRequest = giftVm::clearError,
        confirmButton = {
            if (onConfirm != null) TextButton(onClick = { giftVm.clearError(); onDismiss(); onConfirm() }) { Text("Mağazayı aç", color = PaletteTheme.accentColor) }
            else TextButton(onClick = giftVm::clearError) { Text("Tamam") }
        },
        dismissButton = if (onConfirm != null) {
            { TextButton(onClick = giftVm::clearError) { Text("Tamam") } }
        } else null,
        title = { Text("Altın yetersiz") },
        text = { Text("Yetersiz altın — mağazadan destek paketi alabilirsiniz.") },
        containerColor = appColors.sheet,
    )
}

/** Hediye seçim kartı: simge, ad ve elmas fiyatı. */
@Composable
fun GiftCell(gift: GiftDto, selected: Boolean, onClick: () -> Unit) {
    // The integer overload gives corners at 14 percent of the tile size.
    val shape = RoundedCornerShape(14)
    // A selected tile gets an 18% accent tint and an accent border. Unselected tiles keep a
    // transparent border of the same width, so the size does not jump.
    Column(
        Modifier.fillMaxWidth().clip(shape).background(if (selected) PaletteTheme.accentColor.copy(alpha = 0.18f) else appColors.card)
            .border(1.5f.dp, if (selected) PaletteTheme.accentColor else Color.Transparent, shape).clickable(onClick = onClick).padding(4.dp, 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(64.dp, 44.dp), contentAlignment = Alignment.Center) {
            // The emoji is drawn first, so it shows as a fallback under or in place of the remote
            // icon.
            Text(giftEmoji(gift.code), fontSize = 30.sp)
            // Only URLs that start with "http" are loaded; any other icon value leaves the emoji
            // alone.
            if (gift.iconUrl.startsWith("http")) SmartImage(gift.iconUrl, gift.nameTr, modifier = Modifier.size(44.dp))
            if (gift.isCombo) Text(
                "COMBO",
                modifier = Modifier.align(Alignment.TopEnd).clip(RoundedCornerShape(4.dp)).background(PaletteTheme.accentColor).padding(horizontal = 3.dp),
                color = Color.White,
                fontSize = 7.sp,
            )
        }
        Spacer(Modifier.height(4.dp))
        // Long names are cut to one ellipsized line, so all tiles in a row stay the same height.
        Text(gift.nameTr, color = appColors.text, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        Text("💎 ${formatCompactCount(gift.priceDiamond)}", color = appColors.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}
