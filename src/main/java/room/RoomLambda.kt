package room

import com.pelvalin.app.data.net.ProofPrize

/**
 * Single-argument lambdas of the room's pieces, selected by [kind]; the one built is 26, the round proof's
 * "Ağırlıklar" row (RocketContentLambda kind 17): a prize of the proof as its key and weight, "x2: 3".
 */
class RoomLambda(private val kind: Int) : Function1<Any?, CharSequence> {
    override fun invoke(p1: Any?): CharSequence = (p1 as ProofPrize).let { "${it.key}: ${it.weight}" }
}
