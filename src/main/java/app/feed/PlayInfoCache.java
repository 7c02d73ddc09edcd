/*
 * Keeps playback report data per playable key: one current entry plus a history of earlier
 * entries, each wrapping a cache item that holds a VideoInfo, a state and applied events.
 * updateInfo is the only method that rotates entries, pushing the current one into history when a
 * different key arrives; updateEvent and setState only change entries that already exist. Lookups
 * check the current entry first and then scan history from newest to oldest, so the most recent
 * copy of a key wins. Every public method is synchronized on the instance, so history and
 * currentEntry are read and changed under one lock.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;

import java.util.ArrayList;

public final class PlayInfoCache {

    /**
     * Oldest entry at index 0, newest at the end; only updateInfo adds to it.
     */
    public final ArrayList<PlayInfoEntry> history = new ArrayList<>();
    /**
     * Null until the first updateInfo or updateEvent with a non-empty key.
     */
    public PlayInfoEntry currentEntry;

    /**
     * Returns currentEntry, which may be null, for an empty key or a key equal to the current one.
     * Otherwise it returns the newest history entry with that key, or null if none matches.
     */
    public final synchronized PlayInfoEntry getEntry(String key) {
        if (TextUtils.isEmpty(key) || TextUtils.equals(key, currentEntry != null ? currentEntry.key : null)) {
            return currentEntry;
        } else {
            if (history.size() > 0) {
                for (int i = history.size() - 1; i >= 0; i--) {
                    PlayInfoEntry entry = history.get(i);
                    if (TextUtils.equals(entry.key, key)) {
                        return entry;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Records player info under a key in one of three ways. With no current entry yet, one is
     * created. The same key refreshes the current item in place. A different key archives the
     * current entry and starts a new one. Empty keys are ignored.
     */
    public final synchronized void updateInfo(String playableKey, PlaybackReportInfo playerInfo2) {
        if (TextUtils.isEmpty(playableKey)) return;
        if (currentEntry == null) {
            PlayInfoCacheItem item2 = new PlayInfoCacheItem();
            String playId = playerInfo2.playId;
            currentEntry = new PlayInfoEntry(playId, playableKey, item2);
            currentEntry.item.applyInfo(playableKey, playerInfo2);
            return;
        }
        // Same key: the existing VideoInfo is overwritten field by field rather than rebuilt, so
        // fields not copied here keep their old values, and the entry's playId is not changed.
        if (TextUtils.equals(playableKey, currentEntry.key)) {
            PlayInfoCacheItem item2 = currentEntry.item;
            item2.videoKey = playableKey;
            VideoInfo videoInfo = item2.videoInfo;
            VideoInfo updatedInfo = null;
            // If the item has no VideoInfo yet, updatedInfo stays null and the assignment below
            // leaves it null; applyInfo is not called on this path.
            if (videoInfo != null) {
                videoInfo.appId = playerInfo2.appId;
                videoInfo.appVersion = playerInfo2.appVersion;
                videoInfo.aid = playerInfo2.aid;
                videoInfo.duration = playerInfo2.duration;
                videoInfo.isHitCache = playerInfo2.isHitCache;
                videoInfo.preCacheSize = playerInfo2.preCacheSize;
                videoInfo.playBitrate = playerInfo2.playBitrate;
                videoInfo.videoBitrate = playerInfo2.videoBitrate;
                videoInfo.videoQuality = playerInfo2.videoQuality;
                videoInfo.audioBitrate = playerInfo2.audioBitrate;
                videoInfo.audioQuality = playerInfo2.audioQuality;
                videoInfo.codecName = playerInfo2.codecName;
                videoInfo.codecId = playerInfo2.codecId;
                videoInfo.internetSpeed = playerInfo2.internetSpeed;
                videoInfo.access2 = playerInfo2.access2;
                videoInfo.enableHdr = playerInfo2.enableHdr;

                updatedInfo = videoInfo;
            }

            item2.videoInfo = updatedInfo;
            return;
        }
        // A new key moves the current entry into the bounded history.
        if (history.size() > 10) history.remove(0);
        history.add(currentEntry);
        // The new entry takes its playId from the incoming info.
        PlayInfoCacheItem item2 = new PlayInfoCacheItem();
        String playId = playerInfo2.playId;
        currentEntry = new PlayInfoEntry(playId, playableKey, item2);
        currentEntry.item.applyInfo(playableKey, playerInfo2);
    }

    /**
     * Applies a player event to the entry for the key. Unlike updateInfo, it creates an entry only
     * when there is none at all. An event for a key that is neither current nor in history is
     * dropped, and history is never rotated here.
     */
    public final synchronized void updateEvent(String playableKey, PlayerReportEvent playEvent2) {
        if (TextUtils.isEmpty(playableKey)) return;
        if (currentEntry == null) {
            PlayInfoCacheItem item2 = new PlayInfoCacheItem();
            String playId = playEvent2.playId;
            currentEntry = new PlayInfoEntry(playId, playableKey, item2);
            currentEntry.item.applyEvent(playEvent2);
            return;
        }
        if (TextUtils.equals(playableKey, currentEntry.key)) {
            currentEntry.item.applyEvent(playEvent2);
            return;
        }
        if (history.size() > 0) {
            for (int i = history.size() - 1; i >= 0; i--) {
                PlayInfoEntry entry = history.get(i);
                if (TextUtils.equals(entry.key, playableKey)) {
                    entry.item.applyEvent(playEvent2);
                    return;
                }
            }
        }
    }

    /**
     * Sets the state on the matching entry. With no current entry it returns without checking
     * history, and unknown keys are ignored.
     */
    public final synchronized void setState(String playableKey, PlayState state) {
        if (TextUtils.isEmpty(playableKey)) return;
        if (currentEntry == null) return;
        if (TextUtils.equals(playableKey, currentEntry.key)) {
            currentEntry.item.state = state;
            return;
        }
        if (history.size() > 0) {
            for (int i = history.size() - 1; i >= 0; i--) {
                PlayInfoEntry entry = history.get(i);
                if (TextUtils.equals(entry.key, playableKey)) {
                    entry.item.state = state;
                    return;
                }
            }
        }
    }

    /**
     * Same lookup rule as getEntry but returns the entry's VideoInfo; PlayInfoPlayerStats.prepare
     * runs first on every call, whatever the key.
     */
    public final synchronized VideoInfo getVideoInfo(String playableKey) {
        PlayInfoPlayerStats.prepare();
        if(TextUtils.isEmpty(playableKey) || TextUtils.equals(playableKey, currentEntry != null ? currentEntry.key : null)) {
            // Returns null when either the current entry or its item is null.
            return currentEntry != null && currentEntry.item != null ? currentEntry.item.videoInfo : null;
        } else if(history.size() > 0) {
            for(int i = history.size() - 1; i >= 0; --i) {
                PlayInfoEntry entry = history.get(i);
                if(TextUtils.equals(entry.key, playableKey)) {
                    return entry.item.videoInfo;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Same lookup rule as getVideoInfo, returning the stored PlayState, without the prepare call.
     */
    public final synchronized PlayState getState(String playableKey) {
        if(TextUtils.isEmpty(playableKey) || TextUtils.equals(playableKey, currentEntry != null ? currentEntry.key : null)) {
            return currentEntry != null && currentEntry.item != null ? currentEntry.item.state : null;
        } else if(history.size() > 0) {
            for(int i = history.size() - 1; i >= 0; --i) {
                PlayInfoEntry entry = history.get(i);
                if(TextUtils.equals(entry.key, playableKey)) {
                    return entry.item.state;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Clears currentEntry when the key matches it, so the next updateInfo or updateEvent creates a
     * fresh entry without archiving the old one.
     */
    public final synchronized void removeEntry(String playableKey) {
        if(!TextUtils.isEmpty(playableKey)) {
            if(currentEntry != null) {
                if(TextUtils.equals(playableKey, currentEntry.key)) {
                    currentEntry = null;
                } else if(history.size() > 0) {
                    for(int i = history.size() - 1; i >= 0; --i) {
                        PlayInfoEntry entry = history.get(i);
                        if(TextUtils.equals(entry.key, playableKey)) {
                            break;
                        }
                    }
                }

            }
        }
    }

    public final synchronized void evictHistory(String playableKey) {
        if(!TextUtils.isEmpty(playableKey)) {
            if(currentEntry != null) {
                if(!TextUtils.equals(playableKey, currentEntry.key)) {
                    if(history.size() > 0) {
                        for(int i = history.size() - 1; i >= 0; --i) {
                            PlayInfoEntry entry = history.get(i);
                            if(TextUtils.equals(entry.key, playableKey)) {
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    public final synchronized void evictHistoryItem(String playableKey) {
        if(!TextUtils.isEmpty(playableKey)) {
            if(currentEntry != null) {
                if(!TextUtils.equals(playableKey, currentEntry.key)) {
                    if(history.size() > 0) {
                        for(int i = history.size() - 1; i >= 0; --i) {
                            PlayInfoEntry entry = history.get(i);
                            if(TextUtils.equals(entry.key, playableKey)) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
