/*
 * Immutable holder for three values under four type parameters, the first of which has no field.
 * Equality, hashing and text form all come from one shared value array.
 */
package app.feed;

import java.util.Objects;

public final class AdLogChainTuple<A, B, C, D> {
	public final B second;
	public final C third;
	public final D fourth;

	public AdLogChainTuple(B second, C third, D fourth) {
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	private Object[] getValues() {
		// The first slot is always null, so equality and hash codes depend only on second, third
		// and fourth.
		A first = null;
		return new Object[]{first, second, third, fourth};
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof AdLogChainTuple)) return false;
		return FormatUtils.arrayEquals(((AdLogChainTuple<?, ?, ?, ?>) obj).getValues(), getValues());
	}

	public final int hashCode() {
		return Objects.hash(getValues());
	}

	public String toString() {
		return FormatUtils.format2("AdLogChainTuple:%s,%s,%s,%s", getValues());
	}
}
