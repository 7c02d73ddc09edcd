/*
 * Passes the cache file, optional lock file and cipher unchanged to CacheFileBase.
 */
package app.feed

import java.io.File

class CacheFileWriter(cacheFile: File, lockFile: File? = null, fileCipher: String? = null) :
    CacheFileBase(cacheFile, lockFile, fileCipher) {
}
