/*
 * Contract for pendant strategies. The registry sends each strategy text events and maps of bubble
 * state, and each strategy answers view actions with a boolean.
 */
package app.feed;

import java.util.HashMap;

public interface PendantListener {
    void onTextEvent(String str);

    void onStateUpdate(HashMap<Integer, BubbleInfo> hashMap);

    boolean onViewAction(PendantViewCallback pendantViewCallback, int i);
}
