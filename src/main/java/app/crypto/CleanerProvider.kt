/*
 * Picks the cleanup registry mode by checking whether java.lang.ref.Cleaner can be loaded at
 * runtime.
 */
package app.crypto

internal object CleanerProvider : () -> CleanerRegistry {
    override fun invoke(): CleanerRegistry {
        return try {
            Class.forName("java.lang.ref.Cleaner")
            CleanerRegistry(mode = 0)
        } catch (e: ClassNotFoundException) {
            CleanerRegistry(mode = 1)
        }
    }
}
