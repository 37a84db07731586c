package app.family

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.feature.formatCompactCount
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.FamilyMemberDto

/** Trailing badge of a family member row: the member's weekly activity, as FamilyMemberTextLambda draws it. */
@Composable
fun FamilyMemberBadges(dto: FamilyMemberDto) {
    Text("\uD83D\uDC8E " + formatCompactCount(dto.weeklyActivity), color = PaletteTheme.accent, style = MaterialTheme.typography.labelLarge)
}
