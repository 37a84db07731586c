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

// Button labels (TextButton content) and placeholder list items.

val TrashIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🗑\uFE0F",
        color = PaletteTheme.secondaryColor
    )
}

/**
 * Each label is its own top-level value even where text and color match another, so editing one
 * never changes the others.
 */
val DeleteButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Sil",
        color = PaletteTheme.secondaryColor
    )
}

/**
 * Colors are read from PaletteTheme each time the lambda composes, not captured when the value is
 * created.
 */
val CancelButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

val CancelDialogButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

/**
 * The RowScope receiver matches a button's content slot, so this can be passed directly as its
 * content.
 */
val SaveButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kaydet",
        color = PaletteTheme.palette.accent
    )
}

/**
 * The trailing U+FE0F selects emoji presentation of the pencil; glyphs drawn as color emoji
 * usually ignore the tint color.
 */
val EditIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "✏\uFE0F",
        color = PaletteTheme.palette.accent
    )
}

val DeleteIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🗑\uFE0F",
        color = PaletteTheme.secondaryColor
    )
}

val CancelFormButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

val SaveFormButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kaydet",
        color = PaletteTheme.palette.accent
    )
}

val CancelRoomButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Vazgeç",
        color = PaletteTheme.palette.mutedText
    )
}

val GiftIconButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "🎁",
        color = PaletteTheme.palette.accent
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight as item content in a lazy list.
 */
val LoadingItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Yükleniyor…",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val NoModeratorItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Henüz moderatör yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val LoadingRoomItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Yükleniyor…",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val NoRecordItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bu dönemde kayıt yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val NoRecordMessageItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bu dönemde kayıt yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val RetryButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

val RetryDialogButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

/**
 * Uses 12.dp padding, unlike the 16.dp of the other placeholder rows.
 */
val MessageNotFoundItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Mesaj bulunamadı",
        modifier = Modifier.padding(12.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val NoSpecialMessageItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Bugün özel mesaj yazan yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val NoMovementItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Kasada hareket yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val RoomNotLiveItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Şu an canlı oda yok",
        modifier = Modifier.padding(16.dp),
        color = PaletteTheme.palette.mutedText
    )
}

val RetryTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tekrar dene",
        color = PaletteTheme.palette.accent
    )
}

/**
 * Sized in sp, so the arrow grows with the user's font scale setting; the other labels keep the
 * default size.
 */
val BackArrowButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "←",
        color = PaletteTheme.palette.primaryText,
        fontSize = 22.sp
    )
}

/**
 * Emoji and label share one string, so both take the accent color.
 */
val WatchChatButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "💬 Sohbeti izle",
        color = PaletteTheme.palette.accent
    )
}

val CloseButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Kapat",
        color = PaletteTheme.palette.mutedText
    )
}

val BackArrowTextButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "←",
        color = PaletteTheme.palette.primaryText,
        fontSize = 22.sp
    )
}

val OlderMessagesButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Daha eski mesajlar",
        color = PaletteTheme.palette.accent
    )
}
