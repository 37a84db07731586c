package app.youtube

import java.net.URI

/** The video a YouTube link names: its id and where to start, in milliseconds (the players divide by 1000). */
data class YouTubeLink(val videoId: String, val startSeconds: Long)

/** Reads a youtu.be, youtube.com/watch?v=, /shorts/, /embed/ or /live/ link; null when it names no video. */
fun parseYouTubeLink(url: String): YouTubeLink? {
    val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
    val host = uri.host?.lowercase()?.removePrefix("www.")?.removePrefix("m.")?.removePrefix("music.") ?: return null
    val path = uri.path.orEmpty().trim('/')
    val query = uri.rawQuery.orEmpty().split('&').map { it.substringBefore('=') to it.substringAfter('=', "") }.toMap()
    val id = when {
        host == "youtu.be" -> path.substringBefore('/')
        host != "youtube.com" -> null
        path == "watch" -> query["v"]
        path.substringBefore('/') in setOf("shorts", "embed", "live") -> path.substringAfter('/').substringBefore('/')
        else -> null
    }
    if (id.isNullOrEmpty() || !id.all { it.isLetterOrDigit() || it == '-' || it == '_' }) return null
    return YouTubeLink(id, startOf(query["t"] ?: query["start"]) * 1000)
}

/** "90", "90s" or "1h2m30s" in seconds; 0 when absent or unreadable. */
private fun startOf(t: String?): Long {
    if (t.isNullOrEmpty()) return 0
    t.toLongOrNull()?.let { return it }
    val parts = Regex("(\\d+)([hms])").findAll(t).toList()
    if (parts.isEmpty()) return 0
    return parts.sumOf { m ->
        val n = m.groupValues[1].toLong()
        when (m.groupValues[2]) { "h" -> n * 3600; "m" -> n * 60; else -> n }
    }
}
