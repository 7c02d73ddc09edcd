/*
 * Describes a push banner's layout in top, avatar, middle, right and bottom regions plus global
 * settings, each with types, image URLs, sizes, radii, text and schema URLs that Gson maps from
 * JSON keys. BasePushView reads content as the banner text and the first fromUsers entry as the
 * sender. The long constructor fills a subset of fields from its arguments, with two bit masks
 * choosing a default for each one, and sets every other field to zero, null or false.
 */
package app.feed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.List;

public final class PushUiTemplate implements Serializable {

    @SerializedName("top_type")
    public int topType;

    @SerializedName("top_image_url")
    public String topImageUrl;

    @SerializedName("top_image_width")
    public int topImageWidth;

    @SerializedName("top_image_height")
    public int topImageHeight;

    @SerializedName("top_image_radius")
    public int topImageRadius;

    @SerializedName("top_schema_url")
    public final String topSchemaUrl;

    @SerializedName("avatar_urls")
    public List<String> avatarUrls;

    @SerializedName("avatar_drawable")
    public final List<Drawable> avatarDrawables;

    @SerializedName("avatar_schema_url")
    public final String avatarSchemaUrl;

    @SerializedName("avatar_image_width")
    public final int avatarImageWidth;

    @SerializedName("avatar_image_height")
    public final int avatarImageHeight;

    @SerializedName("avatar_image_radius")
    public final float avatarImageRadius;

    @SerializedName("avatar_right_label_url")
    public final String avatarRightLabelUrl;

    @SerializedName("avatar_right_label_width")
    public final int avatarRightLabelWidth;

    @SerializedName("avatar_right_label_height")
    public final int avatarRightLabelHeight;

    @SerializedName("left_type")
    public final Integer leftType;

    @SerializedName("avatar_breath")
    public final Boolean avatarBreath;

    @SerializedName("avatar_ring")
    public final int avatarRing;

    @SerializedName("middle_alignment")
    public int middleAlignment;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("content_limit_lines")
    public int contentLimitLines;

    @SerializedName("middle_schema_url")
    public final String middleSchemaUrl;

    @SerializedName("right_type")
    public int rightType;

    @SerializedName("right_button_text")
    public String rightButtonText;

    @SerializedName("right_image_url")
    public String rightImageUrl;

    @SerializedName("right_image_width")
    public int rightImageWidth;

    @SerializedName("right_image_height")
    public int rightImageHeight;

    @SerializedName("right_image_radius")
    public int rightImageRadius;

    @SerializedName("right_schema_url")
    public final String rightSchemaUrl;

    @SerializedName("right_image_border_width")
    public final float rightImageBorderWidth;

    @SerializedName("bottom_type")
    public int bottomType;

    @SerializedName("bottom_button_text")
    public final String bottomButtonText;

    @SerializedName("bottom_schema_url")
    public final String bottomSchemaUrl;

    @SerializedName("global_schema_url")
    public String globalSchemaUrl;

    @SerializedName("global_radius")
    public int globalRadius;

    /**
     * Order matters: BasePushView takes index 0 as the user shown on the banner.
     */
    @SerializedName("from_users")
    public final List<User> fromUsers;

    /**
     * Set only through the constructor's callbacks argument, and null when extraMask bit 512 is
     * set.
     */
    public final PushPopupButtonCallbacks uiCallbacks;

    public PushUiTemplate() {
        // Mask -1 sets every bit and extraMask 1023 includes bits 4, 128, 256 and 512, so all
        // defaults apply: leftType 0, avatarBreath false, no avatar URLs, avatar 48 by 48, label
        // 20 by 20, no title or content, line limit -1, right image 36 by 48 with radius 4, border
        // 0.5, global radius 8, and null users and callbacks.
        this(null, 0, 0, 0, 0, null, null, null, null, 0, 0, 0, 0, 0.0F, 0, null, null, -1, 1023);
    }

    public PushUiTemplate(List avatarUrlList, int avatarWidth, int avatarHeight, int labelWidth, int labelHeight, Integer leftTypeValue, Boolean avatarBreathValue, String titleText, String contentText, int limitLines, int rightWidth, int rightHeight, int rightRadius, float borderWidth, int radius, List users, PushPopupButtonCallbacks callbacks, int mask, int extraMask) {
        Integer leftTypeOrDefault = (0x20000 & mask) != 0 ? 0 : leftTypeValue;
        Boolean avatarBreathOrDefault = (0x40000 & mask) != 0 ? Boolean.FALSE : avatarBreathValue;
        PushPopupButtonCallbacks callbacksArg = callbacks;
        List usersArg = users;
        this.topType = 0;
        this.topImageUrl = null;
        this.topImageWidth = 0;
        this.topImageHeight = 0;
        this.topImageRadius = 0;
        this.topSchemaUrl = null;
        // Mask bit 128 nulls avatarUrls, bits 2048 and 4096 default the avatar width and height to
        // 48, and bits 32768 and 65536 default the right label to 20 by 20. For example, mask 2048
        // with a width and height of 60 gives 48 by 60.
        this.avatarUrls = (mask & 128) != 0 ? null : avatarUrlList;
        this.avatarDrawables = null;
        this.avatarSchemaUrl = null;
        int width = (mask & 2048) != 0 ? 48 : avatarWidth;
        this.avatarImageWidth = width;
        int height = (mask & 4096) != 0 ? 48 : avatarHeight;
        this.avatarImageHeight = height;
        this.avatarImageRadius = 0.0F;
        this.avatarRightLabelUrl = null;
        this.avatarRightLabelWidth = (32768 & mask) != 0 ? 20 : labelWidth;
        this.avatarRightLabelHeight = (65536 & mask) != 0 ? 20 : labelHeight;
        this.leftType = leftTypeOrDefault;
        this.avatarBreath = avatarBreathOrDefault;
        this.avatarRing = 0;
        this.middleAlignment = 0;
        // Mask bits 2097152 and 4194304 null the title and content, and bit 8388608 sets the line
        // limit to -1.
        this.title = (2097152 & mask) != 0 ? null : titleText;
        this.content = (4194304 & mask) != 0 ? null : contentText;
        this.contentLimitLines = (8388608 & mask) != 0 ? -1 : limitLines;
        this.middleSchemaUrl = null;
        this.rightType = 0;
        this.rightButtonText = null;
        this.rightImageUrl = null;
        // Mask bits 0x10000000, 0x20000000 and 0x40000000 default the right image to 36 wide, 48
        // high and radius 4.
        this.rightImageWidth = (0x10000000 & mask) != 0 ? 36 : rightWidth;
        this.rightImageHeight = (mask & 0x20000000) != 0 ? 48 : rightHeight;
        this.rightImageRadius = (mask & 1073741824) != 0 ? 4 : rightRadius;
        this.rightSchemaUrl = null;
        // extraMask has its own bits: 4 gives a border of 0.5, 128 a global radius of 8, 256 null
        // users and 512 null callbacks.
        this.rightImageBorderWidth = (extraMask & 4) != 0 ? 0.5f : borderWidth;
        this.bottomType = 0;
        this.bottomButtonText = null;
        this.bottomSchemaUrl = null;
        this.globalSchemaUrl = null;
        this.globalRadius = (extraMask & 128) != 0 ? 8 : radius;
        this.fromUsers = (extraMask & 256) != 0 ? null : usersArg;
        this.uiCallbacks = (extraMask & 512) != 0 ? null : callbacksArg;
    }
}
