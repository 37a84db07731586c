package app.family

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.MomentDto
import images.NetImage
import theme.appColors
import widgets.Avatar
import widgets.EmptyState
import widgets.LoadingView

/** An listesi: iki sütunlu kademeli ızgara; yüklenirken ve boşken ayrı görünüm. */
@Composable
fun momentList(
    list: List<MomentDto>?,
    hasMore: Boolean,
    onMore: () -> Unit,
    onLike: (MomentDto) -> Unit,
    onOpen: (MomentDto) -> Unit,
    onUser: (MomentDto) -> Unit,
    emptyText: String?,
    modifier: Modifier = Modifier,
    onExtra: (LazyStaggeredGridScope.() -> Unit)? = null,
    bottomPadding: Dp = 96.dp,
) {
    // Ek içerik varsa boş/yükleniyor durumu da ızgaranın içinde gösterilir.
    if (onExtra != null && (list == null || list.isEmpty())) {
        // When there is extra content, the loading and empty states are shown under it inside the
        // same grid, then the function returns.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            onExtra()
            item(span = StaggeredGridItemSpan.FullLine) {
                if (list == null) {
                    LoadingView(Modifier.fillMaxWidth())
                } else {
                    EmptyState(android.support.v4.media.session.b_2.d0(), emptyText, null, Modifier)
                }
            }
        }
        return
    }
    if (list == null) {
        LoadingView(modifier.fillMaxSize())
    } else if (list.isEmpty()) {
        EmptyState(
            android.support.v4.media.session.b_2.d0(),
            emptyText,
            null,
            modifier,
        )
    } else {
        val spacing = 6.dp
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(10.dp, spacing, 10.dp, bottomPadding),
            verticalItemSpacing = spacing,
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Extra content goes before the moments, so it sits at the top of the grid.
            onExtra?.invoke(this)
            items(list) { moment ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onOpen(moment) }
                ) {
                    // The bottom strip is split into halves: a tap on the left opens the user and
                    // a tap on the right likes the moment. Taps elsewhere open the moment.
                    Row(Modifier.align(Alignment.BottomCenter)) {
                        Box(Modifier.weight(1f).clickable { onUser(moment) })
                        Box(Modifier.weight(1f).clickable { onLike(moment) })
                    }
                }
            }
            if (hasMore) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    // This item composes only when the grid reaches the end, and the size key
                    // fires onMore once per list length. If a page adds nothing, the size stays
                    // the same and no new request starts.
                    LaunchedEffect(list.size) { onMore() }
                }
            }
        }
    }
}

