/*
 * Reports network state for the uploader and logs it with the caller's label. It returns 1 when
 * the check is enabled and the network is available, 0 when enabled and unavailable, and -1 when
 * the check is disabled.
 */
package app.feed;

public final class UploaderNetCheck {
    public static final int checkNetState(UploadVideoConfig uploadVideoConfig, String str) {
        int i;
        if (uploadVideoConfig.enableClientNetworkJudgement) {
            if (RequestErrorCodes.isNetworkAvailable(AppContextHolder.getAppContext())) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = -1;
        }
        StringBuilder sb = new StringBuilder("TTUploader ");
        sb.append(str);
        sb.append(" checkNetState: ");
        sb.append(i);
        CreativeToolLog.log(sb.toString());
        return i;
    }
}
