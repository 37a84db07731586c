package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The user's VIP tier as a small gold tag, or [role] when given instead; nothing for tier 0 without a role. */
@Composable
fun RoleBadge(vipTier: Int, role: String?) {
    val label = role ?: if (vipTier > 0) "VIP $vipTier" else return
    Text(
        label,
        Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0xFFB8860B)).padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}
