/*
 * A failed session state holding its reason, printed as Failed(reason=...).
 */
package app.overlay

data class FailedState(val reason: String) : AgencyState {
    override fun toString(): String = "Failed(reason=$reason)"
}
