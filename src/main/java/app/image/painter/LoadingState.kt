/*
 * State that holds only an optional painter; toString prints it as Loading.
 */
package app.image.painter

import app.painter.b_2

data class LoadingState(
    override val painter: b_2?,
) : FamilyChatState() {
    override fun toString(): String = "Loading(painter=$painter)"
}
