/*
 * Holds the three integer emoji settings read as the sys_emoji_config setting, with equals,
 * hashCode and toString built on the fields() array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SystemEmojiConfig {

    @SerializedName("enable_business")
    public final int enableBusiness;
    @SerializedName("res_version")
    public final int resVersion;
    @SerializedName("mt_enable_big_text_emoji")
    public final int mtEnableBigTextEmoji;


    public SystemEmojiConfig() {
        // These values form the fallback config. enableBusiness -1 is what
        // EmojiSettings.isDisabled tests for, so a default-built config reads as disabled.
        this.enableBusiness = -1;
        this.resVersion = 0;
        this.mtEnableBigTextEmoji = 1;
    }

    private Object[] fields() {
        return new Object[]{Integer.valueOf(this.enableBusiness), Integer.valueOf(this.resVersion), Integer.valueOf(this.mtEnableBigTextEmoji)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemEmojiConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SystemEmojiConfig) obj).fields(), fields());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fields());
    }

    @Override
    public final String toString() {
        // The label in the output reads SystemEmojiVersionId, not the class name.
        return FormatUtils.format2("SystemEmojiVersionId:%s,%s,%s", fields());
    }
}
