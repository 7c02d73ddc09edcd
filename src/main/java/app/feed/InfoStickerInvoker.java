/*
 * Adapts the VideoEffectEngine calls to info-sticker editing on the editor's sequence. Each setter
 * checks that editor.sequence exists, logs, and writes one named filter parameter for the sticker
 * at a filter-set index; loadItemWithFlags is the method that returns that index. initialize
 * resizes the compile resolution to 9:16 once and records the applied ratio in currentRatio. The
 * bounding-box read goes through mediaController's compile worker instead of the sequence.
 * Failures return -1, or null for the bounding box.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.Arrays;

public final class InfoStickerInvoker implements VideoEffectEngine {
    /**
     * Holds the ratio that initialize last applied. Because -1 can never be within the 0.0001
     * tolerance of 0.5625, the first initialize call always resizes, and later calls do nothing.
     */
    public float currentRatio = -1.0F;

    public VideoEditor editor;

    public InfoStickerInvoker(VideoEditor ve) {
        editor = ve;
    }

    @Override
    public final int initialize() {

        float stickerRatio = 0.5625F;

        // if sticker ratio != 9:16, use size extending
        if (Math.abs(currentRatio - stickerRatio) > 0.0001f) {
            LELogcat.Log(2, "LE2DStickerInvoker",
                "setInfoStickerExtendSize ratio: 0.5625, original ratio: " + editor.sequence.outputResolution.ratio());

            // keep width unchanged, modify height
            editor.sequence.setCompileResolution(editor.sequence.outputResolution.mWidth,
                (int) (editor.sequence.outputResolution.mWidth * 1.0f / stickerRatio));
            // The height is the width divided by 0.5625 and truncated by the int cast, so a
            // 720-wide output becomes 720 x 1280. The ratio is recorded only after applyResolution
            // runs.
            editor.applyResolution();
            currentRatio = stickerRatio;
        }
        return 0;
    }

    /**
     * 设置指定贴纸的旋转角度
     *
     * @param index    贴纸index
     * @param rotation 旋转角度
     */
    @Override
    public final int setParam(int index, float rotation) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "setInfoStickerRotation failed! sequence is null ");
            return -1;
        }

        LELogcat.Log(1, "LE2DStickerInvoker",
            "set info sticker rotate, index:" + index + ", rotate:" + rotation);

        // Returns whatever setFilterFloat reports for this index, because the invoker does no
        // index check of its own.
        int result = editor.sequence.setFilterFloat(index, "sticker rotate", rotation);
        return result;
    }

    /**
     * 设置贴纸位置
     *
     * @param index index
     * @param pX 宽度位置
     * @param pY 高度位置
     */
    @Override
    public final int setParamPair(int index, float pX, float pY) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "setInfoStickerPosition failed! sequence is null ");
            return -1;
        }

        // Both coordinates go under a single key as one float pair, with x first and y second.
        float[] position = new float[] {pX, pY};
        LELogcat.Log(1, "LE2DStickerInvoker",
            "set info sticker position, index:" + index + ", pos:" + position[0] + ", " + position[1]);


        int result = editor.sequence.setFilterFloats(index, "sticker position", position);
        return result;
    }

    @Override
    public final int setRange(int index, int start, int end) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "setInfoStickerTime failed! sequence is null ");
            return -1;
        }
        LELogcat.Log(1, "LE2DStickerInvoker",
            "set info sticker time, index:" + index + ", pos:" + start + "-" + end);

        // The integer start and end times are widened to float so they fit the float-array setter.
        float[] startEndTime = new float[] {start, end};
        int result = editor.sequence.setFilterFloats(index, "sticker start end time", startEndTime);
        return result;
    }

    @Override
    public final int loadItem(java.lang.String modelPath, java.lang.String[] stringArray) {
        // Delegates with flags set to -1, and that value is passed straight into addFilter.
        return loadItemWithFlags(modelPath, stringArray, -1);
    }

    /**
     * 添加贴纸
     *
     * @param modelPath   信息贴纸资源路径
     * @param stringArray 信息贴纸参数
     * @return 该贴纸设置的index，失败返回 -1
     */
    @Override
    public final int loadItemWithFlags(java.lang.String modelPath, java.lang.String[] stringArray, int flags) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "addInfoSticker failed! sequence is null ");
            return -1;
        }
        LELogcat.Log(2, "LE2DStickerInvoker",
            "add info sticker, path:" + modelPath + ", params:" + Arrays.toString(stringArray));
        SourceTable seqEditor = editor.sequence;
        // The id comes from the sequence's shared counter, which track filters also draw from, so
        // stickers and filters never reuse each other's ids.
        int filterSetIndex = seqEditor.filterSetIdCounter.getAndIncrement();
        EffectParamCache infoStickerCache = new EffectParamCache(filterSetIndex);
        infoStickerCache.cacheIndex = 0;
        // Every sticker targets track type 0, index 0. The parameter strings are added only when
        // they are non-null.
        infoStickerCache.put("track_index", new StickerParamEntry(new StickerParamValue(0)));
        infoStickerCache.put("track_type", new StickerParamEntry(new StickerParamValue(0)));
        infoStickerCache.put("sticker resource path", new StickerParamEntry(new StickerParamValue(modelPath)));
        if (stringArray != null) {
            infoStickerCache.put("sticker info param", new StickerParamEntry(new StickerParamValue(stringArray)));
        }

        int result = seqEditor.addFilter(infoStickerCache, flags);
        // Any negative addFilter result becomes -1. A non-negative result is the index that the
        // other setters take.
        if (result < 0) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "addInfoSticker failed! path: " + modelPath + ", param: " + Arrays.toString(stringArray));
            return -1;
        }
        LELogcat.Log(2, "LE2DStickerInvoker",
            "add info sticker success, index:" + result);
        return result;
    }

    /**
     * 删除贴纸
     *
     * @param index 贴纸index
     * @return 成功返回 0，失败返回 -1
     */
    @Override
    public final int getValues(int[] index) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "removeInfoSticker failed! sequence is null ");
            return -1;
        }
        LELogcat.Log(2, "LE2DStickerInvoker",
            "remove info sticker success, index:" + Arrays.toString(index));
        // Removes every filter set listed in the array and then returns 0. The success log is
        // written before the removal happens.
        editor.sequence.removeFilterSets(index);
        return 0;
    }

    @Override
    public final float[] getFloats(int index) {
        if (editor.mediaController == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "getInfoStickerBoundingBox failed! sequence is null ");
            return null;
        }
        float[] boundingBox;
        // The result is null when there is no compile worker. The stored value is cast to float[],
        // so a value of any other type would throw ClassCastException.
        if (editor.mediaController.compileWorker != null) {
            boundingBox = (float[]) editor.mediaController.compileWorker.effectProcessor.getProcessorParam(index, "sticker bounding box");
        } else {
            boundingBox = null;
        }

        return boundingBox;
    }

    @Override
    public final int applyFloat(int index, float scale) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "setInfoStickerScale failed! sequence is null ");
            return -1;
        }

        LELogcat.Log(1, "LE2DStickerInvoker",
            "set info sticker scale, index:" + index + ", scale:" + scale);

        int result = editor.sequence.setFilterFloat(index, "sticker scale", scale);
        return result;
    }

    /**
     * 设置透明度
     *
     * @param index   index
     * @param opacity 透明度
     */
    @Override
    public final int applyFloatLate(int index, float opacity) {
        if (editor.sequence == null) {
            LELogcat.Log(4, "LE2DStickerInvoker",
                "set info sticker alpha failed! sequence is null ");
            return -1;
        }

        LELogcat.Log(1, "LE2DStickerInvoker",
            "set info sticker alpha, index:" + index + ", alpha:" + opacity);

        // The opacity is forwarded unchanged, and no range is enforced here.
        int result = editor.sequence.setFilterFloat(index, "alpha of stikcer", opacity);
        return result;
    }
}
