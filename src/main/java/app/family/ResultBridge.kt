@file:JvmName("ResultBridge")

package app.family

/**
 * kotlin.Result boxed around [value] (its value class's box-impl, which Java can't name): a value made by
 * kotlin.ResultKt.createFailure boxes as a failure, any other as a success.
 */
fun box(value: Any?): Any = Result.success(value)
