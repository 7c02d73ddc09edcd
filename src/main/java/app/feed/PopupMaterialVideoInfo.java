/*
 * Gson-mapped video material: id, show count, video URL, cover and a PopupView, read from keys
 * like material_id and video_url. TouchPointBannerReport reads materialId from the first of these.
 * equals, hashCode and toString share the five-element array from getFields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PopupMaterialVideoInfo {
    @SerializedName("material_id")
    public String materialId;
    @SerializedName("multi_show_count")
    public int multiShowCount;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("popup_view")
    public PopupView popupView;
    
    public PopupMaterialVideoInfo() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupMaterialVideoInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PopupMaterialVideoInfo) obj).getFields(), getFields());
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(getFields());
    }
    
    @Override
    public String toString() {
        Object[] fields = getFields();
        return FormatUtils.format2("Video:%s,%s,%s,%s,%s", fields);
    }
    
    /**
     * multiShowCount is boxed so it compares by value. The five entries match the five %s in
     * toString.
     */
    private Object[] getFields() {
        Object[] objArr = new Object[5];
        objArr[0] = this.materialId;
        objArr[1] = Integer.valueOf(this.multiShowCount);
        objArr[2] = this.videoUrl;
        objArr[3] = this.videoCover;
        objArr[4] = this.popupView;
        return objArr;
    }
}
