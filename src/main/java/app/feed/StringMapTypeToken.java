package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** FromJson 用类型 Token：Map&lt;String, String&gt;。 */
public class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
