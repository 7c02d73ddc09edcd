package app.feed

/** Holds the callback cache scope a monitor page model made, with its flags; EMPTY holds none. */
class CallbackCacheHolder<T>(val factory: CacheFactory<T>?, val flags: Int) {
    companion object {
        @JvmField
        val EMPTY = CallbackCacheHolder<CacheModel>(null, 0)
    }
}
