/*
 * Helpers for turning streams and files into loader results. wrapStream wraps a stream with its
 * source name and URI in a ResourceResponse. readFileBytes opens a file and passes it to
 * readAllBytes, which copies the stream to memory and closes it. Failures give null or false
 * instead of exceptions, except for Errors, which the Exception catches do not cover.
 */
package app.feed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

public final class ResourceFactory {
	public static final ResourceResponse wrapStream(Uri uri, InputStream stream, ResourceSource source) {
		ResourceResponse response = new ResourceResponse();
		String sourceName = source.toString();
		response.current = new ResourceStream(stream, sourceName, uri);
		return response;
	}

	/**
	 * Only the first dot-separated segment is checked: "1.2.3" is valid, "-1.0" is not, and "a.1"
	 * fails to parse and returns false.
	 */
	public static final boolean isValidVersion(String version) {
		if (version == null) {
			return false;
		} else {
			try {
				Iterator<String> parts = CharSequenceSearchUtils.split(version, new String[] { "." }).iterator();
				// If the split yields no parts, the version is still accepted.
				return !parts.hasNext() || Integer.parseInt(parts.next()) >= 0 ? true : false;
			} catch (Exception e) {
				return false;
			}
		}
	}

	/**
	 * A missing or unreadable file prints the exception and returns null.
	 */
	public static final byte[] readFileBytes(File file) {
		byte[] bytes = null;

		try {
			bytes = readAllBytes(new FileInputStream(file));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}

	/**
	 * Copies the whole stream into a byte array, closing both streams whether or not the copy
	 * succeeds; any Exception yields null.
	 */
	public static final byte[] readAllBytes(InputStream stream) {
		try {
			byte[] bytes;
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					StreamReader.copy(stream, out);
					bytes = out.toByteArray();
				} catch (Throwable e) {
					StreamCloser.close(out, e);
					throw e;
				}
				StreamCloser.close(out, null);
			} catch (Throwable e) {
				StreamCloser.close(stream, e);
				throw e;
			}
			// After this normal close, the finally block closes the stream a second time.
			StreamCloser.close(stream, null);
			return bytes;
		} catch (Exception e) {
			return null;
		} finally {
			// the stream is closed once more, whatever happened above
			try {
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
