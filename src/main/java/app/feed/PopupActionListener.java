/*
 * Callbacks for popup actions with their params, dismissal, errors, tracking maps and URLs.
 */
package app.feed;

import java.util.Map;

public interface PopupActionListener {
    void onAction(UniversalPopupAction universalPopupAction, Map<String, String> params);

    void onDismiss();

    void onError(String message);

    void onTrack(Map<String, String> params);

    void onUrl(String url);
}
