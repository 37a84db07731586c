package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.admin.SwitchStateUpdate
import app.feature.Avatar
import app.feature.formatGroupedNumber
import app.image.RemoteImage
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.StoreItemDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// What the store screen (drawStoreScreen) needs beside FamilyViewModel, the store's view model.

/** A purchase waiting for the user's confirmation is the first commit's PurchaseRequest; its currency is "COIN" or "DIAMOND". */
typealias PendingPurchase = PurchaseRequest

/** The catalog items the user owns. */
val StoreState.inventory: List<StoreItemDto> get() = items.orEmpty().filter { it.code in owned }

/** Shows the store's tab [tab], through the first commit's app.admin.SwitchStateUpdate (its kind 2). */
fun FamilyViewModel.selectTab(tab: Int) { SwitchStateUpdate(this, tab, 2).invoke() }

fun FamilyViewModel.clearError() = state.update { it.copy(message = null) }

fun FamilyViewModel.dismissInsufficientGems() = state.update { it.copy(needDiamonds = false) }

fun FamilyViewModel.purchase(pending: PendingPurchase) = handleEvent(pending)

/** Buys [item] as a gift for the user with id [recipient]. */
fun FamilyViewModel.sendGift(item: StoreItemDto, recipient: Long, useJetons: Boolean) =
    handleEvent(PurchaseRequest(item, if (useJetons) "COIN" else "DIAMOND", giftTo = recipient))

/** Puts the owned [item] on, or takes it off, then reloads the catalog and the owned items. */
fun FamilyViewModel.toggleEquip(item: StoreItemDto) {
    viewModelScope.launch {
        val result = ApiErrors.executeRequest { EquipItemSuspendLambda(this@toggleEquip, item, !item.equipped).invoke() }
        result.exceptionOrNull()?.let { e -> state.update { it.copy(message = ApiErrors.userMessage(e)) } }
        LoadStoreItemsContinuation(this@toggleEquip)(this)
    }
}

/** The badge colour of a VIP tier: 1 blue, 2 gold, 3 pink. */
fun vipLevelColor(level: Int): Long = when (level) {
    1 -> 0xFF2F8CFF
    2 -> 0xFFFFC400
    3 -> 0xFFFF4FB0
    else -> 0xFF8E8E93
}

@Composable
fun VipBadge(level: Int) {
    if (level <= 0) return
    Text(
        "VIP$level",
        Modifier.clip(RoundedCornerShape(6.dp)).background(Color(vipLevelColor(level))).padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1,
    )
}

/** The avatar of [size] dp inside the frame image [frame]; no frame shows the plain avatar. */
@Composable
fun FramedAvatar(url: String?, name: String, size: Int, frame: String?, animated: Boolean = false) {
    Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
        Avatar(url, name, size * 0.78f)
        if (!frame.isNullOrBlank()) RemoteImage(frame, null, Modifier.size(size.dp), ContentScale.Fit)
    }
}

/** The diamond balance at the end of the store's title row; a tap opens the top-up screen. */
@Composable
fun TopBarActions(actions: AppNavigator, balance: State<Long?>) {
    Text(
        "💎 " + (balance.value?.let { formatGroupedNumber(it) } ?: "—"),
        Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = actions::openRecharge).padding(horizontal = 10.dp, vertical = 6.dp),
        color = PaletteTheme.text, fontWeight = FontWeight.Bold,
    )
}

/** Asks for the id of the user a gift goes to; [onSend] gets the id. */
@Composable
fun GiftRecipientDialog(title: String, subtitle: String, onDismiss: () -> Unit, onSend: (Long) -> Unit) {
    val id = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = id.value, onValueChange = { v -> id.value = v.filter(Char::isDigit) },
                label = { Text(subtitle) }, placeholder = { Text("Kullanıcı ID") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        },
        confirmButton = {
            TextButton(enabled = id.value.toLongOrNull() != null, onClick = { id.value.toLongOrNull()?.let(onSend) }) { Text("Gönder") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
        containerColor = PaletteTheme.colors.dialog,
    )
}
