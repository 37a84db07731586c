/*
 * Only when the pair's first value is positive, this zeroes the counter and sets the view model's
 * search text from the second value.
 */
package app.cylara.ui

import androidx.compose.runtime.MutableIntState

public fun CategoryFilterSync(pair: Pair<Int, String?>, categoryCallback: CylaRaViewModel, counter: MutableIntState) {
    if (pair.first > 0) {
        counter.intValue = 0
    }
    if (pair.first > 0) {
        val raw = pair.second
        var result: String? = null
        if (raw != null) {
            val exactMatch = raw.removePrefix("kategori:")
            val matched = raw.startsWith("kategori:")
            // Text without the prefix, or null text, gives null.
            result = if (matched) exactMatch else null
        }
        categoryCallback.setSearchText(result)
    }
}
