/*
 * State that holds a non-null painter and an o result; toString prints it as Success.
 */
package app.image.painter

import J3.o
import app.painter.b_2

data class SuccessState(
    override val painter: b_2,
    val result: o,
) : FamilyChatState() {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
