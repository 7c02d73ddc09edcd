/*
 * Captures, for one scene string, whether Facebook and contact recommendations may show, evaluated
 * once at construction, along with user, contact and item lists that start null.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.friends.contact.ContactUser;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * Snapshot of essential feature availability for a specific user.
 */
public final class UserFeatureSnapshot {
    public final String scene;
    public boolean canShowFacebook;
    public List<? extends User> fbUsers;
    public boolean canShowContact;
    public List<ContactUser> contacts;
    public List<ContactReadItem> items;
    public final Keva keva;

    public UserFeatureSnapshot(String scene) {
        this.scene = scene;
        // Facebook requires both checks of FacebookPermissionChecker to pass for this scene.
        this.canShowFacebook = RecommendCheckUtil.check(FacebookPermissionChecker.INSTANCE, scene);
        // The contact flag comes from the scene's RelationStateCache sync setting at this moment
        // and is not refreshed afterwards.
        this.canShowContact = RelationStateCache.getInstance(scene).isSyncEnabled();
        // Each scene gets its own repository, named ufr_ followed by the scene.
        this.keva = KevaImpl.getRepo("ufr_" + scene, 0);
        this.keva.getBoolean("key_facebook_auth_recently", false);
        this.keva.getBoolean("key_contact_auth_recently", false);
    }

}
