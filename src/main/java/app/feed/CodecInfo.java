/*
 * Holds a decoder's lowercase name and maximum width and height; sizes stay -1 until filled.
 */
package app.feed;

public final class CodecInfo {
    public String codecName;
    public int maxWidth;
    public int maxHeight;

    public CodecInfo(byte b) {
        this.codecName = "";
        this.maxWidth = -1;
        this.maxHeight = -1;
    }


}
