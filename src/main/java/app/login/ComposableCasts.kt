package app.login

/**
 * A composable lambda under the function type its caller hands it on as. ComposableLambda is Function2 to Function21 at
 * once, and an `as` cast to a function type checks the object's arity, which Kotlin reads as 2 for anything that is a
 * Function2; so `lambda as @Composable (A) -> Unit` fails at run time for any arity but 2. This returns it unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any?): T = lambda as T
