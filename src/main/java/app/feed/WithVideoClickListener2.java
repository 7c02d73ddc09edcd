package app.feed;

import android.view.View;

public final class WithVideoClickListener2 implements View.OnClickListener {
    public static final WithVideoClickListener2 INSTANCE = new WithVideoClickListener2();

    @Override
    public final void onClick(View view) {
        NearbyNavigator.openFreeVideosFeed("with_video", EmptyMap.EMPTY);
    }
}
