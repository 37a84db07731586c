package app.room

import com.pelvalin.app.data.net.RedPacketDto

/**
 * What the open red packet's grab button (BannerComposable) shows of [packet]: its diamonds and how many of its
 * shares are left; the button is drawn only while there is one.
 */
class RedPacketUtils(val packet: RedPacketDto) {
    val label: String get() = "🧧 Kap · 💎 ${packet.total} · ${packet.remainingCount}/${packet.count}"
}
