package app.feed;

import java.util.Map;

/**
 * Each constructor sets exactly one field and leaves the others at 0 or null.
 */
public final class ParamValue2 {
    public float floatValue;
    public float[] floatArray;
    public Map<String, Float> mapValue;
    public int intValue;
    public String[] stringArray;
    public String stringValue;
    public Object objectValue;

    public ParamValue2(float f) {
        this.floatValue = f;
    }

    public ParamValue2(float[] fArr) {
        this.floatArray = fArr;
    }

    public ParamValue2(int i) {
        this.intValue = i;
    }

    public ParamValue2(Object obj) {
        this.objectValue = obj;
    }

    public ParamValue2(String str) {
        this.stringValue = str;
    }

    public ParamValue2(Map<String, Float> map) {
        this.mapValue = map;
    }

    public ParamValue2(String[] strArr) {
        this.stringArray = strArr;
    }
}
