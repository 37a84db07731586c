/*
 * Renders moment cards inside a lazy list, together with a "Daha fazla" footer item. The
 * four-argument invoke draws the card for moments[index]. It shows a cropped preview image when
 * one exists, or else a gradient box with the caption, and in both cases adds an author row with
 * an avatar, a name and a like counter. The gradient comes from AvatarGradients and is picked by
 * the author's id. The three-argument invoke is the footer and runs onMore. Card, avatar and like
 * taps pass the moment to their callbacks.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.MomentDto
import app.image.ServerImage
import app.feature.Avatar
import app.login.invokeComposable
import app.notifications.DisplayText
import app.palette.PaletteTheme

class MomentItemContent(
    val moments: List<MomentDto>,
    val onCardClick: (MomentDto) -> Unit,
    val onUserClick: (MomentDto) -> Unit,
    val onLikeClick: (MomentDto) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit>, Function3<LazyItemScope, Composer, Int, Unit> {
    /** The footer's action (CelebrationLambda kind 0's list, after its rows): its "Daha fazla" runs it. */
    private var onMore: (() -> Any?)? = null

    /**
     * The list is cast unchecked to MomentDto, and the three click handlers become no-ops, so this
     * instance is meant for the footer.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(items: List<Any?>, onMore: () -> Any?, kind: Int) : this(items as List<MomentDto>, {}, {}, {}) {
        this.onMore = onMore
    }

    /** The footer: "Daha fazla" across the list, which runs [onMore]. */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = invokeComposable(p2) {
        Text(
            "Daha fazla",
            Modifier.fillMaxWidth().clickable { onMore?.invoke() }.padding(12.dp),
            color = PaletteTheme.palette.secondaryText,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * Called once for each lazy item, where p2 is the position in moments.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val index = p2
        val composer = p3
        val changed = p4
        var i9 =
            changed
        // If the caller has not said whether the index changed (bits 0x30 clear), the composer is
        // asked: 32 means changed, 16 means the same.
        if ((changed and 0x30) == 0) {
            i9 = i9 or (if (composer.changed(index)) 32 else 16)
        }
        // The item is skipped only when the index is the same (16), bit 128 is set and bit 1 is
        // clear; with changed 0 and an unchanged index, i9 is 16, so the check fails and the card
        // is recomposed.
        if ((i9 and 145) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer) {
        // The index must lie within moments, or an IndexOutOfBoundsException is thrown.
        val moment =
            moments[index]
        val video = moment.video
        // A video counts as playable only if it is not pending and has a URL.
        val videoIsPlayable = video != null && !video.pending && video.url != null
        val previewLink = moment.link
        // Preview source: gif, then image, then video thumbnail, then link thumbnail
        val imageUrl =
            moment.previewUrl ?: moment.imageUrl
            ?: video?.thumbnailUrl
            ?: previewLink?.thumbnailUrl
        val authorCard = moment.author
        val i10 =
            authorCard.userId
        val paletteCopy =
            AvatarGradients
        // Non-negative modulo so negative ids still pick a gradient
        val avatarPair =
            paletteCopy[((i10 % paletteCopy.size + paletteCopy.size) % paletteCopy.size).toInt()]
        val startColor =
            avatarPair.first
        val endColor =
            avatarPair.second
        // The same shape is used for both clip and border, so the border follows the rounded
        // corners.
        val cardShape = RoundedCornerShape(16.dp)
        Column(
            Modifier.fillMaxWidth()
                .clip(cardShape)
                .background(PaletteTheme.palette.cardBackground, RectangleShape)
                .border(
                    1.dp,
                    Brush.linearGradient(
                        listOf(startColor.copy(alpha = 0.6f), endColor.copy(alpha = 0.6f)),
                    ),
                    cardShape,
                )
                .clickable { onCardClick(moment) },
        ) {
            val caption = moment.body
            // A blank URL counts as no image and falls through to the gradient box.
            if (!imageUrl.isNullOrBlank()) {
                Box(
                    Modifier.fillMaxWidth()
                        .aspectRatio(if (index % 3 == 0) 0.75f else 1.0f),
                ) {
                    ServerImage(imageUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
                    // A locked moment still shows its preview, with a padlock centred over it.
                    if (moment.locked) {
                        DisplayText(
                            text = "🔒",
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = 26.sp,
                        )
                    }
                    // The badge appears for a playable video or a link, and is given 0 when there
                    // is no remainingMs.
                    if (videoIsPlayable || previewLink != null) {
                        VideoDurationBadge(
                            video?.remainingMs?.toInt() ?: 0
                        )
                    }
                }
                // Below an image, the caption is optional and cut to two lines.
                if (!caption.isNullOrBlank()) {
                    Text(
                        caption,
                        Modifier.padding(start = 9.dp, top = 6.dp, end = 9.dp),
                        color = PaletteTheme.palette.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                // Without an image, the card is a box filled with the author gradient, at least
                // 150 dp tall for a playable video and 96 dp otherwise.
                Box(
                    Modifier.fillMaxWidth()
                        .heightIn(min = if (videoIsPlayable) 150.dp else 96.dp)
                        .background(Brush.linearGradient(listOf(startColor, endColor)))
                        .padding(12.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    if (videoIsPlayable || previewLink != null) {
                        VideoDurationBadge(
                            video?.remainingMs?.toInt() ?: 0
                        )
                    }
                    // A null caption is drawn as empty text, so the box keeps its minimum height.
                    Text(
                        caption ?: "",
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 6,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 5.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the avatar calls onUserClick, and the tap is not passed to the card's click
                // handler.
                Box(
                    Modifier.clickable { onUserClick(moment) },
                ) {
                    Avatar(
                        authorCard.avatarUrl,
                        authorCard.displayName,
                        18f,
                    )
                }
                // The name takes the remaining width, so a long name is cut with an ellipsis
                // rather than pushing the like counter out of the row.
                Text(
                    authorCard.displayName,
                    Modifier.weight(1f).padding(horizontal = 4.dp),
                    color = if (PaletteTheme.palette.isLight) Color.Black else Color(0xFFFFD166),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The text is a heart followed by the count, for example "❤️ 12" when the user has
                // liked the moment, and it uses likeColor in that case.
                Text(
                    (if (moment.likedByMe) "❤️ " else "🤍 ") + moment.likeCount,
                    Modifier.clip(RoundedCornerShape(10.dp))
                        .clickable { onLikeClick(moment) }
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    color = if (moment.likedByMe) PaletteTheme.likeColor else PaletteTheme.palette.secondaryText,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        }
    }
}
