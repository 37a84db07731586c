/*
 * Draws one application as a card: a tappable applicant header, the kind and name applied for, an
 * optional real-name line, and two chips that pass the caller's approve and reject lambdas through
 * unchanged, so requests and the busy flag stay with the caller.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.avatar.UserAvatar
import app.notifications.formatRelativeTime
import app.palette.AppColors
import com.pelvalin.app.data.net.OrgApplicationDto

/**
 * One family or agency application in the admin's list: the applicant (tapping opens them through [onOpenUser] with
 * the applicant's id), what is applied for and when, and approve and reject, which wait while the row is [busy].
 */
@Composable
fun OrgApplicationRow(
    dto: OrgApplicationDto,
    busy: Boolean,
    onOpenUser: (Long) -> Unit,
    onApprove: () -> Any?,
    onReject: () -> Any?,
) {
    val palette = AppColors.palette
    val typography = MaterialTheme.typography
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(palette.card).padding(12.dp),
    ) {
        // Only this header row is clickable; the chips sit outside it, so tapping approve or
        // reject never also opens the applicant.
        Row(Modifier.clickable { onOpenUser(dto.applicantId) }, verticalAlignment = Alignment.CenterVertically) {
            // The active applicant's avatar wins; the application's own avatarUrl is used when
            // activeApplicant or its avatarUrl is null.
            UserAvatar(dto.activeApplicant?.avatarUrl ?: dto.avatarUrl, dto.applicantName, 40.dp)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the texts the width left after the 40dp avatar and 10dp spacer, so
            // maxLines = 1 cuts a long name off.
            Column(Modifier.weight(1f)) {
                Text(dto.applicantName, color = palette.textPrimary, maxLines = 1, style = typography.titleSmall)
                Text(
                    "ID ${dto.publicUid.takeIf { it > 0 } ?: dto.applicantId} · ${formatRelativeTime(dto.createdAt)}",
                    color = palette.textSecondary,
                    style = typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            "${if (dto.kind == "agency") "Ajans" else "Aile"}: ${dto.name}",
            color = palette.textPrimary,
            style = typography.bodyMedium,
        )
        dto.realName?.let { Text("Gerçek ad: $it", color = palette.textSecondary, style = typography.labelSmall) }
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One busy flag disables both chips together, and the chip passes enabled to
            // clickable, so no tap reaches onApprove or onReject while busy.
            ActionChip(label = "Onayla", color = AppColors.primary, enabled = !busy, onClick = onApprove)
            ActionChip(label = "Reddet", color = AppColors.danger, enabled = !busy, onClick = onReject)
        }
    }
}
