/*
 * Callback a mention panel uses to get its auto-load config and to react to the add button.
 */
package app.feed;

public interface MentionPanelListener {

	AutoLoadConfig getMentionData();

	void onMentionAdd();
}
