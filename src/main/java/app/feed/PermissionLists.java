/*
 * Builds lists of storage and media permissions the app still lacks, choosing names by API level:
 * from API 33 the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, before it the external storage
 * permissions. A permission is added only after its check shows it not granted, so an empty result
 * means nothing to request.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class PermissionLists {

    public static List<String> getLegacyStorageList(Context context) {
        List<String> list = new ArrayList<>();
        // From API 33 this list is always empty; below it, for example API 30 without write
        // access, it is [WRITE_EXTERNAL_STORAGE].
        if(Build.VERSION.SDK_INT < 33 && ContextCompatUtils.checkSelfPermission(context,
            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        return list;
    }

    public static List<String> addImagePermissions(Context context, List<String> list) {
        // A null list gets a fresh one; a given list is changed in place and also returned.
        List<String> dest = list == null ? new ArrayList<>() : list;
        if(Build.VERSION.SDK_INT >= 33) {
            if(ContextCompatUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != 0) {
                dest.add("android.permission.READ_MEDIA_IMAGES");
            }
        } else if(ContextCompatUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0 &&
            !dest.contains("android.permission.READ_EXTERNAL_STORAGE")) {
            dest.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        return dest;
    }

    public static String[] toStringArray(List<String> list) {
        // Copies in list order; an empty list gives an empty array.
        String[] a = new String[list.size()];
        for(int i = 0; i < a.length; ++i) {
            a[i] = list.get(i);
        }
        return a;
    }

    public static List<String> getImageList(Context context) {
        List<String> list = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= 33) {
            PermissionLists.addImagePermissions(context, list);
        } else if(ContextCompatUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        return list;
    }

    public static List<String> addVideoPermissions(Context context, List<String> list) {
        // Unlike addImagePermissions, the list here must not be null.
        if(Build.VERSION.SDK_INT >= 33) {
            if(ContextCompatUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") != 0) {
                list.add("android.permission.READ_MEDIA_VIDEO");
            }
        } else if(ContextCompatUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0 &&
            !list.contains("android.permission.READ_EXTERNAL_STORAGE")) {
            list.add("android.permission.READ_EXTERNAL_STORAGE");
        }

        return list;
    }

    public static List<String> getVideoList(Context context) {
        List<String> list = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= 33) {
            PermissionLists.addVideoPermissions(context, list);
        } else if(ContextCompatUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        return list;
    }
}
