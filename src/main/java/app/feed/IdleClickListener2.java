package app.feed;

import android.view.View;

// 不做任何处理的点击监听
public final class IdleClickListener2 implements View.OnClickListener {
    /**
     * Shared instance. The listener keeps no state, so one object serves every view.
     */
    public static final IdleClickListener2 INSTANCE = new IdleClickListener2();

    public IdleClickListener2() {
    }

    @Override
    public final void onClick(View view) {
    }
}
