/*
 * Holds one maf_mutual_user row, where uid names the recommended user the row belongs to. It has
 * value equality over its three fields.
 */
package app.feed;

import java.util.Objects;

public final class MutualUserEntity {
	public final String uid;
	public final String nickname;
	public final String avatarThumb;

	public MutualUserEntity(String uid, String nickname, String avatarThumb) {
		this.uid = uid;
		this.nickname = nickname;
		this.avatarThumb = avatarThumb;
	}

	/**
	 * The field order here drives equals, hashCode and toString alike.
	 */
	private Object[] values() {
		Object objArr[] = new Object[3];
		objArr[0] = uid;
		objArr[1] = nickname;
		objArr[2] = avatarThumb;
		return objArr;
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof MutualUserEntity && FormatUtils.arrayEquals(((MutualUserEntity)obj).values(), this.values()));
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.values());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("MutualUserEntity:%s,%s,%s", this.values());
	}
}
