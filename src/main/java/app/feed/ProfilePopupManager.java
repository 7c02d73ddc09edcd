/*
 * Holds the profile popup items and wires up their event handling. setup runs only while the
 * static initialized flag is false; it calls the base setup and registers handlers for the
 * dismissed, shown, hidden and traverse EventBus events. onInit fills items with a friend suggest
 * card, a bind phone card and a camera guide bubble. onLoaded then creates a new callbacks list
 * and registers the bind phone and camera guide items, giving each one that is a ProfilePopupTask
 * a dismiss callback and a show action. dispatchEvent builds an event from a name and params and
 * posts it on EventBus.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfilePopupManager extends FeedItemsHolder  {
    public final TypeSwitchedJsEventHandler dismissedCallback;
    public final TypeSwitchedJsEventHandler shownCallback;
    public final TypeSwitchedJsEventHandler hiddenCallback;
    public final IndexedEventSubscriber traverseCallback;

    /**
     * Created through LazyFactory in synchronized mode from StringTable entry 719.
     */
    public static final LazyFactoryValue popupMap = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(719));
    /**
     * Static, so once one instance has registered the handlers, later instances skip setup
     * entirely.
     */
    public static volatile boolean initialized;

    public ProfilePopupManager() {
        dismissedCallback = new TypeSwitchedJsEventHandler(this, 26);
        shownCallback = new TypeSwitchedJsEventHandler(this, 28);
        hiddenCallback = new TypeSwitchedJsEventHandler(this, 27);
        traverseCallback = new IndexedEventSubscriber(16);
    }

    private Function0<Unit> createDismissCallback(ProfilePopupTask task) {
        // Each call gives a new AdWebPanelTask bound to this manager and the given task.
        return new AdWebPanelTask(this, task, 21);
    }

    public static void dispatchEvent(String eventName, Map<String, ? extends Object> params) {
        AdEvent jsEvent = EventFactory.newEvent(eventName, params);
        EventBus.post(jsEvent);
    }

    public static Function0<Unit> createDismissAction(ProfilePopupTask task) {

        return new LazyInitializer(task, 460);
    }

    // 找到第一个该类型的弹窗，挂上回调后加入 callbacks
    private void registerPopup(Class<? extends FeedItem> clazz) {
        Iterable<? extends FeedItem> items = this.items;
        if (items != null) {
            Iterator<? extends FeedItem> iterator = items.iterator();
            FeedItem next;
            do {
                // Returns without registering anything when no item matches the class.
                if (!iterator.hasNext()) {
                    return;
                }
                next = iterator.next();
            } while (!clazz.isInstance(next));
            if (next != null) {
                FeedItem feedItem = (FeedItem) next;

                // A match that is not a ProfilePopupTask is found but gets no callbacks.
                if (feedItem instanceof ProfilePopupTask) {
                    ProfilePopupTask popupTask = (ProfilePopupTask) next;
                    popupTask.dismissCallback = createDismissCallback(popupTask);
                    feedItem.onShow = createDismissAction(popupTask);
                    List<ProfilePopupTask> callbacks = this.callbacks;
                    // callbacks is created in onLoaded, so registering earlier adds nothing to it.
                    if (callbacks != null) {
                        callbacks.add(popupTask);
                    }
                }
            }
        }
    }

    @Override
    public final void setup() {
        if (!initialized) {
            super.setup();
            EventBus.register("on_profile_popup_dismissed", dismissedCallback);
            EventBus.register("on_profile_popup_shown", shownCallback);
            EventBus.register("on_profile_popup_hidden", hiddenCallback);
            EventBus.register("profile_popup_traverse", traverseCallback);
            initialized = true;
        }
    }

    @Override
    public final void onInit() {
        this.items = MutableListUtils.listOf(new FeedItem[]{
                new FriendSuggestCardTask("friend_suggest_card"),
                new BindPhoneCardTask("bind_phone_card"),
                new CameraGuideBubbleTask("camera_guide_bubble")});
    }

    @Override
    public final void onLoaded() {
        // onInit must have filled items first, or registerPopup finds nothing; each call starts a
        // new list of registered tasks.
        callbacks = new ArrayList<>();
        registerPopup(BindPhoneCardTask.class);
        registerPopup(CameraGuideBubbleTask.class);
    }

}
