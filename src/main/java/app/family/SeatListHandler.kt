/*
 * Acts as one single-argument callback whose behaviour depends on mode, with item supplying the
 * input state and target receiving the result. Mode 0 fills a LazyListScope with a moment ranking,
 * and mode 1 reformats typed digits into a dotted string. Any other mode turns a tapped seat into
 * a RoomTarget or passes it to handler.
 */
package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.room3.RoomTarget
import app.room3.RoomUiState
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.SeatDto

class SeatListHandler(
    private val handler: (Any?) -> Unit,
    private val item: MutableState<Any?>,
    private val target: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * This shorter form always builds the ranking-list mode 0.
     */
    constructor(item: MutableState<Any?>, target: MutableState<Any?>, handler: (Any?) -> Unit) :
        this(handler, item, target, 0)

    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as LazyListScope
                val ranking = item.value as MomentRankingDto?
                if (ranking == null) {
                    // When no ranking is loaded, only the placeholder row is emitted, and it
                    // receives target.
                    scope.item { MomentRankingPlaceholder(target) }
                } else {
                    scope.item { RankingHeader(ranking) }
                    val entries = ranking.entries
                    if (entries.isEmpty()) {
                        scope.item { MomentRankingEmpty() }
                    }
                    // Rows are keyed by userId, so Compose requires each userId to be unique
                    // within one ranking.
                    scope.items(entries, key = { entry -> entry.userId }) { entry ->
                        RankItemRow(entry, handler)
                    }
                }
            }
            1 -> {
                val value = p1 as TextFieldValue
                val oldSanitized = (item.value as TextFieldValue).text
                val rawInput = value.text
                // Sadece rakamları al ve en fazla 8 hane ile sınırla
                val digits = rawInput.filter { it.isDigit() }.take(8)
                // A raw text shorter than the previous formatted text counts as a deletion, which
                // suppresses the trailing dot below so that backspacing over a dot is not
                // immediately undone.
                val isDeleting = rawInput.length < oldSanitized.length
                // 2. ve 4. haneden sonra nokta ekle
                val formattedText = buildString {
                    digits.forEachIndexed { index, char ->
                        if (index == 2 || index == 4) {
                            append('.')
                        }
                        append(char)
                    }
                    // Trace: typing 1203 gives 12.03 from the loop plus a trailing dot, so 12.03.
                    // results. Deleting from 12.03. leaves raw text 12.03, which stays 12.03.
                    // Eight digits, 31122024, give 31.12.2024.
                    if (!isDeleting && (digits.length == 2 || digits.length == 4)) {
                        append('.')
                    }
                }
                // The cursor is always moved to the end, because the inserted dots shift any
                // earlier position.
                item.value = TextFieldValue(formattedText, TextRange(formattedText.length))
                // target remembers the last emitted text, so handler runs only when the formatted
                // value actually changes.
                if (formattedText != target.value) {
                    target.value = formattedText
                    handler(formattedText)
                }
            }
            else -> {
                p1 as SeatDto
                val vmState = item.value as RoomUiState

                val displayName = p1.displayName
                val avatarUrl = p1.avatarUrl

                // Branches are checked in order, so when myId is null any occupied seat matches
                // the first branch.
                when {
                    // 1. Başkasının oturduğu koltuğa tıklandıysa profilini aç
                    p1.userId != null && p1.userId != vmState.myId -> {
                        target.value = RoomTarget(
                            userId = p1.userId,
                            name = displayName ?: "",
                            avatar = avatarUrl,
                            emptySeat = null
                        )
                    }
                    // 2. Boş koltuk ise ve kullanıcının koltuk yetkisi varsa aksiyon menüsünü göster
                    p1.userId == null && vmState.isModerator &&
                        (vmState.moderatorPowers.invite || vmState.moderatorPowers.seat) -> {
                        // The seat label is one-based, so seatIndex 0 shows as Koltuk 1.
                        target.value = RoomTarget(
                            userId = null,
                            name = "Koltuk ${p1.seatIndex + 1}",
                            avatar = null,
                            emptySeat = p1
                        )
                    }
                    // 3. Kendi koltuğu ise kendi bilgisini aç, değilse koltuğu geri çağrıya ilet
                    else -> {
                        // This else branch also receives empty seats when the viewer is not a
                        // moderator or lacks both invite and seat powers, and handler gets those.
                        if (p1.userId == vmState.myId) {
                            target.value = RoomTarget(
                                userId = p1.userId,
                                name = displayName ?: "Sen",
                                avatar = avatarUrl,
                                emptySeat = null
                            )
                        } else {
                            handler(p1)
                        }
                    }
                }
            }
        }
    }
}
