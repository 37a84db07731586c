/*
 * Draws the two slot items of the showcase: a banner page for a HorizontalPager and a user tile
 * for a LazyRow. Each reads its item from the list by index. Each reports taps through its
 * callback rather than acting on them. The banner becomes clickable only when
 * VitrinUi.extractMenuTarget finds a target in its link.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.PlanetUserDto

// Afiş sayfası (HorizontalPager içinde); menü hedefi varsa tıklanabilir.
@Composable
fun PagerScope.bannerPage(afisler: List<BannerDto>, index: Int, onMenuTarget: (String?) -> Unit) {
    val b = afisler[index]
    // The rounded clip and translucent black background sit behind the cropped image and show
    // while it is not drawn.
    val base = Modifier.fillMaxSize()
        .clip(RoundedCornerShape(16.dp))
        .background(Color.Black.copy(alpha = 0.25f))
    // The target is checked here to decide whether the banner is clickable at all, then read again
    // from afisler[index] at tap time. A banner whose link is missing, blank or yok gets no click
    // handler.
    val tap = if (VitrinUi.extractMenuTarget(b) != null) {
        base.clickable { onMenuTarget(VitrinUi.extractMenuTarget(afisler[index])) }
    } else {
        base
    }
    AsyncImage(model = b.imageUrl, contentDescription = null, modifier = tap, contentScale = ContentScale.Crop)
}

// Kullanıcı öğesi (LazyRow içinde): cinsiyete göre renkli halkalı avatar, oda rozeti ve ad.
@Composable
fun LazyItemScope.userItem(users: List<PlanetUserDto>, index: Int, onUserClick: (PlanetUserDto) -> Unit) {
    val u = users[index]
    // Only the exact string male picks the blue gradient; any other gender value gets pink.
    val grad = if (u.gender == "male") {
        listOf(Color(0xFF7FDBFF), Color(0xFF2F6BFF))
    } else {
        listOf(Color(0xFFFF9AE6), Color(0xFFFF2D9A))
    }
    Column(
        modifier = Modifier.width(92.dp).clickable { onUserClick(u) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two circular rings: an outer 5dp ring with the gradient at 35% alpha, then, after 2dp
        // padding and a circle clip, an inner 2.5dp full-strength ring.
        Box(
            modifier = Modifier
                .size(84.dp)
                .border(5.dp, Brush.linearGradient(grad.map { it.copy(alpha = 0.35f) }), CircleShape)
                .padding(2.dp)
                .clip(CircleShape)
                .border(2.5.dp, Brush.linearGradient(grad), CircleShape),
        ) {
            UserAvatar(u.avatarUrl, u.displayName, 84f, Modifier, false)
            // A non-null liveRoomId picks the red-backed Canlı oda badge. Otherwise a dark badge
            // shows the user as only being in a room.
            val live = u.liveRoomId
            Text(
                text = if (live != null) "\ud83d\udd34 Canl\u0131 oda" else "\ud83c\udf99\ufe0f Odada",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(if (live != null) 0xD9E53935 else 0x99000000))
                    .padding(horizontal = 4.dp),
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
        // The name is kept to one centred line within the 92dp column, ending in an ellipsis when
        // too long.
        Text(
            text = u.displayName,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
