package app.feed

/** The value a suspending function returns when it did suspend. */
object CoroutineSuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
