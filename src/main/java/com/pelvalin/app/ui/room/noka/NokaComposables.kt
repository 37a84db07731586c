/*
 * Holds the shared composable lambdas for three button contents and two texts. Each is made once,
 * on first use of the object, by wrapping a drawing object with composableLambdaInstance under a
 * fixed integer key.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.composableAs

@Suppress("UNCHECKED_CAST")
object NokaComposables {
    // Each content lambda is wrapped with its fixed composition key
    val firstButtonContent: Function3<RowScope, Composer, Int, Unit> = composableAs(composableLambdaInstance(606836407, false, FirstButtonContent))
    val secondButtonContent: Function3<RowScope, Composer, Int, Unit> = composableAs(composableLambdaInstance(172330809, false, SecondButtonContent))
    /**
     * The two texts without a RowScope are cast straight to Function2, while the button contents
     * go through composableAs.
     */
    val dialogTextContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-242808578, false, DialogTextContent) as Function2<Composer, Int, Unit>
    val thirdButtonContent: Function3<RowScope, Composer, Int, Unit> = composableAs(composableLambdaInstance(-1687983776, false, ThirdButtonContent))
    val hintTextContent: Function2<Composer, Int, Unit> = composableLambdaInstance(2141939175, false, HintTextContent) as Function2<Composer, Int, Unit>
}
