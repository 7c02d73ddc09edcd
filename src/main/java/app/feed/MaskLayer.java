/*
 * Describes a popup layer with value semantics. equals, hashCode and toString all work from one
 * field array, so two layers with equal title, subtitle, type and punishment info compare equal.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class MaskLayer implements Serializable {
    /**
     * 弹窗标题
     */
    @SerializedName(value = "title")
    public TextInfo title = null;

    /**
     * 弹窗副标题
     */
    @SerializedName(value = "sub_title")
    public TextInfo subTitle = null;

    /**
     * 弹窗类型
     */
    @SerializedName(value = "mask_layer_type")
    public int maskLayerType = 0;

    /**
     * 处罚信息
     */
    @SerializedName(value = "punish_info")
    public PunishInfo punishInfo = null;

    /**
     * This order fixes the %s slots in toString and the element order that equals compares.
     */
    private final Object[] fieldValues() {
        return new Object[]{
            title, subTitle, maskLayerType, punishInfo
        };
    }

    /**
     * 当前弹窗是否可展示（类型为 0 或 1）
     */
    public final boolean isDisplayable() {
        return maskLayerType == 1 || maskLayerType == 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MaskLayer)) return false;
        return FormatUtils.arrayEquals(((MaskLayer)other).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so the result is the element-wise hash
        // of the four values.
        return Objects.hash(this.fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MaskLayer:%s,%s,%s,%s", this.fieldValues());
    }

    public static final MaskLayerCompanion Companion = new MaskLayerCompanion((byte) 0);
}
