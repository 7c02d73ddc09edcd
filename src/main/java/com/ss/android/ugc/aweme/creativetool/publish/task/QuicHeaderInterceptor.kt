/*
 * Watches upload-key responses for an Alt-Svc header that offers h3-29, and turns its max-age into
 * a HostCacheEntry passed to onHeaderParsed. Two intercept overloads serve two client interfaces
 * with the same steps: proceed first, then parse, then return the response unchanged. The host
 * does not come from the request itself but from URLDispatcher's dispatched URL for it. The entry
 * expires max-age seconds from now. Every parse step sits inside runCatching, so a malformed
 * header is logged and never breaks the request.
 */
package com.ss.android.ugc.aweme.creativetool.publish.task

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest
import app.feed.CreativeToolLog
import app.feed.HostCacheEntry
import app.feed.HttpHeader
import app.feed.Interceptor
import app.feed.InterceptorChain
import app.feed.NetworkInterceptor
import app.feed.RequestChain
import app.feed.RequestResult
import app.feed.RequestKey
import app.feed.ApiCallResponse
import shared.containsText
import shared.indexOfChar
import shared.indexOfString

/**
 * onHeaderParsed is a var, so the receiver can be replaced after construction; each response calls
 * it at most once.
 */
class QuicHeaderInterceptor(
    var onHeaderParsed: (HostCacheEntry) -> Unit,
) : Interceptor, NetworkInterceptor {
    override fun intercept(chain: InterceptorChain): ApiCallResponse<*>? {
        val response = chain.proceed(chain.request())

        runCatching {
            var hostCacheEntry: HostCacheEntry? = null
            run headers@{
                // Header names compare case-insensitively; the labelled run lets the loop stop at
                // the first header that yields an entry.
                response?.response?.headers?.forEach { header: HttpHeader ->
                    val key = "Alt-Svc"
                    if (header.name.lowercase() == key.lowercase()) {
                        if (header.value.containsText("h3-29")) {
                            // "ma" is the Alt-Svc max-age in seconds, ended by the next ','
                            val index = header.value.indexOfString("ma") + 3
                            // index skips "ma=" to the first digit, so for h3-29=":443"; ma=86400,
                            // h3=":443" the slice from index to the next comma is "86400".
                            val end = header.value.substring(index).indexOfChar(',').let { offset ->
                                index + offset
                            }
                            val seconds =
                                header.value.let {
                                    // A slice that is not a number is logged and becomes 0, which
                                    // yields no entry.
                                    runCatching {
                                        it.substring(index, end).toLong()
                                    }.onFailure {
                                        CreativeToolLog.error(it)
                                    }.getOrDefault(0L)
                                }
                            URLDispatcher.inst().getDispatchResultForUrl(chain.request().let {
                                URLRequest(it.url, it.host)
                            })?.let { result ->
                                if (!result.mDispatchedURL.isNullOrEmpty()) {
                                    val host = RequestKey.fromUrl(result.mDispatchedURL).host
                                    if (seconds > 0 && !host.isNullOrEmpty()) {
                                        // 86400 seconds gives an expiry 86,400,000 ms after the
                                        // current time.
                                        hostCacheEntry = HostCacheEntry(
                                            host,
                                            System.currentTimeMillis() + (seconds * 1000)
                                        )
                                        onHeaderParsed(hostCacheEntry!!)
                                        CreativeToolLog.info(
                                            "UploadQuic, authkey support quic: host: $host: ${header.value}",
                                        )
                                        // Leaves the whole forEach, so later Alt-Svc headers are
                                        // never read.
                                        return@headers
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached without an entry when no header matched, the max-age was not positive, or no
            // dispatched host was found.
            if (hostCacheEntry == null) {
                CreativeToolLog.info(
                    "UploadQuic, authkey not support quic: ",
                )
            }
        }.onFailure {
            CreativeToolLog.error("UploadQuic, parse header error: ${it.message}")
            CreativeToolLog.error(it)
        }

        return response
    }

    /**
     * The same Alt-Svc check as one of the network client's interceptors (UploadAuthKeyTaskProvider
     * adds it with NetworkClientBuilder.addInterceptor): the answer goes on unchanged, and the first
     * h3-29 Alt-Svc value with a positive max-age reports the dispatched host, as above.
     */
    override fun intercept(chain: RequestChain): RequestResult {
        val result = chain.proceed(chain.request)
        runCatching {
            // Only the first alt-svc key and, within it, the first value containing h3-29 are
            // read; if either is missing, nothing is reported.
            val value = result?.headers?.entries
                ?.firstOrNull { it.key != null && it.key.lowercase() == "alt-svc" }
                ?.value?.firstOrNull { it != null && it.containsText("h3-29") } ?: return@runCatching
            val index = value.indexOfString("ma") + 3
            val end = index + value.substring(index).indexOfChar(',')
            // Unlike the overload above, a bad number is not logged, but it still gives 0 and no
            // entry.
            val seconds = runCatching { value.substring(index, end).toLong() }.getOrDefault(0L)
            val request = chain.request
            // Here the dispatch request is built from the URL and the method.
            val dispatched = URLDispatcher.inst().getDispatchResultForUrl(URLRequest(request.url, request.method))?.mDispatchedURL
            if (!dispatched.isNullOrEmpty()) {
                val host = RequestKey.fromUrl(dispatched).host
                if (seconds > 0 && !host.isNullOrEmpty()) {
                    onHeaderParsed(HostCacheEntry(host, System.currentTimeMillis() + (seconds * 1000)))
                }
            }
        }.onFailure {
            CreativeToolLog.error("UploadQuic, parse header error: ${it.message}")
        }
        return result
    }
}
