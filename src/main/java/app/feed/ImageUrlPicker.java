package app.feed;

import android.os.Build;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Iterator;
import java.util.List;

public final class ImageUrlPicker {
    public static String pickUrl(UrlModel model) {
        if (model != null) {
            List<String> urls = model.urlList;
            if (urls != null && !urls.isEmpty()) {
                String url;
                if (Build.VERSION.SDK_INT == 28) {
                    // On API 28, prefer the first URL that is not webp
                    Iterator<String> iterator = urls.iterator();

                    while(true) {
                        if (!iterator.hasNext()) {
                            url = null;
                            break;
                        }

                        url = iterator.next();
                        if (!StringSearchKt.containsText((CharSequence)url, (CharSequence)"webp", false)) {
                            break;
                        }
                    }

                    if (url != null) {
                        return url;
                    }
                }

                return urls.get(0);
            }
        }

        return null;
    }
}
