/*
 * Parcelable and Serializable description of a compiled publish file: a main path, thumbnail,
 * output and fallback paths, and a compressed flag. Only those five values are parcelled and used
 * by equals, hashCode and toString. getAvailablePath chooses between path and fallbackPath by
 * checking which file exists on disk at call time.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.CompileFileType;
import app.feed.FormatUtils;
import app.feed.PublishCompileInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public final class PublishCompileInfo implements Parcelable, Serializable {
    public static final PublishCompileInfoCreator CREATOR = new PublishCompileInfoCreator((byte) 0);
    public final String path;
    public final String thumbnailPath;
    public final String outputPath;
    public final String fallbackPath;
    public final boolean isCompressed;
    /** Text drawn in the watermark; empty draws none. Not parcelled. */
    public String watermarkText = "";
    /** File type the video compile writes. Not parcelled. */
    public CompileFileType compileFileType = CompileFileType.COMPILE_FILE_TYPE_H264;

    public PublishCompileInfo(String path, String thumbnailPath, String outputPath, String fallbackPath, boolean isCompressed) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.outputPath = outputPath;
        this.fallbackPath = fallbackPath;
        this.isCompressed = isCompressed;
    }

    /**
     * watermarkText and compileFileType are left out, so two instances that differ only in those
     * fields are equal.
     */
    private Object[] getValues() {
        return new Object[]{this.path, this.thumbnailPath, this.outputPath, this.fallbackPath, Boolean.valueOf(this.isCompressed)};
    }

    public final String getOutputPath() {
        return this.outputPath;
    }

    /** The published file: the same path getAvailablePath picks. */
    public final String getFilePath() {
        return getAvailablePath();
    }

    /**
     * Returns path unless its file is missing and the fallback file exists. With path missing and
     * the fallback present, it gives the fallback's absolute path. With both missing, it still
     * gives path's absolute path.
     */
    public final String getAvailablePath() {
        File file = new File(this.path);
        File file2 = new File(this.fallbackPath);
        if (file.exists() || !file2.exists()) {
            return file.getAbsolutePath();
        }
        return file2.getAbsolutePath();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishCompileInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishCompileInfo) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishCompileInfo:%s,%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.outputPath);
        dest.writeString(this.fallbackPath);
        dest.writeInt(this.isCompressed ? 1 : 0);
    }
}
