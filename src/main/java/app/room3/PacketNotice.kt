package app.room3

// Bir sandığı kapmanın sonucu, sandığın yanında gösterilir.

/** What became of my grab at a red packet. */
sealed interface PacketNotice

/** My share of the packet: [amount] diamonds. */
data class GrabbedNotice(val amount: Long) : PacketNotice

/** No share: a [title] and [text] saying why, with an [emoji]. */
data class MissedNotice(val title: String, val text: String, val emoji: String) : PacketNotice
