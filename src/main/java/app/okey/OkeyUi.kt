package app.okey

/** The okey screens' shared values that the room's and the admin's Java lambdas read. */
object OkeyUi {
    /** No changed flags. */
    @JvmField
    val NO_FLAGS = 0

    /** Read by the room's Java toggles (`ToggleStateAction`) only to initialise this object. */
    @JvmField
    val defaultSize = 0
}
