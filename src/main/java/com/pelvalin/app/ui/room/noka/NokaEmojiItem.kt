package com.pelvalin.app.ui.room.noka

/**
 * Private to this file; count is zero unless given.
 */
private class NokaEmojiItem(val id: Long, val amount: Long, val emoji: String, val count: Int = 0)
