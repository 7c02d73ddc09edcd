/*
 * Loads a language JSON for the language that LanguageStorage resolves. It prefers a copy in the
 * cache directory and otherwise reads the bundled APK asset, then writes that copy into the cache.
 * fetchAsync first maps "id" to "in" when no "id" asset can be opened, then reads the bytes. It
 * fills the GeckoResource's loaded flag, data and path, and invokes the callback on the calling
 * thread. getCacheFilePath shares CacheDirHolder state with other code.
 */
package com.ss.android.ugc.aweme.hybrid.resource

import app.feed.AppEnvironmentHolder
import app.feed.CacheDirHolder
import app.feed.GeckoResource
import app.feed.PathFileUtils
import app.feed.AppContext
import app.feed.LanguageStorage
import feed.ResourceFetcher
import app.feed.GeckoChannel
import app.feed.StreamCloser

import android.content.Context

import java.io.File
import java.io.FileOutputStream

/**
 * Local resource fetcher that reads language data from the disk cache or APK assets.
 */
internal class LanguageAssetsFetcher(
    config: AppContext,
) : ResourceFetcher(config) {

    companion object

    /**
     * Uses the held directory only while cacheDirEnabled is true. For example, lang "en" with
     * cache dir /data/x/cache yields /data/x/cache/lynx_language/i18#lang_en/lang.json. Returns
     * null only when the absolute path is null.
     */
    private fun getCacheFilePath(lang: String): String? {
        val context: Context = AppEnvironmentHolder.application
        val cachedDir = CacheDirHolder.cacheDir
        val dir: File
        if (cachedDir != null && CacheDirHolder.cacheDirEnabled) {
            dir = cachedDir
        } else {
            dir = context.cacheDir
            // Storing the context cache dir back lets later calls reuse it once cacheDirEnabled is
            // true.
            CacheDirHolder.cacheDir = dir
        }
        val absolutePath = dir.absolutePath ?: return null
        return "${absolutePath}${File.separator}lynx_language${File.separator}i18#lang_$lang/lang.json"
    }

    override fun fetchSync(req: GeckoChannel, tree: GeckoResource) {}

    override fun fetchAsync(
        req: GeckoChannel,
        tree: GeckoResource,
        callback: (GeckoResource) -> Unit,
    ) {
        System.currentTimeMillis()
        tree.isLoaded = true
        var lang = LanguageStorage.resolve()

        // The probe only tests whether the asset opens; the stream is closed right away and "id"
        // is kept when it opens.
        if (lang == "id") {
            run {
                val stream = try {
                    AppEnvironmentHolder.application.assets?.open("i18#lang_$lang/lang.json")
                } catch (_: Throwable) {
                    // no asset under "id": fall back to the "in" language code
                    lang = "in"
                    return@run
                }
                StreamCloser.close(stream)
            }
        }

        // Any exception while reading the cached file becomes null, so the asset branch runs
        // instead.
        val bytes: ByteArray? = try {
            val cachedFile = getCacheFilePath(lang)?.let { File(it) }
            if (cachedFile != null && cachedFile.exists()) {
                LanguageStorage.readStreamBytes(cachedFile.inputStream())
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        } ?: run {
            val result = try {
                LanguageStorage.readStreamBytes(
                    AppEnvironmentHolder.application.assets?.open("i18#lang_$lang/lang.json"),
                )
            } catch (_: Throwable) {
                null
            }
            if (result != null) {
                // The cache copy is written only after a successful asset read, so the next call
                // is served from the cache.
                val output = PathFileUtils.ensureFile(getCacheFilePath(lang), true)
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(output)
                    stream.write(result, 0, result.size)
                } catch (_: Throwable) {
                    // a failed cache write still returns the asset data
                } finally {
                    StreamCloser.close(stream)
                }
            }
            result
        }

        tree.isLoaded = bytes != null
        tree.setData(bytes)
        // The path is set to the cache location even when no bytes were found or the cache write
        // failed.
        tree.path = getCacheFilePath(lang)
        callback(tree)
    }

    override fun cancel() {
    }
}
