package app.image

/**
 * What the last branch of DispatchTask reads: the alpha of the holder's state. Nothing in the app
 * builds that kind; only the members it calls are declared.
 */
interface ImageHolder {
    val state: State

    interface State {
        val alpha: Float
    }
}
