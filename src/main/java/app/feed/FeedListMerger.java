/*
 * Applies queued updates that move items between a posts list and a private list held in memory by
 * EventBusPoster. syncPendingItems reads the pending add and remove queues. It moves each matching
 * item between the two Aweme lists and their parallel page-state "list" entries and updates the
 * item's cached map. It then sorts all four lists, posts a memory update for each known key and
 * empties both queues. The queues and lists live in lazily created holders.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public final class FeedListMerger {
    /**
     * Each holder creates its list lazily on the first getValue(); the getters below only cast the
     * stored value.
     */
    public static final LazyFactoryValue addedItemsHolder = LazyFactory.create(StringTable.get(680));
    public static final LazyFactoryValue removedItemsHolder = LazyFactory.create(StringTable.get(681));
    public static final LazyFactoryValue recentAwemesHolder = LazyFactory.create(StringTable.get(679));
    public static final LazyFactoryValue pinnedAwemesHolder = LazyFactory.create(StringTable.get(678));
    public static final LazyFactoryValue recentIdsHolder = LazyFactory.create(StringTable.get(677));
    public static final LazyFactoryValue pinnedIdsHolder = LazyFactory.create(StringTable.get(682));

    /**
     * Getter for a lazily created Aweme list; syncPendingItems does not read it.
     */
    public static List<Aweme> getRecentAwemes() {
        return (List<Aweme>) recentAwemesHolder.getValue();
    }

    public static List<Aweme> getPinnedAwemes() {
        return (List<Aweme>) pinnedAwemesHolder.getValue();
    }

    public static List<String> getRecentIds() {
        return (List<String>) recentIdsHolder.getValue();
    }

    public static List<String> getPinnedIds() {
        return (List<String>) pinnedIdsHolder.getValue();
    }

    public static void syncPendingItems() {
        List<AwemeUpdate> itemsToAdd = getAddedItems();
        List<AwemeUpdate> itemsToRemove = getRemovedItems();

        // When both queues are empty the merge is skipped, but the queues are still cleared at the
        // end.
        if (!itemsToAdd.isEmpty() || !itemsToRemove.isEmpty()) {

            // 'unknown' stands in for a missing key
            String postsKey = EventBusPoster.findPostsKey();
            if (postsKey == null) {
                postsKey = "unknown";
            }

            String privateKey = EventBusPoster.findPrivateKey();
            if (privateKey == null) {
                privateKey = "unknown";
            }

            // A missing key has become "unknown"; the merge runs when at least one of the two keys
            // is known.
            if (!postsKey.equals("unknown") || !privateKey.equals("unknown")) {

                // Obtain lists
                Map<String, ? extends PagedResponse> listItems = EventBusPoster.listItems;

                // Obtain posts list response list
                PagedResponse postsLr = listItems.get(postsKey);
                List<Aweme> postsList = null;

                if (postsLr != null) {
                    postsList = postsLr.getItems();
                }

                // An empty or absent item list is treated as null, and every later step checks for
                // null before touching it.
                if (!AwemeMapUtils.isNotEmpty(postsList)) {
                    postsList = null;
                }

                // Obtain private list response list
                PagedResponse privateLr = listItems.get(privateKey);
                List<Aweme> privateList = null;

                // Obtain private list's response list
                if (privateLr != null) {
                    privateList = privateLr.getItems();
                }

                if (!AwemeMapUtils.isNotEmpty(privateList)) {
                    privateList = null;
                }

                Map<String, Map<String, Object>> pageStates = EventBusPoster.pageStates;

                // Obtain posts page state list
                List<Map> postsPageState = null;
                Object postsPageList = null;
                // Each key's page state holds a "list" entry whose elements are looked up with the
                // same index as the matching Aweme, so the two lists must stay aligned.
                Map<String, Object> postsPageMap = pageStates.get(postsKey);
                if (postsPageMap != null) {
                    postsPageList = postsPageMap.get("list");
                }

                if (AwemeMapUtils.isNotEmpty(postsPageList)) {
                    postsPageState = (List) postsPageList;
                }

                // Obtain private list state list
                List<Map> privatePageState = null;
                Object privatePageList = null;
                Map<String, Object> privatePageMap = pageStates.get(privateKey);
                if (privatePageMap != null) {
                    privatePageList = privatePageMap.get("list");
                }

                if (AwemeMapUtils.isNotEmpty(privatePageList)) {
                    privatePageState = (List) privatePageList;
                }

                // Merge logic
                if (postsList != null || privateList != null) {

                    // For each queued removal, an item already in the posts list only has its
                    // cached map updated, and an item in the private list moves to index 0 of the
                    // posts list. Example: with posts [B, C] and private [A, D], a removal of A
                    // gives private [D] and posts [A, B, C] before sorting.
                    for (AwemeUpdate removeItem : itemsToRemove) {
                        Map<String, Object> awemeMap;
                        Map<String, Object> responseData;
                        int index;

                        // already in the posts list: only update its cached data
                        if (postsList != null && (index = AwemeChecks.indexOfAweme(postsList, removeItem.awemeId)) != -1) {
                            // Any exception from the page-state lookup or update is swallowed, so
                            // the loop goes on with the next queued item.
                            try {
                                responseData = postsPageState.get(index);
                                awemeMap = EventBusPoster.extractAwemeMap(responseData);
                                if (awemeMap != null) {
                                    EventBusPoster.applyAwemeUpdate(awemeMap, removeItem);
                                }
                            } catch (Exception e) {
                                // ignored
                            }
                            continue;
                        }

                        // move the post from the private list to the front of the posts list
                        if (privateList != null && (index = AwemeChecks.indexOfAweme(privateList, removeItem.awemeId)) != -1) {
                            // The Aweme leaves the private list even when the posts list is null;
                            // in that case it is not reinserted.
                            Aweme removedAweme = privateList.remove(index);
                            if (postsList != null) {
                                postsList.add(0, removedAweme);
                            }

                            try {
                                // The page-state entry is removed at the same index and inserted
                                // at index 0, mirroring the Aweme move so the two lists stay
                                // aligned.
                                responseData = privatePageState.remove(index);
                                awemeMap = EventBusPoster.extractAwemeMap(responseData);
                                if (awemeMap != null) {
                                    EventBusPoster.applyAwemeUpdate(awemeMap, removeItem);
                                }

                                if (postsPageState != null) {
                                    postsPageState.add(0, responseData);
                                }
                            } catch (Exception e) {
                                // ignored
                            }
                        }
                    }

                    // Queued additions mirror the removals: an item already in the private list
                    // only has its cached map updated, and an item found in the posts list moves
                    // to index 0 of the private list.
                    for (AwemeUpdate addItem : itemsToAdd) {
                        Map<String, Object> awemeMap;
                        Map<String, Object> responseData;
                        int index;

                        // already in the private list: only update its cached data
                        if (privateList != null && (index = AwemeChecks.indexOfAweme(privateList, addItem.awemeId)) != -1) {
                            try {
                                responseData = privatePageState.get(index);
                                awemeMap = EventBusPoster.extractAwemeMap(responseData);
                                if (awemeMap != null) {
                                    EventBusPoster.applyAwemeUpdate(awemeMap, addItem);
                                }
                            } catch (Exception e) {
                                // ignored
                            }
                            continue;
                        }

                        // move the post from the posts list to the front of the private list
                        if (postsList != null && (index = AwemeChecks.indexOfAweme(postsList, addItem.awemeId)) != -1) {
                            Aweme movedAweme = postsList.remove(index);
                            if (privateList != null) {
                                privateList.add(0, movedAweme);
                            }

                            try {
                                responseData = postsPageState.remove(index);
                                awemeMap = EventBusPoster.extractAwemeMap(responseData);
                                if (awemeMap != null) {
                                    EventBusPoster.applyAwemeUpdate(awemeMap, addItem);
                                }

                                if (privatePageState != null) {
                                    privatePageState.add(0, responseData);
                                }
                            } catch (Exception e) {
                                // ignored
                            }
                        }
                    }

                    // Sort the final lists
                    AwemeItemComparator idLabelSetter = AwemeItemComparator.INSTANCE;

                    if (postsList != null) {
                        ListSorter.sort(postsList, idLabelSetter);
                    }

                    if (privateList != null) {
                        ListSorter.sort(privateList, idLabelSetter);
                    }

                    AwemeEntryComparator commentSetter = AwemeEntryComparator.INSTANCE;

                    if (postsPageState != null) {
                        ListSorter.sort(postsPageState, commentSetter);
                    }

                    if (privatePageState != null) {
                        ListSorter.sort(privatePageState, commentSetter);
                    }

                    // Update feed
                    if (!TextUtils.equals(postsKey, "unknown")) {
                        EventBusPoster.postMemoryUpdate(postsKey, true);
                    }

                    if (!TextUtils.equals(privateKey, "unknown")) {
                        EventBusPoster.postMemoryUpdate(privateKey, true);
                    }
                }
            }
        }

        // The queues are emptied on every path, including when the keys are unknown or both lists
        // were empty, so unmatched updates are dropped.
        getAddedItems().clear();
        getRemovedItems().clear();
    }

    public static List<AwemeUpdate> getAddedItems() {
        return (List<AwemeUpdate>) addedItemsHolder.getValue();
    }

    public static List<AwemeUpdate> getRemovedItems() {
        return (List<AwemeUpdate>) removedItemsHolder.getValue();
    }
}
