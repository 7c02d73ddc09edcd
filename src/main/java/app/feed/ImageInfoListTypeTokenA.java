package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The gson type of a stored list of publish recover infos, for reading it back.
 */
public final class ImageInfoListTypeTokenA extends TypeToken<List<PublishRecoverInfo>> {
}
