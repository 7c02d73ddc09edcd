/*
 * Adds the query parameter first=second to each http or https URL in the model's list that lacks
 * it, keeping every entry in its original order.
 */
package app.feed;

import android.net.Uri;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UrlParamAppender {
    public static UrlModel appendParam(UrlModel urlModel, String first, String second) {
        final ArrayList<String> arrayList = new ArrayList<>();
        List urlList = urlModel.urlList;

        if (urlList != null) {
            Iterator iterator = urlList.iterator();
            boolean bool;

            while (true) {
                bool = iterator.hasNext();

                if (!bool) {
                    break;
                }

                String next = (String) iterator.next();

                // Entries that do not start with http, such as a file path, are copied unchanged.
                bool = next.startsWith("http");

                if (bool) {
                    bool = true;
                } else {
                    bool = next.startsWith("https");
                }

                if (bool) {
                    Uri uri = Uri.parse(next);
                    String parameter = uri.getQueryParameter(first);

                    // An existing value, even an empty one, is kept. Only a missing parameter is
                    // appended; for example, with a=1, path p?x=2 becomes p?x=2&a=1.
                    if (parameter == null) {
                        Uri.Builder builder = uri.buildUpon();
                        Uri.Builder builder2 = builder.appendQueryParameter(first, second);
                        String s = builder2.toString();

                        arrayList.add(s);
                    } else {
                        arrayList.add(next);
                    }
                } else {
                    arrayList.add(next);
                }
            }
        }

        // The model is changed in place and returned. A null list becomes an empty list, and a
        // null model throws NullPointerException.
        urlModel.urlList = arrayList;

        return urlModel;
    }
}
