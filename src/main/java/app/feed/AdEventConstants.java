/*
 * Ad event names and ad scene names kept as shared constants, so code that logs or filters ad
 * events checks names against one place.
 */
package app.feed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface AdEventConstants {
	List<String> clickEvents = Arrays.asList("click", "show");

	List<String> actionEvents = Arrays.asList("click", "otherclick", "replay", "like", "like_cancel", "follow", "follow_cancel", "share", "piv_tracker", "play_2s", "play_6s", "play_15s");

	/**
	 * A HashSet built once when the interface initializes, for quick contains checks; the lists
	 * here come from Arrays.asList and are fixed-size.
	 */
	Set<String> repeatableEvents = createRepeatableEvents();
	static Set<String> createRepeatableEvents() {
		return new HashSet<>(Arrays.asList("replay", "play_2s", "play_6s", "play_15s", "piv_tracker"));
	}

	List<String> adScenes = Arrays.asList("background_ad", "comment_first_ad", "comment_end_ad", "draw_ad", "homepage_ad");
}
