/*
 * Tracks one publish attempt through its auth key, synthesis, upload and create steps. init
 * records the start time and context. Each stage callback ignores a repeated token, then stores
 * its timestamp and the current stage, and a FAILED status ends the attempt. succeed and cancel
 * also end it, and the first end posts one PublishStatsReporter task to the executor.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

public final class PublishTaskHolder {
    public long uploadToken;
    public long finishTime;
    public long createAwemeToken;
    public long authKeyTime;
    public long startTime;
    public long uploadTime;
    public long authKeyToken;
    public long syntheticToken;
    public long createAwemeTime;
    public long syntheticTime;

    public int errorCode;
    public long waitSyntheticTime;

    public String codingMode = "";

    public boolean finished;
    public PublishContext publishContext;
    public PublishStage stage = PublishStage.UNKNOWN;
    public int uploaderType;

    /**
     * Retry counts stay null when there is no context or no creation id; otherwise both are read
     * from AppSettings by creation id.
     */
    private final void postReport(PublishResult type, PublishStage stage, int errorCode) {
        PublishContext pc = publishContext;
        Integer publishRetry = null;
        Integer creationRetry = null;

        if (pc != null) {
            String creationId = pc.creativeInfo.creationId;
            if (creationId != null) {
                publishRetry = AppSettings.getPublishRetry(creationId);
                creationRetry = AppSettings.getCreationRetry(creationId);
            }
        }

        TaskExecutor.submit(
                new PublishStatsReporter(this, type, publishRetry, creationRetry, stage, errorCode)
        );
    }

    /**
     * Does nothing until init has set a nonzero start time, whereas cancel and succeed do not
     * check this.
     */
    private final void failStage(PublishStage stage, int errorCode) {
        if (startTime == 0L) {
            return;
        }
        synchronized (Boolean.valueOf(finished)) {
            // The first end call sets finished; any later failStage, cancel or succeed returns
            // here without reporting again.
            if (!finished) {
                finished = true;
            } else {
                return;
            }
        }
        finishTime = System.currentTimeMillis();
        postReport(PublishResult.FAILED, stage, errorCode);
    }

    public final void cancel() {
        synchronized (Boolean.valueOf(finished)) {
            if (!finished) {
                finished = true;
            } else {
                return;
            }
        }
        finishTime = System.currentTimeMillis();
        // Cancel reports whichever stage was recorded last, or UNKNOWN if no stage callback has
        // run.
        postReport(PublishResult.CANCELED, stage, -66666);
    }

    /**
     * Keeps the first nonzero code: calling it with 5 and then 7 leaves 5, while a call with 0
     * leaves the field free to be set later.
     */
    public final void setErrorCode(int errorCode) {
        if (this.errorCode != 0) {
            return;
        }
        this.errorCode = errorCode;
    }

    public final void succeed(long finishTime) {
        synchronized (Boolean.valueOf(finished)) {
            if (!finished) {
                finished = true;
            } else {
                return;
            }
        }
        this.finishTime = finishTime;
        postReport(PublishResult.SUCCESS, PublishStage.ALL_FINISH, 0);
    }

    public final void init(long startTime, PublishContext publishContext) {
        this.startTime = startTime;
        this.publishContext = publishContext;
    }

    public final void onAuthKeyResult(PublishResult status, long token, int errorCode) {
        // Tokens start at 0, so a first callback carrying token 0 is ignored; the same token
        // arriving twice is recorded only once.
        if (authKeyToken == token) {
            return;
        }
        authKeyToken = token;
        authKeyTime = System.currentTimeMillis();
        stage = PublishStage.AUTH_KEY;

        // Only FAILED ends the attempt; any other status just records the time and the stage.
        switch (status) {
            case FAILED:
                failStage(PublishStage.AUTH_KEY, errorCode);
                break;
            default:
                break;
        }
    }

    public final void onSyntheticResult(PublishResult status, long token, CompileVideoResult result, Exception e) {
        if (syntheticToken == token) {
            return;
        }
        syntheticToken = token;
        syntheticTime = System.currentTimeMillis();
        stage = PublishStage.SYNTHETIC;

        // Defaults to 13 when there is no result; a 13 paired with an exception that
        // isNoSpaceError accepts becomes 100101.
        int errorCode = 13;
        if (result != null) {
            errorCode = result.resultCode;
        }
        if (errorCode == 13 && PublishStateDispatcher.isNoSpaceError(e)) {
            errorCode = 100101;
        }

        // The coding mode is updated only when a result exists, using the same isHdr mapping as
        // the duration report.
        if (result != null) {
            codingMode = result.isHdr ? "hardcoding" : "softcoding";
        }

        switch (status) {
            case FAILED:
                failStage(PublishStage.SYNTHETIC, errorCode);
                break;
            default:
                break;
        }
    }

    public final void onUploadResult(PublishResult status, long token, UploadVideoResult result, int errorCode, int uploaderType) {
        if (uploadToken == token) {
            return;
        }
        uploadToken = token;
        uploadTime = System.currentTimeMillis();
        // The result is read without a null check, so callers must always pass one, even on
        // failure.
        waitSyntheticTime = result.waitSyntheticTime;
        stage = PublishStage.UPLOAD;
        this.uploaderType = uploaderType;

        switch (status) {
            case FAILED:
                failStage(PublishStage.UPLOAD, errorCode);
                break;
            default:
                break;
        }
    }

    public final void onCreateAwemeResult(PublishResult status, long token, int errorCode) {
        if (createAwemeToken == token) {
            return;
        }
        createAwemeToken = token;
        createAwemeTime = System.currentTimeMillis();
        stage = PublishStage.CREATE_AWEME;

        switch (status) {
            case FAILED:
                failStage(PublishStage.CREATE_AWEME, errorCode);
                break;
            default:
                break;
        }
    }
}
