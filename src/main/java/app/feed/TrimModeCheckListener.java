/*
 * Maps the two radio buttons to countdown modes 3 and 10, calling setCountdownMode only when the
 * view model is not already in that mode.
 */
package app.feed;

import android.widget.RadioGroup;

import com.zhiliaoapp.musically.tg.R;

public final class TrimModeCheckListener implements RadioGroup.OnCheckedChangeListener {
	public CountdownFragment presenter;
	public TrimModeCheckListener(CountdownFragment presenter) {
		super();
		this.presenter = presenter;
	}

	public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
		if (checkedId == R.id.cjv) {
			// Re-checking the current mode changes nothing, and any other checked id is ignored.
			if (presenter.getCountdownViewModel()
					.getMode() != 3) {
				presenter.setCountdownMode(3);
				return;

			}
		} else if (checkedId == R.id.cju
				&& presenter.getCountdownViewModel().getMode() != 10) {
			presenter.setCountdownMode(10);
		}
	}
}
