/*
 * Callback that receives a finished Spanned, either alone or together with a TextView.
 */
package app.feed;

import android.text.Spanned;
import android.widget.TextView;

public interface SpannedListener {
	void onTextReady(final Spanned spanned);

	void onTextViewReady(final TextView textView, final Spanned spanned);
}