/** Günün Durumu kartı — büyük görsel + taç. */
@Composable
fun dailyStatusCard(item: GununDurumuItem, m: Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    val borderWidth = 2.dp
    Box(
        m
            .clip(shape)
            .border(
                borderWidth,
                Brush.linearGradient(listOf(Color(0xFFFFD86F), Color(0xFFFF6FD8))),
                shape
            )
            .clickable(onClick = onClick)
    ) {
        NetImage(item.imageUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
        Text(
            text = "👑 Günün Durumu",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(Color(0xCC7B1FA2))
                .padding(vertical = borderWidth),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        Text(
            text = item.displayName + "  ❤️ " + item.likes,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000))))
                .padding(horizontal = 4.dp, vertical = 3.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** Renkli halkalı yuvarlak avatar (ya da ikon) ve altında isim. */
@Composable
fun adBanner(photoUrl: String?, ad: String, showIcon: Boolean = false, onTik: () -> Unit) {
    Column(
        modifier = Modifier.width(62.dp).clickable(onClick = onTik),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same 3dp is used as the gap inside the ring and as the space above the name.
        val ringGap = 3.dp
        Box(
            Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(
                    2.dp,
                    Brush.linearGradient(listOf(Color(0xFFFF4FB0), Color(0xFF9B5CFF), Color(0xFFFFB84D))),
                    CircleShape
                )
                .padding(ringGap)
                .clip(CircleShape)
                .background(Color(0xFF2A1748)),
            contentAlignment = Alignment.Center
        ) {
            if (showIcon) {
                Icon(S6.o.u(), null, Modifier.size(28.dp), tint = Color.White)
            } else {
                // An avatar size of 50 fits the 56dp circle minus the 3dp gap on each side (56 −
                // 2×3 = 50).
                Avatar(photoUrl, ad, 50, Modifier, false)
            }
        }
        Text(
            text = ad,
            modifier = Modifier.padding(top = ringGap),
            color = appColors().textSecondary,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** Kişilerin anlarını sırayla gösteren tam ekran görüntüleyici. */
@Composable
fun viewersSheet(
    kisiler: List<MomentDto>,
    hepsi: List<MomentDto>,
    startIndex: Int,
    onKapat: () -> Unit,
    onGoruldu: (MomentDto) -> Unit,
    onAc: (MomentDto) -> Unit,
    onUser: (MomentDto) -> Unit,
) {
    // Leave before any state is read: with an empty list, lastIndex is -1 and coerceIn(0, -1)
    // below would throw.
    if (kisiler.isEmpty()) {
        onKapat()
        return
    }
    // Clamp the start index so that an out-of-range startIndex still opens on the first or last
    // person instead of throwing.
    var personIndex by remember { mutableIntStateOf(startIndex.coerceIn(0, kisiler.lastIndex)) }
    var momentIndex by remember { mutableIntStateOf(0) }
    // Seçili kişinin anları; hiç yoksa kişinin kendi anı.
    val moments = remember(personIndex, hepsi) {
        hepsi.filter { it.author.id == kisiler[personIndex].author.id }
            .toList()
            .ifEmpty { listOf(kisiler[personIndex]) }
    }
    // Clamp the moment index because the moments list can shrink when hepsi changes while
    // momentIndex keeps its old value.
    val moment = moments[momentIndex.coerceIn(0, moments.lastIndex)]
    val progress = remember { Animatable(0f) }
    // Rebuild the callback when the moments, the people or onKapat change so it compares against
    // the current lastIndex. previous needs no keys because it only compares with 0.
    val next: () -> Unit = remember(moments, kisiler, onKapat) {
        {
            if (momentIndex < moments.lastIndex) {
                momentIndex++
            } else if (personIndex < kisiler.lastIndex) {
                personIndex++
                momentIndex = 0
            } else {
                onKapat()
            }
        }
    }
    val previous: () -> Unit = remember {
        {
            if (momentIndex > 0) {
                momentIndex--
            } else if (personIndex > 0) {
                // Stepping back to the previous person opens their first moment, not their last.
                personIndex--
                momentIndex = 0
            }
        }
    }
    // Keyed on the moment id, so each new moment restarts the cycle: mark it seen, reset the bar,
    // fill it, then advance. On the last moment of the last person, next() calls onKapat.
    LaunchedEffect(moment.id) {
        onGoruldu(moment)
        progress.snapTo(0f)
        progress.animateTo(1f)
        next()
    }
    Dialog(
        onDismissRequest = onKapat,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = previous))
                Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = next))
            }
            Column(Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth()) {
                    // One segment per moment: earlier moments show full, the current one follows
                    // the animation, and later ones show empty.
                    moments.forEachIndexed { index, _ ->
                        LinearProgressIndicator(
                            progress = {
                                if (index < momentIndex) 1f
                                else if (index == momentIndex) progress.value
                                else 0f
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
                Row(Modifier.fillMaxWidth()) {
                    Box(Modifier.weight(1f).clickable { onUser(moment) })
                    Box(Modifier.clickable { onAc(moment) })
                    Box(Modifier.clickable(onClick = onKapat))
                }
            }
        }
    }
}

/**
 * Each entry is a pair of colours for one gradient.
 */
val AvatarGradients = listOf(
    listOf(Color(0xFFFF7A85), Color(0xFFFF3B43)),
    listOf(Color(0xFFBCBCBC), Color(0xFF717171)),
    listOf(PembeAcik(), PembeKoyu()),
    listOf(BorderGlowA(), PembeTema()),
)
