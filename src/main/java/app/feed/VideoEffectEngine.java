package app.feed;

/**
 * Declares an effect engine interface: initialization, setting single or paired float parameters
 * and clip ranges, loading items from a file path with keys and optional flags, and reading or
 * applying values. Most methods return an int status; getFloats returns an array.
 */
public interface VideoEffectEngine {

    int initialize();

    int setParam(int param, float value);

    int setParamPair(int param, float subParam, float value);

    int setRange(int clipIndex, int start, int end);

    int loadItem(String filePath, String[] keys);

    int loadItemWithFlags(String filePath, String[] keys, int flags);

    int getValues(int[] params);

    float[] getFloats(int param);

    int applyFloat(int param, float value);

    int applyFloatLate(int param, float value);
}
