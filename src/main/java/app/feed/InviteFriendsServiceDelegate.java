/*
 * Singleton that forwards createInviteDelegate to the InviteFriendsService instance, which is
 * looked up once when INSTANCE is built and kept in the service field.
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.service.InviteFriendsService;
import com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService;

public final class InviteFriendsServiceDelegate implements IInviteFriendsService {
    public static final InviteFriendsServiceDelegate INSTANCE = new InviteFriendsServiceDelegate();

    public final IInviteFriendsService service = InviteFriendsService.getInstance();

    @Override
    public final AwemeLoader createInviteDelegate() {
        return service.createInviteDelegate();
    }
}
