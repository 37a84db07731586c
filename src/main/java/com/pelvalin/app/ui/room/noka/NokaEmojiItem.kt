package com.pelvalin.app.ui.room.noka

/**
 * An emoji of a Noka act over the walker it reached: [amount] is that walker's id, [count] its place among the act's
 * emojis (zero unless given).
 */
internal class NokaEmojiItem(val id: Long, val amount: Long, val emoji: String, val count: Int = 0)
