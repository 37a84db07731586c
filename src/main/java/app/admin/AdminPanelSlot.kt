/*
 * Maps a fixed integer index to one piece of admin-panel UI: a section title, an empty-state
 * message or a short colored button label. Each instance is a function object with the (scope,
 * Composer, changed) shape of a composable lambda. invoke picks one of the two Content extensions
 * by the runtime type of scope, and that Content then switches on index. The same index can
 * therefore mean different things per scope: titles and empty-state messages (0–7, 15, 21) only
 * draw inside a LazyItemScope, while the RowScope version draws a label for every index. The
 * companion holds one shared instance per index, so callers reuse these instead of constructing
 * slots.
 */
package app.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notifications.DisplayText
import app.palette.PaletteTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.feature.SectionTitle
import app.login.invokeComposable
import app.palette.PaletteTheme.secondaryColor as AppSecondary
import app.textstyle.AppTheme2

/** index'e göre liste öğesinin ya da butonun içeriğini çizer. */
internal class AdminPanelSlot(private val index: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * Any index without a branch draws nothing here, so button indices such as 8–14 yield an empty
     * list item rather than an error.
     */
    @Composable
    fun LazyItemScope.Content() = when (index) {
        0 -> SectionTitle("👥 Üyeler")
        1 -> SectionTitle("💎 Alınan elmas (satış)")
        2 -> SectionTitle("🔥 Harcanan elmas")
        3 -> SectionTitle("🔑 Giriş / çıkış ve mikrofon")
        // Indices 4 to 7 share one empty-period message, and only this branch adds 16.dp padding;
        // 15 and 21 set the body text style instead.
        4, 5, 6, 7 -> DisplayText(
            "Bu dönemde kayıt yok",
            modifier = Modifier.padding(16.dp),
            color = PaletteTheme.palette.labelColor,
        )
        15 -> DisplayText(
            "Henüz moderatör yok. Yukarıdan ekleyebilirsin.",
            color = PaletteTheme.palette.labelColor,
            style = AppTheme2.current.bodyStyle,
        )
        21 -> DisplayText(
            "Henüz duyuru gönderilmedi.",
            color = PaletteTheme.palette.labelColor,
            style = AppTheme2.current.bodyStyle,
        )
        else -> {}
    }


    /**
     * Any index without its own branch falls to the else label, including 0–7, 15, 21 and 29–32.
     * For example, index 30 renders the same labelColor "Vazgeç" as index 12.
     */
    @Composable
    fun RowScope.Content() = when (index) {
        8 -> DisplayText("Kapat")
        // Only this label uses Text instead of DisplayText, so it gets no explicit color.
        9 -> Text("Değiştir")
        // Accent colors indices 10, 24 and 27, secondaryColor colors 11, 23 and 25, and danger is
        // used only for 13.
        10 -> DisplayText("Yenile", color = PaletteTheme.accent)
        11 -> DisplayText("Yasakla", color = AppSecondary)
        12 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        13 -> DisplayText("Sil", color = PaletteTheme.danger)
        14 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        16 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        17 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        18 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        19 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        20 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        22 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        23 -> DisplayText("Kaldır", color = AppSecondary)
        24 -> DisplayText("Yasağı kaldır", color = PaletteTheme.accent)
        25 -> DisplayText("Reddet", color = AppSecondary)
        26 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        27 -> DisplayText("＋ Ajans kur", color = PaletteTheme.accent)
        28 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        else -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
    };    

    /**
     * The slot as a composable lambda of a list item (LazyItemScope) or of a button's content:
     * how the holders (ModerationActionItems, ThemeTokens) hand it to ComposableLambdaImpl.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // When the masked changed bits equal 16 and the composer reports skipping, the group is
        // skipped to its end and neither Content runs, so the previous output stays.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (scope is LazyItemScope) {
            // This check runs before the RowScope cast, so a LazyItemScope receiver always takes
            // the list-item branch.
            invokeComposable(composer) { with(scope) { Content() } }
        } else {
            // Every other scope is cast to RowScope, so a null receiver or one of any other type
            // makes this cast throw.
            invokeComposable(composer) { with(scope as RowScope) { Content() } }
        }
    }
            /**
             * These are singletons indexed 0 to 32 in declaration order. Only the index passed in
             * decides the output, not the field name.
             */
            companion object {       
        @JvmField val membersItem = AdminPanelSlot(0)
        @JvmField val diamondsItem = AdminPanelSlot(1)
        @JvmField val spentDiamondsItem = AdminPanelSlot(2)
        @JvmField val loginItem = AdminPanelSlot(3)
        @JvmField val emptyHistoryOne = AdminPanelSlot(4)
        @JvmField val emptyHistoryTwo = AdminPanelSlot(5)
        @JvmField val emptyHistoryThree = AdminPanelSlot(6)
        @JvmField val emptyHistoryFour = AdminPanelSlot(7)
        @JvmField val closeButton = AdminPanelSlot(8)
        @JvmField val changeButton = AdminPanelSlot(9)
        @JvmField val refreshButton = AdminPanelSlot(10)
        @JvmField val banButton = AdminPanelSlot(11)
        @JvmField val cancelButton = AdminPanelSlot(12)
        @JvmField val deleteButton = AdminPanelSlot(13)
        /**
         * Indices 14, 16–20, 22, 26, 28 and 29 render identically to 12 in a row scope. They
         * differ only by the index they hold.
         */
        @JvmField val cancelButtonB = AdminPanelSlot(14)
        @JvmField val noModeratorItem = AdminPanelSlot(15)
        @JvmField val cancelButtonC = AdminPanelSlot(16)
        @JvmField val cancelButtonD = AdminPanelSlot(17)
        @JvmField val cancelButtonE = AdminPanelSlot(18)
        @JvmField val cancelButtonF = AdminPanelSlot(19)
        @JvmField val cancelButtonG = AdminPanelSlot(20)
        @JvmField val noAnnouncementItem = AdminPanelSlot(21)
        @JvmField val cancelButtonI = AdminPanelSlot(22)
        @JvmField val dismissButton = AdminPanelSlot(23)
        @JvmField val removeRestrictionButton = AdminPanelSlot(24)
        @JvmField val rejectButton = AdminPanelSlot(25)
        @JvmField val cancelButtonM = AdminPanelSlot(26)
        @JvmField val addAgencyButton = AdminPanelSlot(27)
        @JvmField val cancelButtonO = AdminPanelSlot(28)
        @JvmField val cancelButtonP = AdminPanelSlot(29)
        // SharedLambdas' headline, subtitle and error slots: no branch gives them a text of their own.
        @JvmField val sharedHeadline = AdminPanelSlot(30)
        @JvmField val sharedSubtitle = AdminPanelSlot(31)
        @JvmField val sharedError = AdminPanelSlot(32)
    }
}
