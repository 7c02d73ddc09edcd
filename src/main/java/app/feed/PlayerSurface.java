package app.feed;

import android.view.Surface;
import android.view.View;

/**
 * The view a player renders into, and the surface it gives the player. As a PlayerView, pause and
 * resume are onHidden and onShown, and release releases the surface.
 */
public interface PlayerSurface extends PlayerView {
    View getView();

    Surface getSurface();

    void releaseSurface();

    void addListener(BannerRenderer listener);

    void onShown();

    void onHidden();

    /** SurfaceListener declares no callbacks, so there is nothing to keep; watchers come through addListener. */
    @Override
    default void setCallback(SurfaceListener listener) {
    }

    @Override
    default void pause() {
        onHidden();
    }

    @Override
    default void resume() {
        onShown();
    }

    @Override
    default void release() {
        releaseSurface();
    }
}
