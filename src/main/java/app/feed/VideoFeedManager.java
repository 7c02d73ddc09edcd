package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.spark.xelements.ui.videolite.LynxVideoFeedUI;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks Lynx video feed views in two maps, one keyed by weak reference and one by id, plus per-id
 * PlayItem state and one lazily created player. getPlayer builds the player from
 * SimKitServiceLocator on first use and attaches the shared playerListener to it. If creation
 * returns null, the next call tries again. unregisterView drops a view from both maps.
 */
public final class VideoFeedManager {
    public Map<WeakReference<LynxVideoFeedUI>, String> viewIds = new LinkedHashMap<>();
    public Map<String, WeakReference<LynxVideoFeedUI>> viewsById = new LinkedHashMap<>();
    public Map<String, PlayItem> cardStates = new LinkedHashMap<>();
    public final AdVideoPlayerListener playerListener = new AdVideoPlayerListener(this);
    public PlayerEngine player;

    /** The view-to-id map, viewIds. */
    public final Map<WeakReference<LynxVideoFeedUI>, String> getViewToAid() {
        return viewIds;
    }

    /** The id-to-view map, viewsById. */
    public final Map<String, WeakReference<LynxVideoFeedUI>> getAidToView() {
        return viewsById;
    }
    
    public final PlayerEngine getPlayer() {
        PlayerEngine existingPlayer = this.player;
        if (existingPlayer == null) {
            PlayerEngine newPlayer = SimKitServiceLocator.getService().createPlayer();
            this.player = newPlayer;
            if (newPlayer != null) {
                // The listener is attached only when a player is newly created, so repeated calls
                // never add it twice.
                newPlayer.addPlayerListener(this.playerListener);
            }
        }
        return this.player;
    }
    
    public final void unregisterView(WeakReference<LynxVideoFeedUI> ref) {
        // WeakReference keeps identity equality, so only the same reference instance that was
        // stored is removed here.
        this.viewIds.remove(ref);
        
        Iterator<Map.Entry<String, WeakReference<LynxVideoFeedUI>>> iterator = this.viewsById.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<LynxVideoFeedUI>> entry = iterator.next();
            WeakReference<LynxVideoFeedUI> value = entry.getValue();
            
            // Entries are matched by referent; if the view was already collected, ref.get() is
            // null and every entry whose referent is also cleared is removed.
            if (value.get() == ref.get()) {
                iterator.remove();
            }
        }
    }
}
