/*
 * Handles the result of a contact upload. invoke submits a callable built from this task to the
 * executor from ThreadPools. On success, onResult updates the shared snapshot in
 * RelationAuthHelper.state, but only when the host's forceLocal flag is set and the snapshot
 * exists. The snapshot gets the returned users and the settings items matched by each uploaded
 * contact's phone number. onResult then records the upload time and hands the result to the base
 * handler.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.friends.contact.ContactUploadItem;
import com.ss.android.ugc.aweme.friends.contact.ContactUser;
import com.ss.android.ugc.aweme.friends.model.ContactUploadResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ContactSyncUploadTask extends AuthResultHandler<ContactUploadResult> {
    public final LaunchType entryPoint;

    @Override
    public final void invoke() {
        TaskExecutor.execute(new ACallableS4S0100000_1(this, 82), ThreadPools.getExecutor(), null);
    }

    @Override
    public final void onResult(ContactUploadResult result) {
        if (result.success) {
            if (host.forceLocal) {
                ContactUploadResponse response = result.data;
                UserFeatureSnapshot cache = RelationAuthHelper.state;
                if (cache != null) {
                    if (response != null) {
                        List<ContactUser> users = response.users;
                        // A missing user list is stored as an empty list rather than null.
                        cache.contacts = users == null ? Collections.<ContactUser>emptyList() : users;
                        Iterable contacts = response.contacts;
                        List matched;
                        if (contacts != null) {
                            Collection collection = new ArrayList<>();
                            // Null items and phone numbers with no entry in the settings map are
                            // skipped, so matched can be shorter than the upload; e.g. three items
                            // with one unmapped number give two matches.
                            for (ContactUploadItem item : (Iterable<ContactUploadItem>) contacts) {
                                if (item != null) {
                                    Object contact = ProfileRecommendHelper.getSettings().getItemsMap().get(item.phoneNumber);
                                    if (contact != null) {
                                        collection.add(contact);
                                    }
                                }
                            }
                            matched = (List) collection;
                        } else {
                            matched = Collections.emptyList();
                        }
                        cache.items = matched;
                    }
                    List<ContactUser> filteredContacts = RelationAuthHelper.getFilteredContacts();
                    // Reports the filtered contact count, or -1 when the filtered list is null.
                    RelationAuthHelper.reportFriendsListUpdate("contact", filteredContacts != null ? filteredContacts.size() : -1, "sync");
                }
            }
            ContactRelationCache state = RelationStateCache.getInstance(host.getSourceId());
            // Written on every success, even with forceLocal off; the stored time is the current
            // clock plus StartTime.timestamp.
            state.repo.storeLong(state.uploadTimeKey, System.currentTimeMillis() + StartTime.timestamp);
        }
        // Reached for failures too, so the base handler sees each result after the local updates.
        super.onResult(result);
    }

    public ContactSyncUploadTask(FindFriendsRequest request, PopupCallback callback) {
        super(request, callback);
        this.entryPoint = request.entryPoint;
    }
}
