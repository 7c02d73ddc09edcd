package com.bytedance.zoin.model;

/**
 * One packed file: its range [beginOffset, endOffset) in the decompressed part compressedName,
 * its length and checksum.
 */
public class ZoinBuildFileInfo {
    public String name;
    public String relativePath;
    public String compressedName;
    public int beginOffset;
    public int endOffset;
    public int offsetInFile;
    public int fileLength;
    public long checkNumber;
}
