/*
 * Maps a number between an outside scale and the owner's lower and upper bounds, in one of two
 * directions chosen by the branch.
 */
package app.value

import app.ui.cp.CpUiUtils

class ValueMapper(
    private val owner: ConnectedSignal,
    private val branch: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                // A null or non-Number value makes this cast throw. Branch 0 applies
                // coerceInDouble with the owner's bounds before sink converts the value.
                val number = (value as Number).toDouble()
                val lower = owner.lower
                val upper = owner.upper
                owner.sink.convert(CpUiUtils.coerceInDouble(number, lower, upper))
            }
            else -> {
                // Any other branch reverses that order: source converts first, and coerceInDouble
                // is then applied to the converted value.
                val number = (value as Number).toDouble()
                val scaledValue = owner.source.convert(number)
                val lower = owner.lower
                val upper = owner.upper
                CpUiUtils.coerceInDouble(scaledValue, lower, upper)
            }
        }
    }
}
