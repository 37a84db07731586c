/*
 * Picks a fixed button or empty-state label by integer index, and exposes some of those indices as
 * enum constants that can be passed wherever a composable slot is expected. Each constant keeps
 * its index. When it is invoked as a plain slot or as a scoped button content, it either skips
 * recomposition or draws the private composable for that index through invokeComposable. Indices
 * 0–5, 7–12 and 27 have no enum constant.
 */
package app.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.login.invokeComposable
import app.palette.PaletteTheme

@Composable
private fun DialogButtonContent2(i: Int) {
    // Indices 0–28 each select one label. Any other value, including 29 from EditIconLabel or a
    // negative number, falls to the else branch and draws the icon.
    when (i) {
        0 -> Text("Vazge\u00e7", color = PaletteTheme.palette.mutedText)
        1 -> Text("Sil", color = PaletteTheme.secondaryColor)
        2 -> Text("\u0130kisini de sil", color = PaletteTheme.secondaryColor)
        3 -> Text("Bitir", color = PaletteTheme.secondaryColor)
        // Indices 4, 5, 8 and 9 go through ReasonLabel instead of Text, so they take whatever
        // styling that composable gives.
        4 -> ReasonLabel("Hen\u00fcz iade yok")
        5 -> ReasonLabel("Sipari\u015f bulunamad\u0131")
        6 -> Text("Kaydet")
        7 -> Text("Temizle")
        8 -> ReasonLabel("Geri al\u0131nan hediye yok")
        9 -> ReasonLabel("A\u00e7\u0131k \u015f\u00fcpheli kay\u0131t yok")
        10 -> Text("Geri al", color = PaletteTheme.secondaryColor)
        11 -> Text("Vazge\u00e7")
        12 -> Text("Ara")
        13 -> Text("\u2795 Bu b\u00f6l\u00fcme yeni ekle")
        14 -> Text("Ekle")
        15 -> Text("Vazge\u00e7")
        16 -> Text("Bu b\u00f6l\u00fcmde \u00fcr\u00fcn yok.", color = PaletteTheme.palette.mutedText)
        17 -> Text("D\u00fczenle")
        18 -> Text("Kaydet")
        // Indices 19 and 21 use a fixed ARGB colour literal instead of a PaletteTheme colour, so
        // they do not follow the palette.
        19 -> Text("\ud83d\uddd1\ufe0f Sil", color = Color(0xFFEF4444))
        20 -> Text("Vazge\u00e7")
        21 -> Text("Sil", color = Color(0xFFEF4444))
        22 -> Text("Vazge\u00e7")
        // Indices 23–27 render the same text and colour, so RetryLabel through RetryLabel4 look
        // identical.
        23 -> Text("Tekrar dene", color = PaletteTheme.accent)
        24 -> Text("Tekrar dene", color = PaletteTheme.accent)
        25 -> Text("Tekrar dene", color = PaletteTheme.accent)
        26 -> Text("Tekrar dene", color = PaletteTheme.accent)
        27 -> Text("Tekrar dene", color = PaletteTheme.accent)
        28 -> Text("Kaydet", color = PaletteTheme.accent)
        else -> Text("\u270f\ufe0f", color = PaletteTheme.accent)
    }
}

/**
 * The labels above as the shared composable slots read them (AdminStatKeys, AdminNavKeys, …): one
 * instance per label, drawn as a plain slot (Composer, changed) or as a button's content (scope,
 * Composer, changed).
 */
enum class DialogButtonContent2(private val index: Long) : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    SaveAltLabel(6), AddSectionButton(13), AddLabel(14), ConfirmCancelLabel(15), EmptySectionNote(16), EditLabel(17), SaveLabel(18), DeleteIconLabel(19),
    CancelTextButton(20), DeleteColoredLabel(21), CancelDialogButton(22),
    RetryLabel(23), RetryLabel2(24), RetryLabel3(25), RetryLabel4(26), SaveTextButton(28), EditIconLabel(29);

    // The index is a Long only to keep this constructor apart from the composable of the same name.

    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. Otherwise the label is drawn again.
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { DialogButtonContent2(index.toInt()) }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The scope argument is ignored. The skip check masks 0x11 and needs exactly 16 before it
        // skips.
        if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else invokeComposable(composer) { DialogButtonContent2(index.toInt()) }
    }
}
