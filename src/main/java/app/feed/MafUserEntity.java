/*
 * Holds one maf_user row: ids, names, two avatar URLs, follow states and a request id. It has
 * value equality over all nine fields.
 */
package app.feed;

import java.util.Objects;

public final class MafUserEntity {
	public final String uid;
	public final String secUid;
	public final String nickname;
	public final String username;
	public final String avatar300;
	public final String avatarThumb;
	public final int followStatus;
	public final int followerStatus;
	public final String requestId;

	public MafUserEntity(String uid, String secUid, String nickname, String username, String avatar300, String avatarThumb, int followStatus, int followerStatus, String requestId) {
		this.uid = uid;
		this.secUid = secUid;
		this.nickname = nickname;
		this.username = username;
		this.avatar300 = avatar300;
		this.avatarThumb = avatarThumb;
		this.followStatus = followStatus;
		this.followerStatus = followerStatus;
		this.requestId = requestId;
	}

	/**
	 * The field order here drives equals, hashCode and toString. toString's format has one
	 * placeholder per entry, so both must change together.
	 */
	private Object[] values() {
		Object objArr[] = new Object[9];
		objArr[0] = uid;
		objArr[1] = secUid;
		objArr[2] = nickname;
		objArr[3] = username;
		objArr[4] = avatar300;
		objArr[5] = avatarThumb;
		objArr[6] = followStatus;
		objArr[7] = followerStatus;
		objArr[8] = requestId;
		return objArr;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equal only when every field matches; hashCode hashes the same array, so the two stay
		// consistent.
		return this == obj || (obj instanceof MafUserEntity && FormatUtils.arrayEquals(((MafUserEntity)obj).values(), this.values()));
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.values());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("MafUserEntity:%s,%s,%s,%s,%s,%s,%s,%s,%s", this.values());
	}
}
