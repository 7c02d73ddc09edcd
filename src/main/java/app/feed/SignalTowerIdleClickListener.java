/*
 * INSTANCE is a ready shared instance, though the public constructor still allows more; onClick
 * has no effect for any view.
 */
package app.feed;

import android.view.View;

// 不做任何处理的点击监听
public final class SignalTowerIdleClickListener implements View.OnClickListener {
    public static final SignalTowerIdleClickListener INSTANCE = new SignalTowerIdleClickListener();

    public SignalTowerIdleClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
