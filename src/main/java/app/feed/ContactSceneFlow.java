/*
 * Shows the contacts permission popup for a relation action. It wraps the request and task into
 * the provider and callback that RecommendTracker's logger needs. Status holders for this scene
 * come from RelationStateCache.
 */
package app.feed;

import android.app.Activity;

public final class ContactSceneFlow extends RecommendRequestHelper {
  public static final ContactSceneFlow INSTANCE = new ContactSceneFlow();

  public ContactSceneFlow() {
    super(ContactPlatform.INSTANCE);
  }

  @Override
  public final RelationStatusHolder getStatusHolder(String userId) {
    // The holder is looked up per user id.
    return RelationStateCache.getInstance(userId);
  }

  @Override
  public final void showPopup(Activity activity, RelationActionTask task,
      AuthRequest request) {
    // Ensures the "scene_flow" download happens before the popup is built.
    MetadataLoader.ensureDownloaded("scene_flow");
    ContactPermissionParams syncRequest = new ContactPermissionParams(request, true, false);
    ActionBindingHandler actionHandler = new ActionBindingHandler(task, 273);
    PopupCallback callback = PopupCallbacks.wrap(actionHandler);
    // Mask 6 has bit 4 set, so ForwardingProvider forces autoEnable to false. The false passed
    // here is overridden anyway.
    ForwardingProvider source = new ForwardingProvider(syncRequest, false, 6);
    RecommendTracker.logger.show(activity, syncRequest, source, callback);
  }
}
