/*
 * Adapts a three-argument handler to a two-argument callback, passing null as the third argument.
 */
package app.room3

internal class AdEventHandler(private val handler: (Long, String, Any?) -> Unit) : (Long, String) -> Unit {
    override fun invoke(rewardPoints: Long, ad: String) {
        handler(rewardPoints, ad, null)
    }
}
