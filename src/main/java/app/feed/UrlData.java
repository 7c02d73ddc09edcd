/*
 * Holds a URL list and an offset, which this constructor fixes at 0, and bases equality, hashing
 * and the text form on both.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class UrlData {

	public final List<String> urls;
	public final long offset;

	public UrlData(List<String> paramList) {
		this.urls = paramList;
		this.offset = 0L;
	}

	private Object[] values() {
		return new Object[] { this.urls, Long.valueOf(this.offset) };
	}

	public final boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if (!(paramObject instanceof UrlData))
			return false;
		return FormatUtils.arrayEquals(((UrlData) paramObject).values(),
				values());
	}

	public final int hashCode() {
		// The array goes in as the varargs array itself, so the hash combines urls and offset
		// rather than the array's identity.
		return Objects.hash(values());
	}

	public final String toString() {
		return FormatUtils.format("UrlData:%s,%s", values());
	}
}
