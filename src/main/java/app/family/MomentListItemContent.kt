/*
 * Serves as a four-argument item-content callback that draws the item at the index given in p2
 * using the Composer in p3; p1 and p4 are not read. kind picks how items is read: 0 draws a
 * CommentDto as avatar, bold author name and body text, 1 draws a BannerDto image on a rounded,
 * brush-filled box, and any other kind treats each item as a composable lambda. The whole body
 * runs inside invokeComposable with that same composer.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.CommentDto
import app.palette.PaletteTheme
import app.feature.Avatar
import app.login.invokeComposable
import images.RemoteImage

class MomentListItemContent(
    private val kind: Int,
    private val items: List<Any>
) : Function4<Any, Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        // Kinds 0 and 1 index items directly, so for them index must be below items.size.
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer

        invokeComposable(composer) {
        when (kind) {
            0 -> {
                val comment = items[index] as CommentDto
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Avatar(comment.author.avatarUrl, comment.author.displayName, size = 30f)
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(
                            text = comment.author.displayName,
                            style = MaterialTheme.typography.labelMedium,
                            color = Color(0xFFE0B3FF),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = comment.body,
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color.White
                        )
                    }
                }
            }
            1 -> {
                val banner = items[index] as BannerDto
                // clip comes before background in the chain, so the brush is painted only inside
                // corners rounded at 20 percent of the box's size.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20))
                        .background(PaletteTheme.horizontalBrush)
                ) {
                    RemoteImage(banner.imageUrl, Modifier.fillMaxWidth())
                }
            }
            else -> {
                // Items repeat cyclically over the list
                val composable = items[index % items.size] as (Composer, Int) -> Unit
                // Example: with three items, index 7 draws items[1]; the lambda gets the same
                // composer and 0 as its Int argument.
                composable(composer, 0)
            }
        }
        }
    }
}
