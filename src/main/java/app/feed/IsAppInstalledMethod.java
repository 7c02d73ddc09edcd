/*
 * Answers x.isAppInstalled on the IO thread with a list of booleans, one per pkg_names entry in
 * the same order, telling whether the package manager finds that package. The list is stored under
 * is_installed_res, and the map is wrapped by AgeGateUtils.wrap before it is sent.
 */
package app.feed;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IsAppInstalledMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.isAppInstalled";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        ArrayReader pkgNames = ParamUtils.getArray(bridgeParams, "pkg_names");
        Object arrayValue = null;
        if (pkgNames != null) {
            arrayValue = pkgNames.toList();
        }
        // Anything that isn't a List, including a missing pkg_names, is treated as absent and gets
        // the -1 reply at the end.
        if (!(arrayValue instanceof List)) {
            arrayValue = null;
        }
        List list = (List) arrayValue;
        if (list != null) {
            PackageManager instance = PlayerKitAppContext.application.getPackageManager();
            int i = 0;
            if (instance != null) {
                List arrayList = new ArrayList();
                int size = list.size();
                while (i < size) {
                    Object obj = list.get(i);
                    boolean z = true;
                    // Each element is cast to String. Empty names are reported false without a
                    // lookup.
                    if (((String) obj).length() <= 0) {
                        z = false;
                    }
                    if (z) {
                        // getPackageInfo throws for a package it cannot find, and that exception
                        // is how false is detected. For example, ["", "a.b"] with a.b not
                        // installed gives [false, false].
                        try {
                            instance.getPackageInfo((String) obj, 0);
                        } catch (Exception unused) {
                            z = false;
                        }
                    }
                    arrayList.add(i, Boolean.valueOf(z));
                    i++;
                }
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("is_installed_res", arrayList);
                sendResult(resultCallback, AgeGateUtils.wrap(linkedHashMap), "");
                return;
            }
            // The same -1 message is used here and below, whether the package manager or the name
            // list was missing.
            sendResponse(resultCallback, -1, "error packageManager == null", new LinkedHashMap());
            return;
        }
        sendResponse(resultCallback, -1, "error packageManager == null", new LinkedHashMap());
    }
}
