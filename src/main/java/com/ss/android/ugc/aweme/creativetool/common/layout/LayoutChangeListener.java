/*
 * Watches layout passes of a view and keeps the activity's stored value, the screen adapter's
 * saved plan and the applied orientation in step with the computed result.
 */
package com.ss.android.ugc.aweme.creativetool.common.layout;

import app.feed.OrientationActivity;
import app.feed.PreviewHeightCalculator;
import app.feed.NavBarAwareScreenAdapter;

import android.view.View;

/**
 * Recomputes the preview height when the bottom edge of the view moves, and applies it when it
 * changed.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
	public final OrientationActivity activity;

	public LayoutChangeListener(final OrientationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLayoutChange(
		final View view,
		final int left,
		final int top,
		final int right,
		final int bottom,
		final int oldLeft,
		final int oldTop,
		final int oldRight,
		final int oldBottom
	) {
		final OrientationActivity activity = this.activity;
		// Only a change of the bottom edge counts; moving the left, top or right edge alone does
		// nothing.
		if (bottom != oldBottom) {
			final int current = PreviewHeightCalculator.computeHeight(activity);
			// When the computed value equals the stored one, the plan and orientation are left
			// untouched; otherwise the field is set before the plan is saved and applyOrientation
			// runs.
			if (activity.orientation != current) {
				activity.orientation = current;
				NavBarAwareScreenAdapter.INSTANCE.computeAndSavePlan(current);
				OrientationActivity.applyOrientation(activity);
			}
		}
	}
}
