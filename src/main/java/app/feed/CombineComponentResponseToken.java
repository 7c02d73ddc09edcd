/*
 * Gson type token that captures the generic type Response<CombineComponentModel> for
 * deserialization.
 */
package app.feed;

import com.bytedance.geckox.model.CombineComponentModel;
import com.bytedance.geckox.model.Response;
import com.google.gson.reflect.TypeToken;

public class CombineComponentResponseToken extends TypeToken<Response<CombineComponentModel>> {
}
