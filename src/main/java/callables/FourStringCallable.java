package callables;

import app.feed.EventTracker3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Profile event logs run off the calling thread, chosen by index; first is the event name.
 * 1 (profile_info_click): second the profile's uid, third the other user's id, fourth the click type.
 * 2 (change_profile_tab): second the tab name, third the enter_from, fourth the enter_method.
 */
public final class FourStringCallable implements Callable<Object> {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final int index;

    public FourStringCallable(String first, String second, String third, String fourth, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override
    public Object call() {
        Map<String, String> params = new HashMap<>();
        switch (index) {
            case 1:
                params.put("to_user_id", second);
                params.put("target_user_id", third);
                params.put("click_type", fourth);
                break;
            case 2:
                params.put("tab_name", second);
                params.put("enter_from", third);
                params.put("enter_method", fourth);
                break;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
        EventTracker3.logMap(first, params);
        return null;
    }
}
