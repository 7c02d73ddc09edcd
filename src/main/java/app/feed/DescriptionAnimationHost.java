/*
 * Operations a description view exposes for animated show and hide, including registering an
 * animator listener.
 */
package app.feed;

import android.animation.AnimatorListenerAdapter;

public interface DescriptionAnimationHost {

    void addAnimationListener(AnimatorListenerAdapter listener);

    void show();

    void hide();

    void onHide();
}
