// Stand-in for the outside network library's initialisation entry: hands out its dependency on
// the app, whose one use here saves a config map for the app's other processes.
package com.bytedance.ttnet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class TTNetInit {
    private static final TTNetDepend sDepend = new TTNetDepend();

    /** What the network library asks of the app. L saves a config map for other processes. */
    public static class TTNetDepend {
        public void L(Context context, Map<?, ?> config) {
            if (context == null || config == null) {
                return;
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("ttnet_config", Context.MODE_PRIVATE).edit();
            for (Map.Entry<?, ?> e : config.entrySet()) {
                if (e.getKey() != null) {
                    editor.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            editor.apply();
        }
    }

    public static TTNetDepend getTTNetDepend() {
        return sDepend;
    }
}
