/*
 * Holds one maf_reason row for a recommended user, together with its mutual users. It gives value
 * semantics over all ten fields.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class MafReasonEntity {
	public final String uid;
	public final String recType;
	public final String relationType;
	public final String recommendReason;
	public final int mutualType;
	public final int mutualTotal;
	public final List<MutualUserEntity> mutualUsers;
	public String externalReason;
	public String hashedPhoneNumber;
	public String externalUsername;

	public MafReasonEntity(String uid, String recType, String relationType, String recommendReason, int mutualType, int mutualTotal, List<MutualUserEntity> mutualUsers, String externalReason, String hashedPhoneNumber, String externalUsername) {
		this.uid = uid;
		this.recType = recType;
		this.relationType = relationType;
		this.recommendReason = recommendReason;
		this.mutualType = mutualType;
		this.mutualTotal = mutualTotal;
		this.mutualUsers = mutualUsers;
		this.externalReason = externalReason;
		this.hashedPhoneNumber = hashedPhoneNumber;
		this.externalUsername = externalUsername;
	}


	/**
	 * The field order here drives equals, hashCode and toString. A new field must be added here
	 * and to the format string, which has ten placeholders.
	 */
	private Object[] values() {
		Object[] objArr = new Object[10];
		objArr[0] = uid;
		objArr[1] = recType;
		objArr[2] = relationType;
		objArr[3] = recommendReason;
		objArr[4] = mutualType;
		objArr[5] = mutualTotal;
		objArr[6] = mutualUsers;
		objArr[7] = externalReason;
		objArr[8] = hashedPhoneNumber;
		objArr[9] = externalUsername;
		return objArr;
	}

	@Override
	public final boolean equals(Object other) {
		// Two entities are equal only when every field matches, in the same order as values.
		return this == other ||
			   (other instanceof MafReasonEntity &&
				FormatUtils.arrayEquals(((MafReasonEntity)other).values(), this.values()));
	}

	@Override
	public final int hashCode() {
		// Objects.hash over the same array keeps hashCode consistent with equals.
		return Objects.hash(this.values());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("MafReasonEntity:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", values());
	}
}
