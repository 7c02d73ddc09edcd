package com.bytedance.zoin.model;

/**
 * One compressed part: the bytes [blockBeginOffset, blockEndOffset) of the container blockName,
 * which expand to totalDecompressedLength bytes.
 */
public class ZoinBlockInfo {
    public String blockName;
    public String blockCompressedName;
    public int blockBeginOffset;
    public int blockEndOffset;
    public int totalDecompressedLength;
}
