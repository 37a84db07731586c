package theme

/** The ARGB colour of a VIP tier: bronze, silver, gold, then violet and red for the top levels. */
fun vipLevelColor(level: Int): Long = when {
    level <= 2 -> 0xFFCD7F32L
    level <= 4 -> 0xFFB0BEC5L
    level <= 6 -> 0xFFFFC107L
    level <= 8 -> 0xFF9C27B0L
    else -> 0xFFE53935L
}
