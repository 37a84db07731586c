package app.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notifications.DisplayText
import app.palette.PaletteTheme
import app.theme.AppText
import app.theme.AppTheme2
import app.ui.ButtonScope

/** index'e göre liste öğesinin ya da butonun içeriğini çizer. */
internal class AdminPanelSlot(private val index: Int) {
    /**
     * Indices without a branch here, including every button slot, draw nothing when placed in a
     * list.
     */
    @Composable
    fun LazyItemScope.Content() = when (index) {
        0 -> SectionTitle("👥 Üyeler")
        1 -> SectionTitle("💎 Alınan elmas (satış)")
        2 -> SectionTitle("🔥 Harcanan elmas")
        3 -> SectionTitle("🔑 Giriş / çıkış ve mikrofon")
        // Slots 4 to 7 show the same empty-period message and differ only by instance.
        4, 5, 6, 7 -> DisplayText(
            "Bu dönemde kayıt yok",
            modifier = Modifier.padding(16.dp),
            color = PaletteTheme.palette.labelColor,
        )
        15 -> DisplayText(
            "Henüz moderatör yok. Yukarıdan ekleyebilirsin.",
            color = PaletteTheme.palette.labelColor,
            style = AppTheme2.LocalTypography.current.textStyle,
        )
        21 -> DisplayText(
            "Henüz duyuru gönderilmedi.",
            color = PaletteTheme.palette.labelColor,
            style = AppTheme2.LocalTypography.current.textStyle,
        )
        else -> {}
    }


    /**
     * Any index without a branch falls back to the muted "Vazgeç" label, so slot 29 and the
     * list-only slots 0-7, 15 and 21 render as that cancel label here.
     */
    @Composable
    fun ButtonScope.Content() = when (index) {
        8 -> DisplayText("Kapat")
        // Only this label uses AppText instead of DisplayText, so it gets no explicit color.
        9 -> AppText("Değiştir")
        10 -> DisplayText("Yenile", color = PAAccent.current)
        11 -> DisplayText("Yasakla", color = AppSecondary)
        12 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        // Only the delete label uses the danger color.
        13 -> DisplayText("Sil", color = PAAccent.danger)
        14 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        16 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        17 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        18 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        19 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        20 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        22 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        23 -> DisplayText("Kaldır", color = AppSecondary)
        24 -> DisplayText("Yasağı kaldır", color = PAAccent.current)
        25 -> DisplayText("Reddet", color = AppSecondary)
        26 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        27 -> DisplayText("＋ Ajans kur", color = PAAccent.current)
        28 -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
        else -> DisplayText("Vazgeç", color = PaletteTheme.palette.labelColor)
    };    
            /**
             * Each slot is one shared instance whose index must stay in step with the branches
             * above; renumbering silently changes which text appears.
             */
            companion object {       
        val membersItem = AdminPanelSlot(0)
        val diamondsItem = AdminPanelSlot(1)
        val spentDiamondsItem = AdminPanelSlot(2)
        val loginItem = AdminPanelSlot(3)
        val emptyHistoryOne = AdminPanelSlot(4)
        val emptyHistoryTwo = AdminPanelSlot(5)
        val emptyHistoryThree = AdminPanelSlot(6)
        val emptyHistoryFour = AdminPanelSlot(7)
        val closeButton = AdminPanelSlot(8)
        val changeButton = AdminPanelSlot(9)
        val refreshButton = AdminPanelSlot(10)
        val banButton = AdminPanelSlot(11)
        val cancelButton = AdminPanelSlot(12)
        val deleteButton = AdminPanelSlot(13)
        val cancelButtonB = AdminPanelSlot(14)
        val noModeratorItem = AdminPanelSlot(15)
        val cancelButtonC = AdminPanelSlot(16)
        val cancelButtonD = AdminPanelSlot(17)
        val cancelButtonE = AdminPanelSlot(18)
        val cancelButtonF = AdminPanelSlot(19)
        val cancelButtonG = AdminPanelSlot(20)
        val noAnnouncementItem = AdminPanelSlot(21)
        val cancelButtonI = AdminPanelSlot(22)
        val dismissButton = AdminPanelSlot(23)
        val removeRestrictionButton = AdminPanelSlot(24)
        val rejectButton = AdminPanelSlot(25)
        val cancelButtonM = AdminPanelSlot(26)
        val addAgencyButton = AdminPanelSlot(27)
        val cancelButtonO = AdminPanelSlot(28)
        val cancelButtonP = AdminPanelSlot(29)
    }
}
