/*
 * Records when a user was last seen, how many impressions it has, its friend count and its
 * recommendation type. Natural order is by impressions, and equality covers all five fields.
 */
package app.feed;

import java.util.Objects;

public final class MafSnapshot implements Comparable<MafSnapshot> {
	public final String uid;
	public final long timestamp;
	/**
	 * This is the only mutable field. Changing it changes equals and hashCode, so a snapshot used
	 * as a hash key must not be changed.
	 */
	public int impressions;
	public final int friendCount;
	public final String recType;

	public MafSnapshot(String uid, long timestamp, int impressions, int friendCount, String recType) {
		this.uid = uid;
		this.timestamp = timestamp;
		this.impressions = impressions;
		this.friendCount = friendCount;
		this.recType = recType;
	}

	@Override
	public final int compareTo(MafSnapshot snapshot) {
		// Sorts ascending by impressions: 3 against 5 gives -2, so fewer impressions sort first.
		return this.impressions - snapshot.impressions;
	}

	private Object[] values() {
		Object objArr[] = new Object[5];
		objArr[0] = uid;
		objArr[1] = timestamp;
		objArr[2] = impressions;
		objArr[3] = friendCount;
		objArr[4] = recType;
		return objArr;
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof MafSnapshot && FormatUtils.arrayEquals(((MafSnapshot)obj).values(), this.values()));
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.values());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("MafSnapshot:%s,%s,%s,%s,%s", this.values());
	}
}
