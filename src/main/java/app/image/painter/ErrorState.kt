/*
 * State that holds an optional painter and an e_2 result; toString prints it as Error.
 */
package app.image.painter

import J3.e_2
import app.painter.b_2

data class ErrorState(
    override val painter: b_2?,
    val result: e_2,
) : FamilyChatState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
