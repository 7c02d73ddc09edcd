package app.feed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Collections
import java.util.ServiceLoader
import java.util.jar.JarFile
import java.util.zip.ZipEntry

/**
 * Reads provider class names one per line. Text after '#' is dropped and blank lines are skipped;
 * the LinkedHashSet removes repeats and keeps first-seen order.
 */
fun parseServiceLines(reader: BufferedReader): List<String> {
    val set = LinkedHashSet<String>()
    while (true) {
        var line = reader.readLine()
        if (line == null) {
            break
        }

        // Start stripping the comments and white spaces.
        val commentPos = line.indexOf('#')
        if (commentPos != -1) {
            line = line.substring(0, commentPos)
        }
        line = line.trim()

        // Only dots and Java identifier characters are allowed in a provider class name
        if (line.any { it != '.' && !Character.isJavaIdentifierPart(it) }) {
            // Reached only for a name with a character other than '.' or a Java identifier part.
            // An empty line never gets here, because any() on it is false.
            throw IllegalArgumentException("Illegal service provider class name: $line")
        } else if (line.isNotEmpty()) {
            set.add(line)
        }
    }
    return set.toList()
}

/**
 * Loads the service providers of `S` listed in the
 * `META-INF/services/fully-qualified-S` files of [loader],
 * falling back to [ServiceLoader] if that fails.
 */
fun <S : Any> loadServices(c: Class<S>, loader: ClassLoader): List<S> =
    try {
        // Collect all provider candidates, eliminate duplicates
        val providerNames = ArrayList<String>()
        // getResources returns every matching file on the loader's path, so one service can have
        // several lists.
        for (url in Collections.list(loader.getResources(SERVICE_DIR + c.name))) {
            providerNames += url.readServiceUrl()
        }
        val distinctNames = providerNames.toSet()

        if (distinctNames.isEmpty())
            // An empty result is turned into a throw so that the catch below falls back to
            // ServiceLoader.
            throw IllegalArgumentException("")

        // Verify and load each provider
        distinctNames.map {
            // Passing false loads the class without initializing it; static initializers run at
            // newInstance.
            val providerClass = Class.forName(it, false, loader)
            if (!c.isAssignableFrom(providerClass))
                throw IllegalArgumentException("")
            c.cast(providerClass.getDeclaredConstructor().newInstance())
        }
    } catch (e: Throwable) {
        // Catches Throwable, so any read, parse, type or constructor failure throws away every
        // provider already built.
        ServiceLoader.load(c, loader).toList()
    }

fun URL.readServiceUrl(): List<String> {
    val urlStr = toString()
    if (urlStr.startsWith("jar")) {
        // For "jar:file:/a/b.jar!/META-INF/services/X" this gives "/a/b.jar" and
        // "META-INF/services/X".
        val zipFile = urlStr.substringAfter("jar:file:").substringBefore('!')
        val fileName = urlStr.substringAfter("!/")
        return JarFile(zipFile, false).use {
            it.getInputStream(ZipEntry(fileName)).bufferedReader().use {
                parseServiceLines(it)
            }
        }
    }
    // With no charset given, the reader uses the platform default.
    return BufferedReader(InputStreamReader(openStream())).use {
        parseServiceLines(it)
    }
}

private const val SERVICE_DIR = "META-INF/services/"
