/*
 * Loads an API white list from settings, falling back to a string-array resource. flush() writes
 * every pending network response log to ALog under "Network", clears the pending map, and posts
 * the ALog upload scheduler to run 60000 ms later.
 */
package app.feed;

import android.os.Handler;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.agilelogger.ALog;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NetworkLogFlusher {
    public static ArrayList<String> whiteList = new ArrayList<>();
    public static HashMap<String, ArrayList<NetworkResponseLog>> pendingLogs = new HashMap<>();

    static {
        ArrayList<String> arrayList2;
        try {
            // A settings failure leaves the list null, which the empty check treats like an empty
            // array, so the resource fallback is used.
            String[] stringArray = SettingsManager.getSetting("api_alog_white_list", String[].class);
            arrayList2 = new ArrayList<>();
            if (stringArray != null) {
                Collections.addAll(arrayList2, Arrays.copyOf(stringArray, stringArray.length));
            }
        } catch (Exception e) {
            e.printStackTrace();
            arrayList2 = null;
        }
        if (ListUtils.isEmpty(arrayList2)) {
            ArrayList<String> arrayList3 = whiteList;
            // Resource entries are appended to the existing list rather than replacing it.
            CollectionEditUtils.addAll(arrayList3, AppEnvironmentHolder.context.getResources().getStringArray(R.array.z));
        } else {
            whiteList = arrayList2;
        }
    }

    public static final void flush() {
        try {
            for (Map.Entry<String, ArrayList<NetworkResponseLog>> entry : pendingLogs.entrySet()) {
                ArrayList<NetworkResponseLog> value = entry.getValue();
                if (!ListUtils.isEmpty(value)) {
                    Iterator<NetworkResponseLog> iterator = value.iterator();
                    while (iterator.hasNext()) {
                        ALog.d("Network", iterator.next().toString());
                    }
                }
            }
            // Pending logs are cleared before the Handler is created. A failure there is caught
            // and printed, and the logs are already gone.
            pendingLogs.clear();
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one.
            new Handler().postDelayed(AlogUploadScheduler.INSTANCE, 60000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
