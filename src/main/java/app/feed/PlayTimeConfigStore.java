package app.feed;

import java.util.HashMap;
import java.util.List;

/**
 * The play-time preloader's last preload list per video id: PlayTimePreloader compares an incoming
 * list with the stored one, then stores the incoming list.
 */
public final class PlayTimeConfigStore extends HashMap<String, List<PlayItem>> {
}
