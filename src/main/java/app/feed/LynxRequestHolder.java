/*
 * Collects request settings (biz name, channel, extra, tags) and passes them to the
 * PermissionRequester taken from FriendsServiceProxy at construction. The extra and tags setters
 * do nothing unless their own feature flags are on, so those fields may keep their defaults: an
 * empty string and an empty list. fetch omits extra from its request, while fetchAsync includes
 * it.
 */
package app.feed;

import com.lynx.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LynxRequestHolder {
    public String channel;
    public String extra = "";
    public List<String> tags = Collections.emptyList();
    public String bizName = "lynx";
    public final PermissionRequester requester;
    
    public LynxRequestHolder() {
        requester = FriendsServiceProxy.INSTANCE.getFriendsState();
    }
    
    public final void setExtra(String str) {
        if (!LynxInputTextFeatureFlags.isExtraEnabled()) {
            return;
        }
        this.extra = str;
    }
    
    public final void setChannel(String str) {
        // A null or empty channel is stored as null.
        this.channel = (str == null || str.length() == 0) ? null : str;
    }
    
    /**
     * Returns ref.element as it stands when requestPermission returns; it stays null unless
     * something set it during that call.
     */
    public final PermissionGrantResult fetch() {
        ObjectRef<PermissionGrantResult> ref = new ObjectRef<>();
        ref.element = null;
        
        Function1 callback = new DelayedAction(ref, 46);
        requester.requestPermission(bizName, channel, tags, callback);
        
        return ref.element;
    }
    
    public final void fetchAsync(Function1<? super PermissionGrantResult, Unit> function1) {
        Function1 invoker = new DelayedAction(function1, 45);
        requester.requestPermission(bizName, extra, channel, tags, invoker);
    }
    
    public final void setTags(ReadableArray readableArray) {
        if (!LynxInputTextFeatureFlags.isTagsEnabled()) {
            return;
        }
        List<String> list = null;
        if (readableArray != null) {
            // Each index is read on its own. Entries that are empty, null or throw while being
            // read are skipped, so one bad element does not lose the rest.
            Iterable<Integer> range = RangeUtils.until(0, readableArray.size());
            List<String> result = new ArrayList<>();
            Iterator<Integer> iterator = range.iterator();
            while (iterator.hasNext()) {
                int i = iterator.next();
                try {
                    String str = readableArray.getString(i);
                    if (str.length() != 0 && str != null) {
                        result.add(str);
                    }
                } catch (Exception ignored) {
                    continue;
                }
            }
            list = result;
        }
        // A null array resets tags to the empty list.
        this.tags = list != null ? list : Collections.emptyList();
    }
}
