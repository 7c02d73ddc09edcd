package app.feed;

import android.view.Surface;
import android.view.View;

/** The view a player renders into, and the surface it gives the player. */
public interface PlayerSurface {
    View getView();

    Surface getSurface();

    void releaseSurface();

    void addListener(BannerRenderer listener);

    void onShown();

    void onHidden();
}
