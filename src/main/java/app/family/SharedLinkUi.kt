/*
 * Lets the user enter a shared video link and renders a preview card for a stored one, for the
 * four platforms in `platforms`. While the user types, `platformForUrl` works out the platform
 * from the URL's host. That result drives the input's leading badge and its helper text. The
 * preview instead resolves the platform from `dto.provider` through `platformByKey`. It then shows
 * one of three layouts: an inline YouTube player once a parsed YouTube link has been tapped, a
 * thumbnail card, or a gradient card when there is no thumbnail. Badges in both the input and the
 * preview are drawn by `platformBadge` from an entry's `simge` and `renkler`.
 */
@file:JvmName("SharedLinkUi")

package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notifications.YouTubeVideoPlayer
import app.palette.PaletteTheme
import app.feature.ComposeWidgets
import app.youtube.parseYouTubeLink
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.MomentLinkDto

/**
 * Paylaşılan video bağlantılarının (YouTube / TikTok / Instagram / Facebook)
 * Compose tarafındaki iki parçası:
 *
 *  * [linkInput]   – "🎬 Video bağlantısı" alanı + platform rozetleri
 *  * [linkPreview] – zengin video önizleme kartı
 */
val platforms = listOf(
    VideoPlatform("youtube", "YouTube", "▶", listOf(Color(0xFFFF0000), Color(0xFFCC0000))),
    VideoPlatform("tiktok", "TikTok", "♪", listOf(Color(0xFF25F4EE), Color(0xFF111111), Color(0xFFFE2C55))),
    VideoPlatform("instagram", "Instagram", "◎", listOf(Color(0xFFF58529), Color(0xFFDD2A7B), Color(0xFF8134AF), Color(0xFF515BD4))),
    VideoPlatform("facebook", "Facebook", "f", listOf(Color(0xFF1877F2), Color(0xFF0B5FCC))),
)

