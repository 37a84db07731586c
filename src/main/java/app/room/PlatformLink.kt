package app.room

import app.youtube.parseYouTubeLink

/** A video address inside a text: a youtube.com or youtu.be link up to the next space. */
@JvmField
val LINK_PATTERN = Regex("https?://(?:www\\.|m\\.|music\\.)?(?:youtube\\.com|youtu\\.be)/\\S+", RegexOption.IGNORE_CASE)

/** The first link of [text] that names a video ([parseYouTubeLink]), or null. */
fun extractLink(text: String?): String? =
    text?.let { LINK_PATTERN.findAll(it).map { match -> match.value }.firstOrNull { link -> parseYouTubeLink(link) != null } }
