package app.feed;

import com.ss.android.ugc.aweme.im.api.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMRouterService;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * What the feed, profile and share code ask of direct messages: the serial executor the IM work
 * runs on, opening a chat with a user, whether DM is available, and the IM connection state.
 */
public final class IMServiceFacade {
    public static final IMServiceFacade INSTANCE = new IMServiceFacade();
    public static final IMServiceFacade instance = INSTANCE;

    /** IM database, sync and push work runs here, one task at a time. */
    public static final ExecutorService executor =
            ThreadPools.create(ThreadPools.named(new ThreadConfig(ThreadType.SERIAL), "im"));

    /** Opens chats through the IM router service. */
    public final ChatRouter service = new ChatRouter();
    public final ChatRouter routerService = service;

    public volatile boolean connected;

    private IMServiceFacade() {
    }

    private static IIMService im() {
        return IMServiceImpl.getInstance();
    }

    /** Reloads the DM sessions, e.g. once the direct-message setting changed. */
    public static void refresh() {
        im().refreshSessions();
    }

    public ChatRouter getService() {
        return service;
    }

    public boolean isDebugMode() {
        return im().isDebugMode();
    }

    public boolean isDmSupported() {
        return im().isIMEnabled();
    }

    /** DM is blocked while the IM service is not set up or nobody is logged in. */
    public boolean isDmBlocked() {
        IIMService service = im();
        return !service.isInitialized() || !service.isLoggedIn();
    }

    public boolean isDisabled() {
        return !im().isIMEnabled();
    }

    /** The IM service's own common parameters are not known here, so none are added. */
    public void addCommonParams(Map<String, String> params) {
    }

    /** The websocket is (re)connecting: the IM sessions are brought up to date. */
    public void refreshConnection() {
        im().syncMessages();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Opens the chat with a user; every name the callers use goes to the router's one call. */
    public static final class ChatRouter {
        private static IIMRouterService router() {
            return im().getIMRouterService();
        }

        public void openChat(String schema, User user, String enterFrom, String enterMethod, String previousPage, String buttonType) {
            router().openChatWithUser(schema, user, enterFrom, enterMethod, previousPage, buttonType);
        }

        public void startChat(String schema, User user, String enterFrom, String enterMethod, String previousPage, String buttonType) {
            openChat(schema, user, enterFrom, enterMethod, previousPage, buttonType);
        }

        public void openUserChat(String schema, User user, String enterFrom, String enterMethod, String previousPage, String buttonType) {
            openChat(schema, user, enterFrom, enterMethod, previousPage, buttonType);
        }
    }
}
