package rack

/**
 * Slot layout of the okey rack: 28 slots (2 rows of 14), an empty slot is null.
 */
object RackLayout {
    const val SLOTS = 28

    /** Rows in order, then the jokers, padded with empty slots up to SLOTS. */
    fun arrange(rows: List<List<Int>>, jokers: List<Int>): List<Int?> {
        val slots = ArrayList<Int?>(SLOTS)
        rows.forEach { slots.addAll(it) }
        slots.addAll(jokers)
        while (slots.size < SLOTS) slots.add(null)
        return slots
    }

    /** Moves the tile at from into to (swapping with what is there); an invalid move returns the same list. */
    fun move(slots: List<Int?>, from: Int, to: Int): List<Int?> {
        if (from == to || from !in slots.indices || to !in slots.indices || slots[from] == null) return slots
        val moved = slots.toMutableList()
        moved[to] = slots[from]
        moved[from] = slots[to]
        return moved
    }
}
