/*
 * Supplies fixed Compose content lambdas, each a Text with a set label and palette color, for Java
 * screens to use as button content (RowScope receiver), lazy-list items (LazyItemScope receiver)
 * or receiverless slots. Each lambda reads its color from PaletteTheme when it runs, not when the
 * field is created. Top-level initializers run in file order, so headerContent must stay above
 * titleContent, which reuses that same instance.
 */
@file:JvmName("ChatLambdas")

package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

// Button labels (TextButton content) and placeholder list items; Java reads each as a static field of ChatLambdas.

@JvmField val TrashIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🗑\uFE0F",
        color = PaletteTheme.secondaryColor
    )
}

/**
 * Uses the same color as the two trash icons: secondaryColor, read from PaletteTheme itself rather
 * than from its palette like the other colors here.
 */
@JvmField val DeleteButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Sil",
        color = PaletteTheme.secondaryColor
    )
}

/**
 * CancelButton, CancelDialogButton, CancelFormButton and CancelRoomButton render identical content
 * but are separate fields, so editing one label leaves the others unchanged.
 */
@JvmField val CancelButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val CancelDialogButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

/**
 * Save labels use palette.accent while cancel labels use palette.mutedText; SaveFormButton repeats
 * this content.
 */
@JvmField val SaveButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kaydet",
        color = PaletteTheme.palette.accent
    )
}

@JvmField val EditIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "✏\uFE0F",
        color = PaletteTheme.palette.accent
    )
}

@JvmField val DeleteIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🗑\uFE0F",
        color = PaletteTheme.secondaryColor
    )
}

@JvmField val CancelFormButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val SaveFormButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kaydet",
        color = PaletteTheme.palette.accent
    )
}

@JvmField val CancelRoomButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

/**
 * No variation selector here, since this gift character is shown as an emoji by default.
 */
@JvmField val GiftIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🎁",
        color = PaletteTheme.palette.accent
    )
}

/**
 * Each placeholder takes LazyItemScope as receiver so it can serve as a LazyColumn item's content;
 * padding(16.dp) insets the text on all four sides.
 */
@JvmField val LoadingItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Yükleniyor…",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val NoModeratorItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Henüz moderatör yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val LoadingRoomItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Yükleniyor…",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

/**
 * NoRecordItem and NoRecordMessageItem show the same text; change both to keep their wording
 * matched.
 */
@JvmField val NoRecordItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bu dönemde kayıt yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val NoRecordMessageItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bu dönemde kayıt yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

/**
 * RetryButton, RetryDialogButton and RetryTextButton are identical accent-colored labels held in
 * separate fields.
 */
@JvmField val RetryButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

@JvmField val RetryDialogButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

// ComposableLambdaHolder's five slots: nothing gives their texts, so each shows the plain word of its name.
@JvmField val headerContent: @Composable () -> Unit = { Text("Başlık", color = PaletteTheme.palette.text) }
/**
 * Having no receiver, these slots can be invoked from any composable; header and body use
 * palette.text, the footer is muted and the action is accented.
 */
@JvmField val bodyContent: @Composable () -> Unit = { Text("İçerik", color = PaletteTheme.palette.text) }
@JvmField val footerContent: @Composable () -> Unit = { Text("Alt bilgi", color = PaletteTheme.palette.mutedText) }
@JvmField val dialogContent: @Composable () -> Unit = { Text("Pencere", color = PaletteTheme.palette.text) }
@JvmField val actionContent: @Composable () -> Unit = { Text("İşlem", color = PaletteTheme.palette.accent) }
/** ComposableLambdaCache's title slot, the same header word. */
@JvmField val titleContent: @Composable () -> Unit = headerContent

/**
 * Padded by 12dp rather than the 16dp the other list placeholders use.
 */
@JvmField val MessageNotFoundItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Mesaj bulunamadı",
        modifier = Modifier.padding(12.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val NoSpecialMessageItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bugün özel mesaj yazan yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val NoMovementItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Kasada hareket yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val RoomNotLiveItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Şu an canlı oda yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val RetryTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

/**
 * 22.sp enlarges the arrow beyond the default Text size the other labels take, and only the two
 * back-arrow fields use primaryText.
 */
@JvmField val BackArrowButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "←",
        color = PaletteTheme.palette.primaryText,
        fontSize = 22.sp
    )
}

@JvmField val WatchChatButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "💬 Sohbeti izle",
        color = PaletteTheme.palette.accent
    )
}

@JvmField val CloseButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kapat",
        color = PaletteTheme.palette.mutedText
    )
}

@JvmField val BackArrowTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "←",
        color = PaletteTheme.palette.primaryText,
        fontSize = 22.sp
    )
}

/**
 * Accent-colored like the other action labels, such as retry and save.
 */
@JvmField val OlderMessagesButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Daha eski mesajlar",
        color = PaletteTheme.palette.accent
    )
}
