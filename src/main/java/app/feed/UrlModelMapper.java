/*
 * Wraps a UrlModel's url list in a one-entry map under url_list; a null model gives a null value.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class UrlModelMapper {

    public static final Map<String, Object> toPayloadMap(UrlModel urlModel) {
        List<String> activeList = null;
        if (urlModel != null) {
            activeList = urlModel.urlList;
        }
        return CapacityMath.mapOf(new Pair<>("url_list", activeList));
    }
}
