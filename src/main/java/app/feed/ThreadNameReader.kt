/*
 * Reads a thread's name from the status file of the current process under /proc. It returns the
 * text after "Name:" trimmed, or null when the file can't be read or has no such line. The reader
 * is closed on every path, and errors other than IOException are rethrown after closing.
 */
package app.feed

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ThreadNameReader {
    fun readThreadName(tid: Int): String? {
        // tid must be a thread of this process, or opening the file fails and null is returned.
        val path = "/proc/self/task/$tid/status"
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader(path))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                if (line!!.startsWith("Name:")) {
                    // Trimming drops spaces and control characters, so "Name:\tmain" gives "main".
                    val name = line!!.substring("Name:".length).trim { it <= ' ' }
                    closeQuietly(reader)
                    return name
                }
            }
            closeQuietly(reader)
            null
        } catch (ignored: IOException) {
            closeQuietly(reader)
            null
        } catch (throwable: Throwable) {
            closeQuietly(reader)
            // Errors that are not IOException propagate to the caller once the reader is closed.
            throw throwable
        }
    }

    private fun closeQuietly(reader: BufferedReader?) {
        try {
            reader?.close()
        } catch (ignored: IOException) {
        }
    }
}
