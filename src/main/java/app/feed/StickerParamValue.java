/*
 * Holds one sticker parameter value of one of seven kinds. Each constructor sets only the field
 * matching its argument type and leaves the others at their defaults, 0 or null, so a reader must
 * already know which kind was stored.
 */
package app.feed;

import java.util.Map;

public final class StickerParamValue {
    public float floatValue;
    public float[] floatArray;
    public Map<String, Float> mapValue;
    public int intValue;
    public String[] stringArray;
    public String stringValue;
    public Object objectValue;

    public StickerParamValue(float f) {
        this.floatValue = f;
    }

    public StickerParamValue(float[] fArr) {
        this.floatArray = fArr;
    }

    public StickerParamValue(int i) {
        this.intValue = i;
    }

    public StickerParamValue(Object obj) {
        this.objectValue = obj;
    }

    public StickerParamValue(String str) {
        this.stringValue = str;
    }

    public StickerParamValue(Map<String, Float> map) {
        this.mapValue = map;
    }

    public StickerParamValue(String[] strArr) {
        this.stringArray = strArr;
    }
}
