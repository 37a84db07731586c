/*
 * Draws one of two family-screen rows from a FamilyDto, chosen by kind. The item scope parameter
 * is never used. Owner status is decided only by comparing myRole with the literal "owner".
 */
package app.family

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.AppColors
import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.FamilyDto

// Lazy-list items of the family screen: kind 0 is the empty messages hint, any other kind the members header.
class FamilyItemContent(
    val kind: Int,
    val family: FamilyDto
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> {
                // Only an owner gets the longer hint text. Every other role, including a null
                // role, gets the short one.
                val text = if (family.myRole == "owner")
                    "Henüz aile mesajı yok. İlk toplu mesajı sen gönder!"
                else
                    "Henüz aile mesajı yok"
                Text(text, Modifier.padding(horizontal = 4.dp, vertical = 2.dp), AppColors.palette().textSecondary,
                    style = MaterialTheme.typography.bodySmall)
            }
            else -> {
                // The header's count slot shows a fixed label here, not a number.
                ComposeWidgets.sectionHeader("Üyeler", count = "Haftalık katkı")
                // The assistant line appears only for an owner of a family that isn't closed. A
                // non-owner, or an owner of a closed family, sees just the header.
                if (family.myRole == "owner" && !family.isClosed) {
                    // Builds the quota as used/max. For example, assistantCount 2 and
                    // maxAssistants 3 give "2/3", which is followed by a fixed explanatory
                    // sentence.
                    val text = "\uD83D\uDEE1\uFE0F Asistanlar " + family.assistantCount + "/" + family.maxAssistants +
                        " · Asistanlar başvuruları kabul edebilir ve üyeleri aileden çıkarabilir"
                    Text(text, Modifier.padding(horizontal = 4.dp, vertical = 2.dp), AppColors.palette().textSecondary,
                        style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
