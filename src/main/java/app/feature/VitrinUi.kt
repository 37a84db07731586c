/*
 * Provides the showcase widgets: an auto-advancing banner pager, a tappable room card, and the
 * rule that turns a banner link into a menu target. renderPosters hands each page to bannerPage.
 * bannerPage asks extractMenuTarget whether the banner is tappable and which target to report.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.VitrinOdaDto
import kotlinx.coroutines.delay

object VitrinUi {
    /**
     * Key and display-label pairs in a fixed order. The first key, yok, is the same value that
     * extractMenuTarget treats as no target.
     */
    val tabs: List<Pair<String, String>> = listOf(
        "yok" to "Yok", "canli" to "Canlı", "durumlar" to "Durumlar", "odam" to "Odam",
        "mesajlar" to "Mesajlar", "ben" to "Ben", "lobi" to "Lobi odası",
    )

    // Afişler HorizontalPager içinde; tıklayınca onMenuTarget(menü hedefi).
    @Composable
    fun renderPosters(afisler: List<BannerDto>, modifier: Modifier, onMenuTarget: (String?) -> Unit) {
        // With no banners nothing is drawn. This also keeps the modulo below from dividing by
        // zero.
        if (afisler.isEmpty()) return
        // The page-count lambda reads the current list size, so the pager follows the list.
        val pager = rememberPagerState(0) { afisler.size }
        // Afiş sayısı değişince yeniden başlayan otomatik sayfa geçişi.
        LaunchedEffect(afisler.size) {
            while (true) {
                delay(4_000)
                // Every 4 seconds the pager moves forward one page and wraps. With 3 banners, page
                // 2 goes to (2 + 1) % 3 = 0. The loop ends only when the effect is cancelled.
                pager.animateScrollToPage((pager.currentPage + 1) % afisler.size)
            }
        }
        HorizontalPager(
            state = pager,
            modifier = modifier.clip(RoundedCornerShape(16.dp)),
            pageSpacing = 8.dp,
        ) { i ->
            bannerPage(afisler, i, onMenuTarget)
        }
    }

    // Oda kartı: kapak görseli, oda adı / canlı bilgisi ve "Gir" düğmesi.
    @Composable
    fun renderRoomCard(oda: VitrinOdaDto, modifier: Modifier, onGir: () -> Unit) {
        val shape = RoundedCornerShape(16.dp)
        // The whole card is one click target calling onGir. The gradient and the translucent white
        // border share one 16dp shape.
        Row(
            modifier = modifier
                .clip(shape)
                .background(Brush.horizontalGradient(listOf(Color(0xFF6D28D9), Color(0xFFEC4899), Color(0xFFF59E0B))))
                .border(1.5.dp, Color.White.copy(alpha = 0.55f), shape)
                .clickable(onClick = onGir)
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A square slot as tall as the row: fillMaxHeight sets the height, and aspectRatio 1
            // matches the width to it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center,
            ) {
                // The emoji is drawn first as a fallback. A non-blank cover image is laid over it
                // and hides it.
                Text("\ud83c\udf99\ufe0f", fontSize = 20.sp)
                val kapak = oda.coverUrl
                if (!kapak.isNullOrBlank()) {
                    AsyncImage(
                        model = oda.coverUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the text column all the width left after the cover and the Gir
            // label.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black.copy(alpha = 0.32f))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
            ) {
                Text(
                    text = if (oda.title.isBlank()) oda.ownerName else oda.title,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val canli = oda.live
                // Live rooms get a red-dot prefix and the online count after the owner name; other
                // rooms show the owner name alone.
                Text(
                    text = (if (canli) "\ud83d\udd34 " else "") + oda.ownerName +
                        (if (canli) " \u00b7 \ud83d\udc65 " + oda.online else ""),
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Text(
                text = "Gir \u203a",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color(0xFF6D28D9),
                fontSize = 13.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }

    // Afiş bağlantısından menü hedefini çıkarır; boş ya da "yok" ise null.
    fun extractMenuTarget(b: BannerDto): String? {
        val link = b.linkUrl ?: return null
        // Every occurrence of the menu-scheme prefix is removed. A link without the prefix passes
        // through whole, so it is returned as the target unchanged.
        val target = link.replace("pelvalin://menu/", "")
        // The prefix followed by odam gives odam. The bare prefix leaves a blank string and the
        // prefix plus yok leaves yok, and both give null.
        return if (target.isNotBlank() && target != "yok") target else null
    }
}
