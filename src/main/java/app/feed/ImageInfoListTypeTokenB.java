package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The gson type of a list of publish recover infos, for storing it.
 */
public final class ImageInfoListTypeTokenB extends TypeToken<List<PublishRecoverInfo>> {
}
