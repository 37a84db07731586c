/*
 * Draws one page of a vertical pager of moments, choosing a single media layer by a fixed
 * precedence: YouTube embed, link preview, inline video, image, then a text card. Over that layer
 * it stacks a lock mark, a play badge, an author and caption footer, and a column of counters and
 * actions. The page never changes its inputs directly: clicks either write the moment into
 * expandedState, giftState or commentState, or call a callback. Playback depends on pagerState, so
 * embeds and videos start only on the page the pager is resting on.
 */
package app.family

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.feature.UserAvatar
import app.feature.formatGroupedNumber
import app.youtube.parseYouTubeLink
import com.pelvalin.app.data.net.MomentDto

/**
 * One instance serves every page; the pager calls invoke with a page index that must be a valid
 * position in moments, because moments[index] throws otherwise. viewCounts maps a moment id to a
 * view count that takes precedence over the count stored in the moment.
 */
@OptIn(ExperimentalFoundationApi::class)
class MomentPageItem(
    private val moments: List<MomentDto>,
    private val pagerState: PagerState,
    private val onMomentClick: (String) -> Unit,
    private val expandedState: MutableState<MomentDto?>,
    private val onProfileClick: (MomentDto) -> Unit,
    private val onFollowClick: ((MomentDto) -> Unit)?,
    private val viewCounts: SnapshotStateMap<Long, Long>,
    private val onLikeClick: (MomentDto) -> Unit,
    private val onShareClick: (MomentDto) -> Unit,
    private val giftState: MutableState<MomentDto?>,
    private val commentState: MutableState<MomentDto?>
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {

        val moment = moments[index]

        val link = moment.link
        // This is null when there is no link, when the provider is not exactly "youtube", or when
        // parseYouTubeLink returns null for the URL.
        val youtube = link
            ?.takeIf { it.provider == "youtube" }
            ?.let { parseYouTubeLink(it.url) }
        val video = moment.video

        // The first non-null source wins, in this order: own image, preview, video thumbnail, link
        // thumbnail. A blank but non-null value still ends the chain.
        val imageUrl = moment.imageUrl
            ?: moment.previewUrl
            ?: video?.thumbnailUrl
            ?: link?.thumbnailUrl

        // A blurred moment or a blank URL gives null. That keeps the video from playing, hides the
        // play badge and forces the image branch to crop.
        val videoUrl = video
            ?.takeUnless { moment.blurred }
            ?.url
            ?.takeIf { it.isNotBlank() }

        // This looks at any link URL, not only YouTube ones, but it is read only inside the
        // YouTube branch.
        val isShorts = link?.url?.contains("/shorts/") == true
        val body = moment.body

        Box(
            modifier = Modifier.fillMaxSize()
        ) {

            // The first matching branch wins. The first two branches test moment.imageUrl and
            // video rather than the derived imageUrl, so a link that has only a previewUrl still
            // renders as an embed or a preview.
            when {
                // Example: a YouTube link whose moment also carries an image skips this branch and
                // is drawn by the image branch.
                youtube != null && moment.imageUrl == null && video == null -> {

                    // The embedded player only runs on the settled, visible page.
                    val isActive = pagerState.currentPage == index &&
                            !pagerState.isScrollInProgress

                    // Shorts links get their own player, which receives isActive and decides for
                    // itself what to show while inactive.
                    if (isShorts) {

                        BoxWithConstraints(
                            modifier = Modifier.fillMaxSize().clipToBounds(),
                            contentAlignment = Alignment.Center
                        ) {

                            YoutubeShortsPlayer(isActive, youtube, moment)
                        }

                    } else {

                        // The live player and its placeholder thumbnail share this 16:9 modifier,
                        // so the page keeps the same size when it switches between them.
                        val playerModifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {

                            if (isActive) {

                                // link cannot be null here, because youtube is only non-null when
                                // it was parsed from link.
                                YoutubePlayer(
                                    youtube.videoId,
                                    youtube.startSeconds,
                                    link!!.url,
                                    playerModifier,
                                    false
                                )

                            } else {

                                // If the link has no thumbnail of its own, one is built from the
                                // video id.
                                AsyncImage(
                                    model = link?.thumbnailUrl
                                        ?: youtubeThumbnailUrl(youtube.videoId),
                                    contentDescription = null,
                                    modifier = playerModifier,
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }

                // This catches non-YouTube links and YouTube links that failed to parse, provided
                // the moment has no own image and no video.
                link != null && moment.imageUrl == null && video == null -> {

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Center
                    ) {

                        linkPreview(
                            dto = link,
                            onDark = true
                        )
                    }
                }

                // This tests settledPage, which only moves once a scroll finishes, so neighbouring
                // pages and locked moments fall through to the image branch instead.
                videoUrl != null &&
                        pagerState.settledPage == index &&
                        !moment.locked -> {

                    // The 0 fallbacks cannot apply here, because a non-null videoUrl means video
                    // is non-null.
                    VideoPlayerBox(

                        videoUrl = videoUrl,

                        imageUrl = imageUrl,

                        width = video?.width ?: 0,

                        height = video?.height ?: 0

                    )
                }

                imageUrl != null -> {

                    // Missing dimensions become 0, which makes the Fit test below fail and keeps
                    // Crop.
                    val width = video?.width ?: 0
                    val height = video?.height ?: 0

                    // Landscape videos are shown whole instead of cropped.
                    val contentScale =
                        if (videoUrl != null && width > 0 && height > 0 && width >= height)
                            ContentScale.Fit
                        else
                            ContentScale.Crop

                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // expandedState is set before the callback runs, and the callback
                                // receives the URL actually shown, which may be a thumbnail rather
                                // than imageUrl from the moment.
                                expandedState.value = moment
                                onMomentClick(imageUrl)
                            },
                        contentScale = contentScale
                    )
                }

                else -> {

                    // This is reached only when no image source exists at all; a null body shows
                    // as empty text on the gradient.
                    Box(

                        modifier = Modifier
                            .fillMaxSize()

                            .background(

                                Brush.verticalGradient(

                                    listOf(
                                        Color(0xFF7B1FA2),
                                        Color(0xFFE91E63)
                                    )

                                )

                            ),

                        contentAlignment = Alignment.Center

                    ) {

                        Text(

                            text = body.orEmpty(),

                            modifier = Modifier.padding(28.dp),

                            color = Color.White,

                            fontSize = 24.sp,

                            fontWeight = FontWeight.Bold,

                            textAlign = TextAlign.Center

                        )
                    }
                }
            }

            // The lock is drawn after the media so the Box stacks it on top. A locked moment never
            // plays inline and shows its image here instead.
            if (moment.locked) {

                Text(

                    text = "🔒",

                    modifier = Modifier.align(Alignment.Center),

                    fontSize = 48.sp

                )
            }

            // The badge appears on pages that have a playable video but are not settled, exactly
            // where the image branch stands in for the player. A locked moment on the settled page
            // shows no badge.
            if (videoUrl != null &&
                pagerState.settledPage != index
            ) {

                Box(

                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(72.dp)
                        .clip(CircleShape)

                        .background(
                            Color.Black.copy(alpha = 0.45f)
                        ),

                    contentAlignment = Alignment.Center

                ) {

                    Text(

                        text = "▶",

                        color = Color.White,

                        fontSize = 34.sp

                    )
                }
            }

            // The 80dp end padding keeps the caption clear of the action column on the right.
            Column(

                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.75f)
                            )
                        )
                    )
                    .padding(start = 16.dp, top = 40.dp, end = 80.dp, bottom = 24.dp)

            ) {

                // The whole avatar and name row opens the profile, the same action as the first
                // button below.
                Row(
                    modifier = Modifier.clickable { onProfileClick(moment) },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    val author = moment.author

                    UserAvatar(

                        url = author.avatarUrl,

                        name = author.displayName,

                        size = 38f

                    )

                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )

                    Text(
                        text = author.displayName,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // The caption appears only when there is an image or a link; a text-only moment
                // already shows its body as the main content, so this avoids showing it twice.
                if ((imageUrl != null || link != null) &&
                    !body.isNullOrBlank()
                ) {

                    Spacer(
                        modifier = Modifier.height(6.dp)
                    )

                    Text(

                        text = body,

                        color = Color.White,

                        maxLines = 3,

                        overflow = TextOverflow.Ellipsis,

                        style = MaterialTheme.typography.bodyMedium

                    )
                }

                // Profile and follow buttons are hidden on the viewer's own moments.
                if (!moment.mine) {

                    Spacer(
                        modifier = Modifier.height(10.dp)
                    )

                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(8.dp)
                    ) {

                        PlatformButton(

                            text = "👤 Profili gez",

                            gradient = Brush.horizontalGradient(

                                listOf(
                                    Color(0xFF7C4DFF),
                                    Color(0xFFFF4081)
                                )

                            ),

                            onClick = {

                                onProfileClick(moment)
                            }
                        )

                        // The follow button exists only when a callback is supplied. Its label and
                        // gradient are read from moment.authorInfo.isFollowing, so they change
                        // only once the pager receives an updated moment.
                        onFollowClick?.let {

                            val following = moment.authorInfo.isFollowing

                            PlatformButton(

                                text =
                                    if (following)
                                        "✓ Takipte"
                                    else
                                        "+ Takip et",

                                gradient =
                                    if (following)
                                        Brush.horizontalGradient(
                                            listOf(
                                                Color(0x55FFFFFF),
                                                Color(0x55FFFFFF)
                                            )
                                        )
                                    else
                                        Brush.horizontalGradient(
                                            listOf(
                                                Color(0xFFFF4081),
                                                Color(0xFFFF8F00)
                                            )
                                        ),

                                onClick = {

                                    it(moment)
                                }
                            )
                        }
                    }
                }
            }

            // The 190dp bottom padding lifts the actions above the footer area.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 12.dp, bottom = 190.dp),
                verticalArrangement =
                    Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A count in viewCounts replaces the moment's own viewCount. Reading the
                // SnapshotStateMap here means that updating the entry recomposes this page.
                val realViewCount =
                    viewCounts[moment.id]
                        ?: moment.viewCount

                // The view counter has an empty click handler, so tapping it does nothing.
                SectionHeader(

                    icon = "👁",

                    text =
                        formatGroupedNumber(
                            realViewCount
                        ),

                    onClick = {}

                )

                if (!moment.mine) {

                    // A zero gift count shows a text label instead of the number, and the gift
                    // action is offered only on other users' moments.
                    SectionHeader(

                        icon = "🎁",

                        text =
                            if (moment.giftCount > 0)
                                formatGroupedNumber(
                                    moment.giftCount
                                )
                            else
                                "Hediye",

                        onClick = {

                            giftState.value = moment
                        }
                    )
                }

                // The heart icon reflects likedByMe; like and comment counts are widened to Long
                // for formatGroupedNumber.
                SectionHeader(

                    icon =
                        if (moment.likedByMe)
                            "❤️"
                        else
                            "🤍",

                    text =
                        formatGroupedNumber(
                            moment.likeCount.toLong()
                        ),

                    onClick = {

                        onLikeClick(moment)
                    }
                )

                // Like giftState, this only records which moment was tapped; whoever observes
                // commentState must react to it.
                SectionHeader(

                    icon = "💬",

                    text =
                        formatGroupedNumber(
                            moment.commentCount.toLong()
                        ),

                    onClick = {

                        commentState.value = moment
                    }
                )

                // Sharing goes straight to the callback with the whole moment.
                SectionHeader(

                    icon = "↗️",

                    text = "Paylaş",

                    onClick = {

                        onShareClick(moment)
                    }
                )
            }
        }
    }
}
