package app.feed

// Short forms of the rigger logger's levels, as the rigger's Kotlin classes call them on
// LoggerHolder.logger (Logger3's static i/d are the creative-tool log, not these).
fun Logger3.d(tag: String, message: String) = debug(tag, message)

fun Logger3.i(tag: String, message: String) = info(tag, message)

fun Logger3.w(tag: String, message: String) = warn(tag, message)

fun Logger3.e(tag: String, message: String) = error(tag, message)

fun Logger3.e(tag: String, message: String, e: Throwable) = error(tag, message, e)
