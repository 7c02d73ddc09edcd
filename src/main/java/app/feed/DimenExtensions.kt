package app.feed

/** A size in dp as screen pixels (not rounded), e.g. `8.dp`. */
val Number.dp: Float
    get() = DimenConverter.dpToPx(this)

/** A size in dp as whole screen pixels, e.g. `56.0.toPixels()`. */
fun Number.toPixels(): Int = BoxedDpConverter.toPx(this)
