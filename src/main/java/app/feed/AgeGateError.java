package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the age gate shows after a request: an error (the failure to report) and/or a dialog,
 * with the case number the server gave it. A model with neither shows nothing.
 */
public final class AgeGateError implements Serializable {
    @SerializedName("error")
    public final AgeGateFailure errorModel;
    @SerializedName("dialog")
    public final DialogModel2 dialogModel;
    @SerializedName("case")
    public final Integer caseId;

    public AgeGateError(AgeGateFailure errorModel, DialogModel2 dialogModel, Integer caseId) {
        this.errorModel = errorModel;
        this.dialogModel = dialogModel;
        this.caseId = caseId;
    }

    /** Kotlin-style constructor: bits 1, 2 and 4 of mask leave error, dialog and case at their defaults. */
    public AgeGateError(AgeGateFailure errorModel, DialogModel2 dialogModel, Integer caseId, int mask) {
        this((mask & 1) != 0 ? null : errorModel, (mask & 2) != 0 ? null : dialogModel, (mask & 4) != 0 ? Integer.valueOf(-1) : caseId);
    }

    /** The error part. */
    public AgeGateFailure getCode() {
        return errorModel;
    }

    /** The dialog part. */
    public DialogModel2 getDate() {
        return dialogModel;
    }
}
