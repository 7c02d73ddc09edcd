/*
 * Runs one file download synchronously inside start and posts every listener callback to the main
 * thread. state moves from READY to DOWNLOADING and then to SUCCESS or ERROR, while pause may set
 * CANCEL from another thread for the read loop to notice. Every failure goes through handleError,
 * which deletes the partial file and may call start again with a backup url. Retries therefore
 * nest on the same call stack and share request.extra.retryCount, and verifyAndFinish is the only
 * path to SUCCESS.
 */
package app.feed

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.downloader.task.DownloadApi
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

/**
 * Downloads request.url into savePath/fileName. Silent requests stream into a ".temp" sibling that is
 * renamed to the final file only once streaming ends, so the final name never holds a partial
 * silent download.
 */
class StreamingDownloadWorker(
    @JvmField val request: DownloadInfo
) : DownloadWorker {

    /**
     * Volatile so that a CANCEL written by pause on another thread is seen by the read loop.
     */
    @Volatile
    private var state: Int = DownloadState.READY

    val file: File by lazy { File(request.savePath, request.fileName) }
    private val tempFile: File by lazy { File(request.savePath, request.fileName + ".temp") }

    /**
     * Stays -1 until a response arrives and is overwritten by an HttpStatusException's code; it
     * feeds only the error log.
     */
    private var statusCode: Int = -1
    private var responseHeader: String = ""
    private var startNanos: Long = 0L
    private var call: ApiCall<ResponseBody>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun postToMain(action: () -> Unit) {
        mainHandler.post { action() }
    }

    /** Reports a failed attempt and retries with the next backup url, giving up after three retries. */
    private fun handleError(errCode: Int, e: Throwable) {
        state = DownloadState.ERROR
        val targetFile = if (request.silent) tempFile else file
        if (e is HttpStatusException) {
            statusCode = e.statusCode
        }
        AsyncMonitor.log("download_error_code", errCode, JSONObject().apply {
            put("failed_reason", "statusCode: $statusCode     message: ${e.message}    responseHeader: $responseHeader     url: ${request.url}")
            put("status_code_server_response", statusCode)
        })
        if (targetFile.exists()) {
            targetFile.delete()
        }

        val maxRetry = 3
        // Retry trace with two backup urls: retryCount 0 to 1 takes backupUrls[0], 1 to 2 takes
        // backupUrls[1], and 2 to 3 keeps that url. The next failure reports onError and resets
        // the count, so four attempts run in all.
        if (request.extra.retryCount < maxRetry) {
            request.extra.retryCount++
            if (request.extra.retryCount - 1 < request.backupUrls.size) {
                request.url = request.backupUrls[request.extra.retryCount - 1]
            }
            // start runs again synchronously inside the failing call.
            start()
        } else {
            postToMain {
                request.listener.onError(errCode, e)
            }
            resetRetryCount()
        }
    }

    private fun resetRetryCount() {
        request.extra.retryCount = 0
    }

    /** Called when download finished. Handles silent temp-file rename, MD5 verification. */
    private fun verifyAndFinish() {
        // Only a silent download that left a temp file is renamed, and any older final file is
        // deleted first.
        if (request.silent && tempFile.exists()) {
            if (file.exists()) {
                file.delete()
            }
            FileDeleter.moveFile(tempFile, file)
            tempFile.delete()
        }
        // A failed check deletes the file and goes through handleError with code 5, which may
        // restart the download; the cost below is logged on both paths.
        val verified = DownloadUtils.verifyFile(file.absolutePath, request.tag)
        if (verified) {
            state = DownloadState.SUCCESS
            postToMain {
                request.listener.onSuccess(file.absolutePath)
            }
        } else {
            file.delete()
            handleError(5, Throwable("check md5 failed"))
        }
        // startNanos is set just before streaming, so this cost leaves out connecting and waiting
        // for the response.
        val costNanos = System.nanoTime() - startNanos
        AppLogEventTracker.logEventV3("DownloadTaskCost", JSONObject().apply {
            put("time", costNanos)
            put("length", file.length())
            put("success", verified)
        })
    }

    override fun start() {
        // onStart fires only on the first attempt, never on a retry, because retryCount is above
        // zero then.
        if (request.extra.retryCount == 0) {
            postToMain {
                request.listener.onStart()
            }
        }

        try {
            // Error codes used here: 1 unmounted storage, 51 non-http url, 58 unsuccessful
            // response, 3 low storage, 4 overlong body and 5 failed check; thrown errors take
            // DownloadUtils.getErrorCode.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                handleError(1, RuntimeException(""))
                return
            }
            if (!DownloadUtils.isHttpUrl(request.url)) {
                handleError(51, RuntimeException(""))
                return
            }
            val dir = request.savePath
            if (!TextUtils.isEmpty(dir)) {
                val folder = File(dir)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
            }

            // A stale temp file from an earlier silent run is removed before createFileIfAbsent
            // runs on its path.
            if (request.silent) {
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                DownloadUtils.createFileIfAbsent(tempFile.absolutePath)
            } else {
                DownloadUtils.createFileIfAbsent(file.absolutePath)
            }

            state = DownloadState.DOWNLOADING

            val resume = request.resumeEnabled
            val headers = mutableListOf<HttpHeader>()
            if (!resume) {
                headers.add(HttpHeader("Accept-Encoding", "identity"))
            }
            if (request.extra.downloadType.isNotEmpty()) {
                headers.add(HttpHeader("Download-Type", request.extra.downloadType))
            }

            val service = RetrofitFactory.getInstance()
                .createBuilder(request.url)
                .create(DownloadApi::class.java)

            val apiCall = service.download(request.url, headers)
            call = apiCall
            val response = apiCall.execute()
            statusCode = response.raw.code
            responseHeader = response.raw.headers.toString()

            if (!response.raw.isSuccessful) {
                handleError(58, RuntimeException(""))
                return
            }

            val body = response.body as ResponseBody
            // A length of zero or less turns off the length check and the finish inside the loop.
            val totalLength = body.length().toInt()

            val targetFile = if (request.silent) tempFile else file
            if (targetFile.exists()) {
                targetFile.delete()
            }

            val outputStream = FileOutputStream(targetFile)
            val inputStream = body.stream()

            val contentEncoding = response.raw.getHeaders("content-encoding")?.firstOrNull()?.value == "gzip"

            // The byte count can only be checked against the body length when the length
            // is known and the body is not gzip-encoded.
            val verifyLength = totalLength > 0 && !contentEncoding
            // Count of bytes written to the target file.
            var bytesRead = 0
            var prevProgress = 0

            startNanos = System.nanoTime()

            try {
                // On low storage both streams are closed by hand before handleError, since the use
                // blocks below have not yet taken them over.
                if (CacheUtils.isStorageLow(AppEnvironmentHolder.application, totalLength.toLong())) {
                    outputStream.close()
                    inputStream.close()
                    handleError(3, Throwable())
                    return
                }

                outputStream.use { out ->
                    inputStream.use { input ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            // Cancel is checked after each read, so the chunk just read is
                            // discarded and the partial target is deleted. state stays CANCEL, so
                            // the finish after the loop is skipped.
                            if (state == DownloadState.CANCEL) {
                                apiCall.cancel()
                                targetFile.delete()
                                break
                            }
                            out.write(buffer, 0, n)
                            bytesRead += n

                            // Progress is posted when it passes the last posted value by more than
                            // 3, or at 100. With totalLength 100,000 and full 1024-byte reads,
                            // 4096 bytes give 4 and the first post, and 8192 gives 8 and the next.
                            // written copies the count so the posted lambda sees this moment's
                            // value.
                            val progress = (1.0f * bytesRead / totalLength * 100f).toInt()
                            if (prevProgress < progress - 3 || progress >= 100) {
                                prevProgress = progress
                                val written = bytesRead
                                postToMain {
                                    request.listener.onProgress(written, totalLength)
                                }
                            }

                            if (verifyLength) {
                                // A body may run up to 10 percent past its declared length before
                                // failing with code 4: with totalLength 1000, a count above 1100
                                // fails, while a count from 1000 to 1100 finishes.
                                if (bytesRead > totalLength * 1.1) {
                                    handleError(4, RuntimeException(""))
                                    break
                                }
                                if (bytesRead >= totalLength) {
                                    verifyAndFinish()
                                    break
                                }
                            }
                        }
                    }
                }

                // For unverifiable downloads reaching here means streaming completed.
                // Guard against CANCEL state that broke the loop.
                if (!verifyLength && state == DownloadState.DOWNLOADING) {
                    verifyAndFinish()
                }
            } catch (e: Throwable) {
                // Closing is wrapped in runCatching so a close failure cannot replace the original
                // error; use may already have closed the streams.
                runCatching { outputStream.close() }
                runCatching { inputStream.close() }
                handleError(DownloadUtils.getErrorCode(e), e)
            }
        } catch (e: Throwable) {
            handleError(DownloadUtils.getErrorCode(e), e)
        }
    }

    override fun pause() {
        // Only sets the flag: the read loop stops at its next chunk, while onCancel is posted at
        // once. Resetting retryCount makes a later start fire onStart again.
        state = DownloadState.CANCEL
        postToMain {
            request.listener.onCancel()
        }
        resetRetryCount()
    }

    override fun getState(): Int {
        return state
    }
}
