package lazyinit

/**
 * Makes the lazily created values of the app: the value is built by the initializer on first
 * access, once, and kept; `isInitialized()` tells whether that happened yet.
 */
object LazyFactory {

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
