/*
 * Holds one gift event's sender, receiver, gift and optional room name, plus position and total
 * counters that are set after construction.
 */
package app.room3

// ═══════════════════════════════════════════════════════════════════
// State
// ═══════════════════════════════════════════════════════════════════

class GiftNotice(val timestamp: Long, val senderName: String, val roomName: String?, val giftName: String, val receiverName: String) {
    var position: Int = 0
    var total: Long = 0L
}
