package app.holder

/**
 * What DispatchTask's kind 25 reads: the size of the painter its host shows. Nothing in the app
 * builds that kind; only the members it calls are declared.
 */
interface CpHolder {
    fun host(): Host

    interface Host {
        val painter: Painter
    }

    interface Painter {
        val width: Int
        val height: Int
    }
}
