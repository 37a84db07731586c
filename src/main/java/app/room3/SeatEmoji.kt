/*
 * Value holder pairing an emoji with a user and an id; equals and hashCode cover all three fields,
 * so equal instances act as one key in sets and maps.
 */
package app.room3

class SeatEmoji(val id: Long, val emoji: String, val userId: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeatEmoji) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        return this.emoji == other.emoji
    }

    override fun hashCode(): Int {
        // Yields (id.hashCode()*31 + userId.hashCode())*31 + emoji.hashCode(), consistent with
        // equals.
        val result = (id.hashCode() * 31 + userId.hashCode()) * 31
        return this.emoji.hashCode() + result
    }

    override fun toString(): String {
        return "KoltukEmoji(id=" + this.id + ", userId=" + this.userId + ", emoji=" + this.emoji + ")"
    }
}
