package com.ss.android.ugc.aweme.net.datasaver

import android.os.SystemClock
import android.text.TextUtils
import app.feed.ArrayContains
import app.feed.ByteBenchResolutionExp
import app.feed.DpConverter
import app.feed.ApiCallResponse
import app.feed.ImageScaleExp
import app.feed.ImageScalePath
import app.feed.ImageScaleUrlSettings
import app.feed.Interceptor
import app.feed.InterceptorChain
import app.feed.LowImageResolutionSettings
import app.feed.MemoryUsageMonitor
import common.RequestBuilder2
import com.bytedance.ies.abmock.SettingsManager

class LowImageResolutionInterceptor : Interceptor {
    override fun intercept(chain: InterceptorChain): ApiCallResponse<*> {

        var request = chain.request()

        SystemClock.elapsedRealtime()

        if (ImageScaleExp.getConfig().enabled) { //如果开了图片裁剪AB
            val requestPath: String? = request.path()
            val settings =
                SettingsManager.getInstance().getSettingOrDefault<Array<ImageScalePath>>(
                    "image_scale_url_list",
                    Array<ImageScalePath>::class.java,
                    ImageScaleUrlSettings.defaultPaths,
                ) ?: ImageScaleUrlSettings.defaultPaths

            // Only the first entry whose scalePath equals the request path is applied, because the
            // loop breaks after it.
            for (path in settings) {
                if (path.scalePath == requestPath) {
                    val url = request.url
                    val builder = StringBuilder(url)
                    // Sizes are joined as width_height, so loadType 2 appends
                    // "&video_cover_shrink=" and then dp119 and dp159 joined by "_". Any other
                    // loadType gives an empty key and leaves the URL unchanged.
                    val pairs: Pair<String, String> = when (path.loadType) {
                        1 -> {
                            Pair("user_avatar_shrink", arrayOf(DpConverter.dp96, DpConverter.dp96).joinToString("_"))
                        }
                        2 -> {
                            Pair("video_cover_shrink", arrayOf(DpConverter.dp119, DpConverter.dp159).joinToString("_"))
                        }
                        3 -> {
                            Pair("user_avatar_shrink", arrayOf(DpConverter.dp119,  DpConverter.dp119).joinToString("_"))
                        }
                        4 -> {
                            Pair("video_cover_shrink", arrayOf(DpConverter.dp102,  DpConverter.dp136).joinToString("_"))
                        }
                        else -> Pair("","")
                    }

                    val key = pairs.first
                    val value = pairs.second

                    if (key.isNotEmpty()) {
                        // The parameter is appended with "&", so the URL is expected to already
                        // carry a query string.
                        builder.append("&${key}=")
                        builder.append(value)
                    }

                    val requestBuilder = RequestBuilder2(request)
                    requestBuilder.url(builder.toString())
                    request = requestBuilder.build()
                    break
                }
            }
        }

        // Without settings the list holds only "", so only a request with an empty path can match.
        // This check sees the request as already rewritten by the scaling step above.
        val list =  LowImageResolutionSettings.resolutionList?.pathList ?: arrayOf("")
        if (ArrayContains.contains(list, request.path())) {
            if (ByteBenchResolutionExp.getConfig()?.enabled == true) {
                // The first matching request only sets the flag to false and is sent without
                // low-resolution parameters. Memory is checked from the next matching request on.
                if (MemoryUsageMonitor.isHighMemory == null) {
                    MemoryUsageMonitor.isHighMemory = false
                } else {
                    MemoryUsageMonitor.checkMemoryUsage()
                    if (MemoryUsageMonitor.isHighMemory == true) {
                        SystemClock.elapsedRealtime()
                        val url = request.url
                        val builder = StringBuilder(url)
                        val imageResolutionString =  ByteBenchResolutionExp.getConfig()?.lowImageResolution?.toString() ?: ""
                        val qpString = ByteBenchResolutionExp.getConfig()?.lowImageQp?.toString() ?: ""
                        // The qp parameter is appended before the resolution one. Each is skipped
                        // when the config or its value is null.
                        if (!TextUtils.isEmpty(qpString)) {
                            builder.append("&low_image_qp=")
                            builder.append(qpString)
                        }
                        if (!TextUtils.isEmpty(imageResolutionString)) {
                            builder.append("&low_image_resolution=")
                            builder.append(imageResolutionString)
                        }

                        val requestBuilder = RequestBuilder2(request)
                        requestBuilder.url(builder.toString())
                        return chain.proceed(requestBuilder.build())
                    }
                }
            }
        }

        return chain.proceed(request)
    }
}
