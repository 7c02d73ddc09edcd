package app.feed

// Short forms of the rigger logger's levels, as the rigger's Kotlin classes call them on
// LoggerHolder.logger (LevelFilteredLogger's static i/d are the creative-tool log, not these).
fun LevelFilteredLogger.d(tag: String, message: String) = debug(tag, message)

fun LevelFilteredLogger.i(tag: String, message: String) = info(tag, message)

fun LevelFilteredLogger.w(tag: String, message: String) = warn(tag, message)

fun LevelFilteredLogger.e(tag: String, message: String) = error(tag, message)

fun LevelFilteredLogger.e(tag: String, message: String, e: Throwable) = error(tag, message, e)
