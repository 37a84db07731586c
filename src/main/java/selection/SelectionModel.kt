package selection

/** What PlaybackProgressHandler's selection dialog hands a newly chosen id to. */
interface SelectionModel {
    fun select(id: Long)
}
