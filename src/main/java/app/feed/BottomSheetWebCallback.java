package app.feed;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Handle drag state
 */
public final class BottomSheetWebCallback extends SheetStateCallback {
	public BottomSheetBehavior behavior;
	public HalfDialogFragment panel;
	public WebView webView;
	public BottomSheetWebCallback(BottomSheetBehavior behaviorア, HalfDialogFragment panelア, WebView webViewア) {
		behavior = behaviorア;
		panel = panelア;
		webView = webViewア;
	}

	@Override
	public void onStateChanged(View viewア, int stateIndexア) {
		switch (stateIndexア) {
			case 1: {
				// While dragging (state 1) with the web view scrolled away from its top, passes 3				// (expanded) to setState so the drag does not pull the sheet down.
				if (webView.getScrollY() > 0) {
					behavior.setState(3);
				}
			}
			break;
			case 5: {
				// State 5 is hidden; the panel runs its hide handling.
				panel.onHidden();
			}
			break;
			default:
				break;
		}
	}

	@Override
	public void onSlide(View viewア, float offsetア) {
	}
}
