package actions

/** Callbacks that capture nothing; those handed to screens so far (19: the moment detail's comment tap) do nothing. */
class StaticActions(private val kind: Int) : Function0<Unit> {
    override fun invoke() {
    }
}
