/*
 * A single shared click listener that ignores every click; reuse instance rather than creating new
 * ones.
 */
package app.feed;

import android.view.View;

public final class VoiceOverConfirmNoOpClickListener implements View.OnClickListener {
    public static final VoiceOverConfirmNoOpClickListener instance = new VoiceOverConfirmNoOpClickListener();

    @Override
    public final void onClick(View view) {

    }
}
