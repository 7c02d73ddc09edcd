/*
 * Describes an upload failure as a stage, a numeric code and free text. toString joins them with
 * labels but no separators: stage 5, code 7 and extra x give errorStage:5errorCode:7errorExtra:x.
 */
package app.feed;

public final class UploadError {
    public int code = -1;
    public int stage;
    public String extra;

    public UploadError(int stage, int code, String extra) {
        this.stage = stage;
        this.code = code;
        this.extra = extra;
    }

    /**
     * Leaves stage at 0. execute uses this form for FileState errors, whose code and text are
     * later copied into a staged error.
     */
    public UploadError(int code, String extra) {
        this.code = code;
        this.extra = extra;
    }

    @Override
    public final String toString() {
        String stagePart = "errorStage:" + this.stage;
        String codePart = stagePart + "errorCode:" + this.code;
        String full = codePart + "errorExtra:" + this.extra;
        return full;
    }
}
