/*
 * Renders one of a fixed set of small Compose pieces (a Text label, an Icon or a bulleted Column),
 * chosen by the integer id given at construction. The companion holds one shared instance per id,
 * so callers pass a prebuilt object rather than building a new lambda. The two-argument invoke
 * adapts the object to the Composer-level lambda shape by casting its first argument to Composer
 * and handing the composable invoke to invokeComposable, then returns Unit.
 */
package app.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * The id selects the branch in the composable invoke: values 0 to 28 each have their own branch,
 * and any other value takes the else branch.
 */
class SocialDialogContent(val id: Int) : (Any?, Any?) -> Any? {
    /** The content as the Composer-level lambda that composableLambdaInstance calls (the label caches, TextStyles). */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The cast throws ClassCastException if composer is not a Composer; the changed argument
        // is never read.
        invokeComposable(composer as Composer) { this@SocialDialogContent() }
        return Unit
    }

    @Composable
    operator fun invoke() {
        // The when expression yields Unit because every branch ends in a composable call returning
        // Unit; the else branch renders the same red label as id 27.
        return when (id) {
            27 -> Text("Sil", color = PaletteTheme.dangerColor)
            28 -> Text("Şikayet et")
            26 -> Icon(Icons.Filled.MoreVert, contentDescription = "Diğer", tint = PaletteTheme.palette.accent)
            25 -> Icon(Icons.Filled.Share, contentDescription = "An paylaş")
            24 -> Text("Anı şikayet et")
            // The colour here is fixed white at half opacity and does not come from the palette,
            // unlike the tinted branches.
            23 -> Text("Aklından ne geçiyor?", color = Color.White.copy(alpha = 0.5f))
            22 -> Text("Sebep")
            // This is the only branch that sets an explicit size (18.dp); the other icons keep the
            // Icon default.
            21 -> Icon(Icons.Filled.Refresh, contentDescription = "Yenile", modifier = Modifier.size(18.dp), tint = PaletteTheme.palette.text)
            20 -> Text("Yeterli elmasın yok")
            19 -> Text("Yorum yaz…")
            18 -> Text("Duyuru (isteğe bağlı)")
            17 -> Text("Etiket (2-5 harf/rakam)")
            16 -> Text("Aile adı")
            15 -> Text("Aile kur")
            // This is the same Share icon as id 25, but with a null contentDescription so
            // accessibility services skip it, and tinted with the palette accent.
            14 -> Icon(Icons.Filled.Share, contentDescription = null, tint = PaletteTheme.palette.accent)
            13 -> Text("Ailene ne söylemek istersin?")
            12 -> Text("📨 Toplu mesaj")
            11 -> Text("Aile duyurusu")
            10 -> Text("Aile adı ya da etiket ara")
            9 -> Icon(Icons.Filled.Close, contentDescription = "Kapat", tint = Color.White)
            8 -> Text("Bağlantıyı buraya yapıştır")
            7 -> Text("Mesajın (isteğe bağlı)")
            6 -> {
                // Four fixed lines are stacked left-aligned with 6.dp gaps, each prefixed with a
                // bullet and drawn in bodySmall with the accent colour.
                Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                    listOf("Her hafta kendi kümendeki 30 kişilik bir grupta yarışırsın. Hafta pazartesi başlar.", "Puan: hediye gönder (her 10 elmas 1 puan), durumlarına beğeni (1) ve yorum (3) al, günlük giriş hediyeni al (5 puan).", "Hafta bitince ilk 5 üst kümeye çıkar, ilk 3 süreli çerçeve kazanır; son 5 alt kümeye düşer.", "Kümeler: Bronz, Gümüş, Altın, Elmas, Efsane. Üst kümede ödüller daha büyük.").forEach { line ->
                        Text("• $line", color = PaletteTheme.palette.accent, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            5 -> Text("Lig nasıl işler?", color = PaletteTheme.palette.text)
            4 -> Text("💞 Bağlarım", color = PaletteTheme.palette.text)
            3 -> Text("Mesajı şikâyet et")
            2 -> Text("Aile sayfası")
            1 -> Icon(Icons.Filled.MoreVert, contentDescription = "Sohbet menüsü", tint = PaletteTheme.palette.text)
            0 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri", tint = PaletteTheme.palette.text)
            else -> Text("Sil", color = PaletteTheme.dangerColor)
        }
    }

    /**
     * FALLBACK_DELETE uses 29, which no branch matches, so it renders through else exactly like
     * DELETE (27).
     */
    companion object {
        @JvmField val BACK = SocialDialogContent(0)
        @JvmField val CHAT_MENU = SocialDialogContent(1)
        @JvmField val FAMILY_PAGE = SocialDialogContent(2)
        @JvmField val MESSAGE_REPORT = SocialDialogContent(3)
        @JvmField val MY_BONDS = SocialDialogContent(4)
        @JvmField val LEAGUE_INFO = SocialDialogContent(5)
        @JvmField val WEEKLY_COMPETITION = SocialDialogContent(6)
        @JvmField val MESSAGE_REPLY = SocialDialogContent(7)
        @JvmField val PASTE_LINK = SocialDialogContent(8)
        @JvmField val CLOSE = SocialDialogContent(9)
        @JvmField val FAMILY_SEARCH = SocialDialogContent(10)
        @JvmField val FAMILY_ANNOUNCEMENT = SocialDialogContent(11)
        @JvmField val BULK_MESSAGE = SocialDialogContent(12)
        @JvmField val FAMILY_PROMPT = SocialDialogContent(13)
        @JvmField val FAMILY_SHARE = SocialDialogContent(14)
        @JvmField val CREATE_FAMILY = SocialDialogContent(15)
        @JvmField val FAMILY_NAME = SocialDialogContent(16)
        @JvmField val FAMILY_TAG = SocialDialogContent(17)
        @JvmField val ANNOUNCEMENT_REPLY = SocialDialogContent(18)
        @JvmField val COMMENT_INPUT = SocialDialogContent(19)
        @JvmField val NOT_ENOUGH_DIAMONDS = SocialDialogContent(20)
        @JvmField val REFRESH = SocialDialogContent(21)
        @JvmField val REASON = SocialDialogContent(22)
        @JvmField val MOOD_PROMPT = SocialDialogContent(23)
        @JvmField val REPORT_USER = SocialDialogContent(24)
        @JvmField val SHARE_MOMENT = SocialDialogContent(25)
        @JvmField val OTHER = SocialDialogContent(26)
        @JvmField val DELETE = SocialDialogContent(27)
        @JvmField val REPORT = SocialDialogContent(28)
        @JvmField val FALLBACK_DELETE = SocialDialogContent(29)
    }
}
