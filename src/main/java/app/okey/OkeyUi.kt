package app.okey

/** The okey screens' shared values that the room's and the admin's Java lambdas read. */
object OkeyUi {
    /** No changed flags. */
    @JvmField
    val NO_FLAGS = 0
}
