package app.feed;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

import java.util.List;

/** FromJson 用类型 Token：List&lt;ConditionConfig&gt;。 */
public class ConditionConfigListTypeToken extends TypeToken<List<ConditionConfig>> {
}
