/*
 * Forwards a chat line's userId, name and avatar to consumer, with kind choosing the filter. Kind
 * 0 skips lines without a userId and passes the id as non-null. Kind 1 and every other kind
 * forward all lines, so the id may be null.
 */
package app.room3

class LineConsumer(private val consumer: Function3<Long?, String, String?, Unit>, private val kind: Int) {
    operator fun invoke(line: ChatLine) {
        when (kind) {
            0 -> {
                val key = line.userId
                if (key != null) {
                    consumer.invoke(
                        key,
                        line.name,
                        line.avatar
                    )
                }
            }

            1 -> {
                consumer.invoke(
                    line.userId,
                    line.name,
                    line.avatar
                )
            }

            else -> {
                consumer.invoke(
                    line.userId,
                    line.name,
                    line.avatar
                )
            }
        }
    }
}
