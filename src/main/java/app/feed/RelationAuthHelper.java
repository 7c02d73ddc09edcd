/*
 * Keeps a static snapshot of the signed-in account's relation data and answers auth and
 * friend-list questions from it. Loading the class fetches a follow-status listener, registers a
 * logout listener, builds the snapshot for the current uid and starts a contact sync task on the
 * shared executor. refreshAuthStatus compares fresh permission checks with the snapshot's flags
 * and reports each change. The getters return null until a snapshot exists. buildAuthSummary asks
 * the friends service about both platforms.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.contact.ContactUser;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationAuthHelper
{
    /**
     * Null until loadState finds a uid; each reader copies it into a local first, so one call
     * works on a single snapshot.
     */
    public static UserFeatureSnapshot state;
    public static final Function1<FollowStatus, Unit> followStatusListener;

    static {
        followStatusListener = LambdaHandler.getCached(122);
        AccountManager.getInstance().addLogoutListener(new RelationAuthStateReloadListener());
        loadState();
        TaskExecutor.execute(ContactSyncTask.INSTANCE, TaskExecutor.executor, null);
    }

    /**
     * Fills four keys in insertion order: contacts_auth and facebook_auth from the auth_status
     * requests, then contacts_count and facebook_friends_count as friend_list sizes. Example: a
     * contact reply listing three users and a non-list reply for the other platform give counts 3
     * and -1.
     */
    public static Map<String, Object> buildAuthSummary(final Map<String, String> map) {
        final Map<String, Object> mutableMap = new LinkedHashMap<String, Object>();
        FriendsServiceProxy host = FriendsServiceProxy.INSTANCE;
        String methodName = "contact";
        Object response = host.sendRequest(methodName, "auth_status", false, map);
        Object obj = false;
        // A null auth reply is recorded as false.
        if (response == null) response = obj;
        mutableMap.put("contacts_auth", response);
        response = FriendsServiceProxy.INSTANCE.sendRequest("facebook", "auth_status", false, map);
        if (response == null) response = obj;
        mutableMap.put("facebook_auth", response);

        response = FriendsServiceProxy.INSTANCE.sendRequest(methodName, "friend_list", true, map);

        List<?> list;
        if (response instanceof List) {
            list = (List<?>) response;
        } else {
            list = null;
        }
        // -1 marks a reply that is not a List, which keeps it apart from an empty list, whose
        // count is 0.
        mutableMap.put("contacts_count", (list != null) ? list.size() : -1);
        response = FriendsServiceProxy.INSTANCE.sendRequest("facebook", "friend_list", true, map);
        if (response instanceof List) {
            list = (List<?>) response;
        } else {
            list = null;
        }
        mutableMap.put("facebook_friends_count", (list != null) ? list.size() : -1);
        return mutableMap;
    }


    /**
     * With no uid, any earlier snapshot is kept, not cleared.
     */
    public static void loadState() {
        final String uid = AccountManager.getInstance().getUid();
        if (uid == null) {
            return;
        }
        state = new UserFeatureSnapshot(uid);
    }

    /**
     * Posts relation_friends_list_update with platform, currentCount and type in its payload map.
     */
    public static void reportFriendsListUpdate(String platform, int currentCount, String type) {
        EventBus.post(EventFactory.newEvent("relation_friends_list_update", MapUtils.mutableMapOf(new Pair[]{new Pair<>("platform", platform), new Pair<>("currentCount", currentCount), new Pair<>("type", type)})));
    }

    public static void reportAuthUpdate(String platform, boolean authorized) {
        EventBus.post(EventFactory.newEvent("relation_auth_update", MapUtils.mutableMapOf(new Pair[]{new Pair<>("platform", platform), new Pair<>("auth", authorized)})));
    }

    /**
     * Statuses 1 and 2 form one group; the result tells whether exactly one argument is in it. For
     * example, (1, 2) gives false and (0, 2) gives true.
     */
    public static boolean isFollowGroupChanged(int status1, int status2) {
        boolean first = status1 == 1 || status1 == 2;
        boolean second = status2 == 1 || status2 == 2;
        return first != second;
    }

    public static void refreshAuthStatus() {

        final UserFeatureSnapshot prefs = state;
        // With no snapshot there is nothing to compare, so no event is posted.
        if (prefs == null) return;

        boolean allowed = RecommendCheckUtil.check(FacebookPermissionChecker.INSTANCE, prefs.scene);
        // Only a change posts an event, so repeated calls with the same result stay silent.
        if (allowed != prefs.canShowFacebook) {
            prefs.canShowFacebook = allowed;
            reportAuthUpdate("facebook", prefs.canShowFacebook);
            // The recently-authorized flag is stored only when access turns on; losing access
            // leaves the stored flag as it is.
            if (allowed) {
                prefs.keva.storeBoolean("key_facebook_auth_recently", true);
            }
        }

        // Contact access comes from the ContactRelationCache that RelationStateCache returns for
        // the snapshot's scene.
        boolean contactAllowed = RelationStateCache.getInstance(prefs.scene).isSyncEnabled();
        if (contactAllowed != prefs.canShowContact) {
            prefs.canShowContact = contactAllowed;
            reportAuthUpdate("contact", prefs.canShowContact);
            if (contactAllowed) {
                prefs.keva.storeBoolean("key_contact_auth_recently", true);
            }
        }
    }

    public static List<ContactUser> getFilteredContacts() {
        final UserFeatureSnapshot prefs = state;
        // Returns null, not an empty list, when there is no snapshot or no contacts, so callers
        // must check for null.
        if (prefs == null || prefs.contacts == null) {
            return null;
        }

        Iterable<ContactUser> items = CollectionReadUtils.copyOf(prefs.contacts);
        if (items == null)
            return null;

        Collection<ContactUser> dst = new ArrayList<>();
        for (Object element : items) {
            User user = (User) element;
            // Drops users whose follow status is 1 or 2, the same group isFollowGroupChanged uses;
            // statuses [0, 1, 2, 4] keep the first and the last.
            if (!(user.getFollowStatus() == 1 || user.getFollowStatus() == 2)) {
                dst.add((ContactUser) element);
            }
        }
        return (List) dst;
    }

    public static List<ContactReadItem> getFriendGroups() {
        final UserFeatureSnapshot handler = state;
        if (handler == null) return null;
        // Returns the snapshot's own list object, so changes a caller makes to it are made to the
        // snapshot.
        return handler.items;
    }

    public static List<User> getFilteredUsers() {
        final UserFeatureSnapshot prefs = state;
        if (prefs == null || prefs.fbUsers == null) {
            return null;
        }
        Iterable<User> items = CollectionReadUtils.copyOf(prefs.fbUsers);
        if (items == null)
            return null;
        Collection<User> dst = new ArrayList<>();
        for (Object element : items) {
            // The same follow-status filter as getFilteredContacts, applied to fbUsers.
            if (!(((User) element).getFollowStatus() == 1 || ((User) element).getFollowStatus() == 2)) {
                dst.add((User) element);
            }
        }
        return (List) dst;
    }

    public static Boolean getContactAuthStatus() {
        final UserFeatureSnapshot handler = state;
        // Null means no snapshot exists; otherwise this is the snapshot's canShowContact flag.
        return (handler == null) ? null : Boolean.valueOf(handler.canShowContact);
    }

}
