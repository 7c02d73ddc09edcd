/*
 * Describes the scene that triggered a popup, with optional extras and a one-way dismissed flag;
 * toString gives, for example, "PopupScene=CLICK_ME@12345".
 */
package app.feed;

import android.os.Bundle;

public class PopupTriggerScene
{
    public SceneType trigger;
    public Bundle extras;
    public boolean dismissed;
    
    public PopupTriggerScene(final SceneType trigger) {
        this.trigger = trigger;
    }
    
    public boolean isDismissed() {
        return this.dismissed;
    }
    
    public void dismiss() {
        // No method here clears this flag.
        this.dismissed = true;
    }
    
    @Override
    public String toString() {
        return "PopupScene=" + this.trigger + "@" + this.hashCode();
    }
}
