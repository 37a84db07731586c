/*
 * Carries an optional disconnect reason as an AvatarUiState; a null reason prints as null.
 */
package app.events

data class DisconnectedItem(val reason: String?) : AvatarUiState {
    override fun toString(): String = "Disconnected(reason=$reason)"
}
