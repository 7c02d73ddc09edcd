package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;

/** A string custom parameter of a Gecko update check, such as the business version. */
public final class StringCustomValue extends OptionCheckUpdateParams.CustomValue {
    public StringCustomValue(String value) {
        super(value);
    }
}
