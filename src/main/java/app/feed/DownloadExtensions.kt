package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

// Kotlin forms of the download pipeline's checks, as the download processors read them.

fun ProcessConfig.isInProgress(): Boolean = ProcessStatusChecker.isInProgress(this)

fun ProcessConfig.isSuccess(): Boolean = ProcessStatusChecker.isSuccess(this)

fun ProcessConfig.isFailed(): Boolean = ProcessStatusChecker.isFailed(this)

fun ProcessConfig.isFinished(): Boolean = ProcessStatusChecker.isFinished(this)

/** Whether the signed-in user posted the aweme; false for no aweme. */
fun Aweme?.isAuthor(): Boolean = AwemeOwnerChecker.isOwnAweme(this)

val Aweme.isMute: Boolean
    get() = AwemeChecks.isMuted(this)

val Aweme.isCopyrightViolation: Boolean
    get() = AwemeChecks.isCopyrightViolation(this)

/** Adds the aweme's event fields; no aweme adds nothing. */
fun Aweme?.addAwemeParams(params: EventParams) = AwemeEventUtils.addAwemeParams(params, this)

/** The page code that a page name (enter_from) stands for. */
fun String?.toReportPageType(): Int = PageTypeMapper.pageNameToCode(this)

/** The page code as the download events report it. */
fun Int.toStatusCode(): Int = PageTypeMapper.normalizeCode(this)

/** The page the download started from: the etag holds the current download id. */
val DownloadExtra.enterFrom: String
    get() = etag

/** The download_method of the event, kept in userAgent. */
val DownloadExtra.downloadMethod: String
    get() = userAgent

/** "share" or "download": the entry the request came through, kept in cookie. */
val DownloadExtra.shareFrom: String
    get() = cookie

// The counters of a multi-item download as the handlers name them: total items (mode), completed
// (count), failed (offset) and the progress share of one item (limit).
var MultiDownloadConfig.total: Int
    get() = mode
    set(value) { mode = value }

var MultiDownloadConfig.completed: Int
    get() = count
    set(value) { count = value }

var MultiDownloadConfig.failed: Int
    get() = offset
    set(value) { offset = value }

var MultiDownloadConfig.stepCount: Int
    get() = limit
    set(value) { limit = value }
