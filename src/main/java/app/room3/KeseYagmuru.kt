package app.room3

/** State of a pouch rain in the room, together with this user's claims from it. */
data class KeseYagmuru(
    val rainId: Long,
    val count: Int,
    val perUserCap: Int,
    val basla: Long,
    val bitis: Long,
    val acik: Set<Long>,
    val benim: Int,
    val kazandigim: Long,
    val sonAlinan: Long,
    val sonSayac: Int,
    val alanlar: Map<String, Any?>,
    val jeton: Boolean,
    /** The claimers' names by the keys of [alanlar] (their user ids), for the rain's end line (CoinsEndNotifier). */
    val names: Map<String, String> = emptyMap(),
) {
    /** The pouches still in the field, the ones I have opened, and how many I may open (app.earn.ActionReference kind 25). */
    val pouches: Set<Int> get() = (0 until count).filter { it.toLong() !in acik }.toSet()
    val claimedCount: Int get() = benim
    val claimLimit: Int get() = perUserCap
}
