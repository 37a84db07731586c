/*
 * Holds many unrelated one-argument functions in one class, chosen by an integer kind fixed at
 * construction. These cover key selectors for list items, media checks, layer scaling, view
 * factories and release callbacks, a JSON setting and a drawing routine. The file-level
 * suppressions let it reach internal Compose runtime members such as the snapshot lock and the
 * global write observer list. Callers must pair each kind with the argument type that the kind
 * casts to.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.family

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.emptyLambda
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.opensource.svgaplayer.SVGAImageView
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.FollowingItem
import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.GameHistoryItem
import com.pelvalin.app.data.net.GiftHistoryItem
import com.pelvalin.app.data.net.HostDay
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PrizeDto
import com.pelvalin.app.data.net.ProofPrize
import com.pelvalin.app.data.net.RecentRoundDto
import com.pelvalin.app.data.net.RoomListItem
import kotlinx.serialization.json.JsonBuilder

/** Single-argument lambdas, selected by [kind]. */
class MomentLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its kind expects, so a mismatched argument throws
     * ClassCastException. Kinds 7, 8 and 25 ignore p1 and return Unit, and kind 10 returns p1
     * unchanged.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as CommentDto).id
        // True when the moment has an image or a link; kind 2 runs the same test.
        1 -> (p1 as MomentDto).let { it.imageUrl != null || it.link != null }
        2 -> (p1 as MomentDto).let { it.imageUrl != null || it.link != null }
        3 -> {
            val scope = p1 as GraphicsLayerScope
            // Shrinks the layer to 80% on both axes; kind 5 applies the same scale.
            scope.scaleX = 0.8f
            scope.scaleY = 0.8f
            Unit
        }
        4 -> (p1 as MomentDto).id
        5 -> {
            val scope = p1 as GraphicsLayerScope
            scope.scaleX = 0.8f
            scope.scaleY = 0.8f
            Unit
        }
        6 -> (p1 as MomentDto).id
        7 -> Unit
        8 -> Unit
        // p1 is the saved map of values that the new holder starts from.
        9 -> SaveableStateHolderImpl(p1 as MutableMap<Any, Map<String, List<Any?>>>)
        10 -> p1
        11 -> ImageView(p1 as Context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        12 -> {
            // Releases the view: any running animated drawable is stopped before the drawable is
            // cleared.
            val view = p1 as ImageView
            (view.drawable as? Animatable)?.stop()
            view.setImageDrawable(null)
            Unit
        }
        13 -> SVGAImageView(p1 as Context).apply {
            loops = 0
            clearsAfterStop = false
        }
        14 -> {
            val view = p1 as SVGAImageView
            // Any exception from stopping is swallowed, so releasing the view still returns Unit.
            runCatching { view.stopAnimation(true) }
            Unit
        }
        // JSON setting: keys that the target model lacks are skipped instead of failing the
        // decode.
        15 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        16 -> {
            // Hand the written object to every registered observer
            synchronized(lock) {
                // Each observer is called while the snapshot lock is held, in list order, with p1
                // as its argument.
                val observers = globalWriteObservers as List<*>
                for (i in 0 until observers.size) {
                    @Suppress("UNCHECKED_CAST")
                    (observers[i] as (Any?) -> Unit)(p1)
                }
            }
            Unit
        }
        17 -> {
            // Only reads emptyLambda; the value is discarded and Unit is returned.
            emptyLambda
            Unit
        }
        18 -> (p1 as HostDay).date
        19 -> (p1 as GiftHistoryItem).id
        20 -> {
            // Downward-pointing triangle filling the canvas
            val scope = p1 as DrawScope
            val path = Path()
            // For a 100×40 canvas the points are (50,40), (0,0) and (100,0): the apex is at bottom
            // centre and the base runs along the top edge.
            path.moveTo(scope.size.width / 2, scope.size.height)
            path.lineTo(0f, 0f)
            path.lineTo(scope.size.width, 0f)
            path.close()
            scope.drawPath(path, Color.White)
            Unit
        }
        21 -> (p1 as GameDto).code
        22 -> (p1 as GameHistoryItem).betId
        23 -> (p1 as RecentRoundDto).roundId
        24 -> (p1 as PrizeDto).id
        25 -> Unit
        26 -> (p1 as ProofPrize).key
        27 -> (p1 as FollowingItem).userId
        // Any kind outside 0–28, negatives included, falls through to the same RoomListItem id as
        // kind 28.
        28 -> (p1 as RoomListItem).id
        else -> (p1 as RoomListItem).id
    }
}
