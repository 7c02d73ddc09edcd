package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** FromJson 用类型 Token：List&lt;String&gt;。 */
public class StringListTypeToken extends TypeToken<List<String>> {
}
