/*
 * Local seat number and ready time, defaulting to no seat and 0.
 */
package app.arena

data class PkWhipUi(
    val mySeat: Int? = null,
    val readyAtLocal: Long = 0,
)
