package app.cylara.ui

import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.LeaderboardItem
import com.pelvalin.app.data.net.MessengerKisiDto
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.SystemMessageDto
import app.room3.RoomTheme

/**
 * Each kind expects one argument type; any other type throws ClassCastException.
 */
class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as RoomListItem).id
        1 -> { (p1 as V0.M_2); Unit }
        2 -> l.f_2.a.invoke()
        3 -> p1 == null
        4 -> (p1 as LeaderboardItem).userId
        5 -> (p1 as RoomTheme).code
        6 -> p1 as Int
        // True for ids of zero or below.
        7 -> (p1 as DmMessage).messageId <= 0L
        // Ids of zero or below sort last: 0 and -5 both map to Long.MAX_VALUE.
        8 -> (p1 as DmMessage).messageId.takeIf { it > 0L } ?: Long.MAX_VALUE
        9 -> (p1 as SystemMessageDto).id
        10 -> (p1 as DmConversation).conversationId
        11 -> { (p1 as r0.b_2?); Unit }
        // The "k-o-" and "k-d-" prefixes give one user two distinct keys.
        12 -> "k-o-${(p1 as MessengerKisiDto).userId}"
        13 -> "k-d-${(p1 as MessengerKisiDto).userId}"
        14 -> (p1 as W6.h_2?) as? q7.s_2
        // Kinds 15, 16 and 17 pass builders of kinds 18, 20 and 19.
        15 -> { val nav = p1 as n3.F_2; nav.a(SwitchFunction1(18), "room/{roomId}")
            Unit
        }
        16 -> { val nav = p1 as n3.F_2; nav.a(SwitchFunction1(20), "room/{roomId}")
            Unit
        }
        17 -> { val nav = p1 as n3.F_2; nav.a(SwitchFunction1(19), "golive")
            Unit
        }
        18 -> { val pu = p1 as n3.O_2; pu.a = true
            Unit
        }
        19 -> { val pu = p1 as n3.O_2; pu.a = true
            Unit
        }
        20 -> { val pu = p1 as n3.O_2; pu.a = true
            Unit
        }
        21 -> { val nav = p1 as n3.F_2; nav.b = true
            Unit
        }
        22 -> { val nav = p1 as n3.F_2; nav.b = true
            Unit
        }
        23 -> { val nav = p1 as n3.F_2; nav.b = true
            Unit
        }
        24 -> { val nav = p1 as n3.F_2; nav.b = true
            Unit
        }
        25 -> { p1 as w.k_2
             w.A_2.a(x.d_2.r(220, 0, null, 6), 2)
        }
        26 -> { p1 as w.k_2
             w.A_2.b(x.d_2.r(180, 0, null, 6), 2)
        }
        27 -> { val nav = p1 as n3.F_2; nav.a(n3.b_2.v, "welcome")
            Unit
        }
        // Every kind above 28, and every negative kind, lands here.
        28 -> (p1 as NotificationDto).notificationId
        else -> (p1 as NokaUrunDto).id
    }
}
