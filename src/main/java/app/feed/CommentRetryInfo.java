/*
 * Holds the retry action for a comment as a Kotlin function that takes a Context.
 */
package app.feed;

import android.content.Context;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentRetryInfo {
	public final Function1<Context, Unit> action;

	public CommentRetryInfo(Function1<? super Context, Unit> retryAction) {
		this.action = (Function1<Context, Unit>) retryAction;
	}

	private Object[] getValues() {
		// Equality and hashing rest on the action object's own equals and hashCode, so two infos
		// match only when their actions do.
		return new Object[]{action};
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof CommentRetryInfo)) return false;
		return FormatUtils.arrayEquals(((CommentRetryInfo) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("CommentRetryInfo:%s", getValues());
	}
}
