package app.gifts

/** The diamond amounts offered as chips when sending diamonds; 120000 and up are announced to the room. */
object DiamondPresets {
    val amounts: List<Long> = listOf(1000L, 5000L, 10000L, 50000L, 120000L, 500000L)
}