// ------------------------------------------------------------------
// Giriş alanı
// ------------------------------------------------------------------
@Composable
fun linkInput(link: String, onChange: (String) -> Unit, enabled: Boolean) {
    // Captured during composition so the paste click handler can read the clipboard later.
    val clipboard = LocalClipboardManager.current
    // Recomputed on each recomposition from the current `link`; it is null for empty text or for
    // any host not in the list below.
    val platform = platformForUrl(link)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                Brush.linearGradient(
                    listOf(Color(0x33FF0000), Color(0x33FE2C55), Color(0x338134AF), Color(0x331877F2))
                )
            )
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "🎬 Video bağlantısı",
                modifier = Modifier.weight(1f),
                color = PaletteTheme.palette.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // One badge for every entry in `platforms`, in list order, each preceded by a 4dp gap.
            platforms.forEach { p ->
                Spacer(Modifier.width(4.dp))
                platformBadge(p, size = 22)
            }
        }

        Spacer(Modifier.height(8.dp))
        // The field is hoisted: it always shows `link` as given, so the caller must feed each
        // `onChange` value back or typing has no visible effect.
        OutlinedTextField(
            value = link,
            onValueChange = { onChange(it) },
            enabled = enabled,
            singleLine = true,
            placeholder = {
                Text("YouTube, TikTok, Instagram veya Facebook bağlantısı")
            },
            leadingIcon = platform?.let {
                { platformBadge(it, size = 22) }
            },
            trailingIcon = {
                if (link.isNotEmpty()) {
                    // Clearing sends an empty string, which switches this slot to the paste action
                    // on the next recomposition.
                    Text(
                        "×",
                        modifier = Modifier.clickable(enabled = enabled) { onChange("") },
                        fontWeight = FontWeight.Bold,
                    )
                } else {
                    // Boşken panodaki bağlantıyı yapıştır
                    Text(
                        "Yapıştır",
                        modifier = Modifier.clickable(enabled = enabled) {
                            // If the clipboard holds no text, `getText()` is null and nothing
                            // happens; otherwise the clipboard text replaces the whole value
                            // unvalidated, and `platformForUrl` then judges it.
                            clipboard.getText()?.let { onChange(it.text) }
                        },
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            colors = ComposeWidgets.textFieldColors(),
        )

        Spacer(Modifier.height(6.dp))
        Text(
            when {
                link.isEmpty() ->
                    "YouTube, TikTok, Instagram ve Facebook videolarını paylaşmak serbest! Bağlantıyı yapıştır, arkadaşların tek dokunuşla izlesin."
                platform != null ->
                    "✓ ${platform.ad} videosu durumunda görünecek"
                else -> "Yalnızca YouTube, TikTok, Instagram ve Facebook video bağlantıları paylaşılabilir."
            },
            color = if (link.isNotEmpty() && platform == null) PaletteTheme.secondaryColor
            else PaletteTheme.palette.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

// ------------------------------------------------------------------
// Önizleme kartı
// ------------------------------------------------------------------
@Composable
fun linkPreview(dto: MomentLinkDto, onDark: Boolean) {
    val uriHandler = LocalUriHandler.current
    // An unrecognised provider key makes the whole preview render nothing, not even the spacer
    // below.
    val platform = platformByKey(dto.provider) ?: return

    val shape = RoundedCornerShape(16.dp)
    // Failure to open the URI, for example when nothing on the device handles it, is swallowed and
    // the tap has no effect.
    val open: () -> Unit = { runCatching { uriHandler.openUri(dto.url) } }
    // Emitted before the branch, so all three layouts get the same top gap.
    Spacer(Modifier.height(10.dp))

    // YouTube: uygulama içi oynatıcı
    val youTube = if (platform.kod == "youtube") parseYouTubeLink(dto.url) else null
    // Keyed by `dto.url`, so a different link starts back at `false`; the saved value survives
    // configuration changes and recreation.
    var playing by rememberSaveable(dto.url) { mutableStateOf(false) }

    // Both conditions are needed: a YouTube provider whose URL `parseYouTubeLink` cannot parse
    // falls through to a card that opens the link externally.
    if (youTube != null && playing) {
        YouTubeVideoPlayer(
            youTube.videoId,
            youTube.startSeconds,
            dto.url,
            Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(shape),
        )
        // While the player is showing, this link is the only way to open the video outside the
        // app.
        Text(
            "YouTube'da aç ›",
            modifier = Modifier.padding(top = 4.dp).clip(RoundedCornerShape(8.dp)).clickable { open() }.padding(4.dp, 2.dp),
            color = PaletteTheme.palette.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
        // Returning here keeps the card from being drawn under the player.
        return
    }

    // YouTube ise kartın içinde oynat, değilse bağlantıyı aç
    val onTap: () -> Unit = {
        if (youTube != null) {
            // Flipping this state recomposes into the player branch above.
            playing = true
        } else {
            open()
        }
    }

    val colors = platform.renkler
    val thumbnail = dto.thumbnailUrl

    // A non-null thumbnail picks the image card; otherwise the gradient card below is used.
    if (thumbnail != null) {
        // Kapak görselli kart
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .heightIn(max = if (onDark) 260.dp else 200.dp)
                .clip(shape)
                .background(Color.Black)
                .clickable { onTap() },
        ) {
            AsyncImage(
                model = thumbnail,
                contentDescription = "${platform.ad} videosu",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Scrim that fades from transparent to 55% black toward the bottom, so the white label
            // in the lower corner stays readable over any image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.55f)))),
            )
            // `colors.first()` throws on an empty list, so each platform's `renkler` must be
            // non-empty; every shown entry has at least two colours.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(58.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colors.first()),
                contentAlignment = Alignment.Center,
            ) {
                Text("▶", color = Color.White, fontSize = 26.sp)
            }
            Row(
                modifier = Modifier.align(Alignment.BottomStart).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                platformBadge(platform, size = 20)
                Spacer(Modifier.width(6.dp))
                // The label tells the user which action the tap will take: inline playback when a
                // YouTube link parsed, otherwise opening the platform.
                Text(
                    if (youTube != null) "Dokun, burada izle" else "${platform.ad}'da izle",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        // Without this return, the thumbnail-less card would also be drawn below the image card.
        return
    }

    // Kapaksız kart
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Brush.linearGradient(colors))
            .clickable { onTap() }
            .padding(14.dp, 14.dp),
    ) {
        // Play tile in translucent white over the platform gradient.
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White.copy(alpha = 0.22f)),
            contentAlignment = Alignment.Center,
        ) {
            Text("▶", color = Color.White, fontSize = 22.sp)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                "${platform.ad} videosu",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                dto.url.removePrefix("https://").removePrefix("www."),
                color = Color.White.copy(alpha = 0.85f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.width(8.dp))
        // The button text takes the last gradient colour, matching the end of the card background.
        Text(
            "İzle",
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(14.dp, 6.dp),
            color = colors.last(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

// ------------------------------------------------------------------
// Platform rozeti
// ------------------------------------------------------------------
@Composable
fun platformBadge(platform: VideoPlatform, size: Int) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(Brush.linearGradient(platform.renkler)),
        contentAlignment = Alignment.Center,
    ) {
        // Font size is half the badge size, so a 22dp badge gets an 11sp symbol.
        Text(
            platform.simge,
            color = Color.White,
            fontSize = (size * 0.5f).sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}

// ------------------------------------------------------------------
// Platform tespiti
// ------------------------------------------------------------------
fun platformForUrl(raw: String): VideoPlatform? {
    val url = raw.trim().lowercase()
    if (url.isEmpty()) return null

    val host = url
        .removePrefix("https://").removePrefix("http://")
        .substringBefore('/').substringBefore('?')

    // Exact string matches only: a host missing from these lists, such as another subdomain or one
    // with a port, gives null.
    val key = when (host) {
        "youtube.com", "www.youtube.com", "m.youtube.com", "music.youtube.com", "youtu.be" -> "youtube"
        "instagram.com", "www.instagram.com", "m.instagram.com" -> "instagram"
        "facebook.com", "www.facebook.com", "m.facebook.com", "fb.watch", "web.facebook.com" -> "facebook"
        "tiktok.com", "www.tiktok.com", "vm.tiktok.com", "vt.tiktok.com", "m.tiktok.com" -> "tiktok"
        else -> null
    }

    // A null key finds none of the listed entries, so unrecognised hosts yield null.
    return platformByKey(key)
}

/**
 * Linear search through the list that returns the first entry whose `kod` equals the key; it is
 * shared by URL detection and by the preview's provider lookup.
 */
fun platformByKey(key: String?): VideoPlatform? = platforms.firstOrNull { it.kod == key }
