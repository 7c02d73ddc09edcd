/*
 * Value describing the comment page: title, source, url, query, token, timestamp and extra. The
 * eight-argument constructor takes a bit mask that swaps chosen arguments for defaults. Equality,
 * hashing and text form cover those seven values but not showOnOpen.
 */
package app.feed;

import java.util.Objects;

public final class CommentPageInfo {
	/**
	 * Flags 127 set all seven bits, so EMPTY has an empty title; a null source, url, query, token
	 * and extra; and a timestamp taken when the class loads.
	 */
	public static final CommentPageInfo EMPTY = new CommentPageInfo(null, null, null, null, null, 0L, null, 127);

	public final String title;
	public final CommentSource source;
	public final String url;
	public final String query;
	public final String token;
	public final long timestamp;
	public final String extra;
	/** Whether the comment panel shows itself when it is opened; false unless a caller sets it. */
	public boolean showOnOpen;

	public CommentPageInfo() {
		this(null, null, null, null, null, 0L, null, 127);
	}

	public CommentPageInfo(String title, CommentSource source, String url, String query, String token, long timestamp, String extra, int flags) {
		// Bit meanings: 1 empty title, 2 null source, 4 null url, 8 null query, 16 null token, 32
		// current time instead of timestamp, 64 null extra. Example: flags 36 nulls url, stamps
		// the current time and keeps the other arguments.
		long mark = (flags & 32) != 0 ? System.currentTimeMillis() : timestamp;
		String defaultQuery = (flags & 1) != 0 ? "" : title;
		CommentSource localSource = (flags & 2) != 0 ? null : source;
		String defaultSource = (flags & 4) != 0 ? null : url;
		String defaultUrl = (flags & 8) != 0 ? null : query;
		String defaultQuery2 = (flags & 16) != 0 ? null : token;
		String defaultToken = (flags & 64) != 0 ? null : extra;
		this.title = defaultQuery;
		this.source = localSource;
		this.url = defaultSource;
		this.query = defaultUrl;
		this.token = defaultQuery2;
		this.timestamp = mark;
		this.extra = defaultToken;
	}

	private Object[] getValues() {
		return new Object[]{title, source, url, query, token, timestamp, extra};
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CommentPageInfo)) return false;
		return FormatUtils.arrayEquals(((CommentPageInfo) other).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("CommentPageInfo:%s,%s,%s,%s,%s,%s,%s", getValues());
	}
}
