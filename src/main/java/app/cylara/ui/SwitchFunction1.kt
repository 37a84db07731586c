/*
 * Serves as many different one-argument lambdas, with the kind choosing the behaviour. Most kinds
 * cast p1 and return an id, a key string or a test result. Kinds 15–17 and 27 call popUpTo, and
 * the first three pass another SwitchFunction1 (18, 19 or 20) as the builder block that sets
 * inclusive. Kinds 21–24 set launchSingleTop, and kinds 25 and 26 build fade transitions. A p1 of
 * the wrong type throws on the cast.
 */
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
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("UNCHECKED_CAST")
class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as RoomListItem).id
        1 -> { (p1 as TextLayoutResult); Unit }
        // R8's l.f_2.a is androidx.activity's ActivityResultRegistry request-code lambda (private there): kind 2 is
        // generateSequence's step over it, which draws a code from 65536 up.
        2 -> kotlin.random.Random.nextInt(2147418112) + 65536
        3 -> p1 == null
        4 -> (p1 as LeaderboardItem).userId
        5 -> (p1 as RoomTheme).code
        6 -> p1 as Int
        7 -> (p1 as DmMessage).id <= 0L
        // Pairs with kind 7: id 0 or below becomes Long.MAX_VALUE, while id 42 stays 42.
        8 -> (p1 as DmMessage).id.takeIf { it > 0L } ?: Long.MAX_VALUE
        9 -> (p1 as SystemMessageDto).id
        10 -> (p1 as DmConversation).id
        11 -> { (p1 as Offset?); Unit }
        // The two prefixes keep kinds 12 and 13 apart for the same user: userId 5 gives k-o-5 and
        // k-d-5.
        12 -> "k-o-${(p1 as MessengerKisiDto).userId}"
        13 -> "k-d-${(p1 as MessengerKisiDto).userId}"
        // Gives null both for a null element and for an element that is not a dispatcher.
        14 -> (p1 as CoroutineContext.Element?) as? CoroutineDispatcher
        // The nested kind 18 runs on the PopUpToBuilder, so the room route itself is popped as
        // well.
        15 -> { val nav = p1 as NavOptionsBuilder; nav.popUpTo("room/{roomId}", SwitchFunction1(18) as PopUpToBuilder.() -> Unit)
            Unit
        }
        16 -> { val nav = p1 as NavOptionsBuilder; nav.popUpTo("room/{roomId}", SwitchFunction1(20) as PopUpToBuilder.() -> Unit)
            Unit
        }
        17 -> { val nav = p1 as NavOptionsBuilder; nav.popUpTo("golive", SwitchFunction1(19) as PopUpToBuilder.() -> Unit)
            Unit
        }
        18 -> { val pu = p1 as PopUpToBuilder; pu.inclusive = true
            Unit
        }
        19 -> { val pu = p1 as PopUpToBuilder; pu.inclusive = true
            Unit
        }
        20 -> { val pu = p1 as PopUpToBuilder; pu.inclusive = true
            Unit
        }
        21 -> { val nav = p1 as NavOptionsBuilder; nav.launchSingleTop = true
            Unit
        }
        22 -> { val nav = p1 as NavOptionsBuilder; nav.launchSingleTop = true
            Unit
        }
        23 -> { val nav = p1 as NavOptionsBuilder; nav.launchSingleTop = true
            Unit
        }
        24 -> { val nav = p1 as NavOptionsBuilder; nav.launchSingleTop = true
            Unit
        }
        25 -> { p1 as AnimatedContentTransitionScope<*>
             fadeIn(tween(220))
        }
        26 -> { p1 as AnimatedContentTransitionScope<*>
             fadeOut(tween(180))
        }
        // Unlike kinds 15–17, this call leaves inclusive unset.
        27 -> { val nav = p1 as NavOptionsBuilder; nav.popUpTo("welcome") {} // R8's n3.b_2.v: popUpTo's default, empty builder
            Unit
        }
        // Any kind not listed, negatives included, reaches the final branch and needs a
        // NokaUrunDto.
        28 -> (p1 as NotificationDto).id
        else -> (p1 as NokaUrunDto).id
    }
}
