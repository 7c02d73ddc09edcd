/*
 * A base view model for an appeal dialog. It keeps the appeal status it was built with and a live
 * value through which the dialog state is published, and leaves onAction to subclasses to start
 * the work. Two static helpers build a hyperlink item from text and a URL, and copy a status
 * response with a remapped status code.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;

import java.util.List;

public abstract class AppealStatusHandler extends ViewModelBase {
    public final AppealStatusResponse appealStatus;
    /**
     * CompliancePopupHandler observes this value before it calls onAction.
     */
    public final LiveValue<AppealDialogViewState> resultLiveData;

    public AppealStatusHandler(AppealStatusResponse appealStatusResponse) {
        this.appealStatus = appealStatusResponse;
        this.resultLiveData = new LiveValue();
    }

    public AppealStatusResponse getAppealStatus() {
        return this.appealStatus;
    }

    public abstract void onAction();

    public static DialogHyperLinkState createAppealItem(String text, String url) {
        return new DialogHyperLinkState(text, url, StringTable.getArray(221));
    }

    /**
     * Returns a new response with every field copied except status, which is remapped only when it
     * is 5. Ban type 4 gives 8, ban type 1 with a ban time under a year gives 7, any other ban
     * time over a year gives 6, and anything else keeps 5. Example: status 5, ban type 2 and ban
     * time 40000000 give 6, while ban type 1 with ban time exactly 31536000 is neither under nor
     * over, so it stays 5.
     */
    public static AppealStatusResponse normalizeAppealStatus(AppealStatusResponse appealStatusResponse) {
        String popTitle;
        String popContent;
        TextWithInlineLinks popContentWithUrl;
        String appealUrl;
        int status;
        int currentStatus = appealStatusResponse.status;
        int banType = appealStatusResponse.banType;
        long banTime = appealStatusResponse.banTime;
        int appealType = appealStatusResponse.appealType;
        popTitle = appealStatusResponse.popTitle;
        popContent = appealStatusResponse.popContent;
        popContentWithUrl = appealStatusResponse.popContentWithUrl;
        appealUrl = appealStatusResponse.appealUrl;
        List<PopButton> buttonList = appealStatusResponse.buttonList;
        if (currentStatus == 5) {
            if (appealStatusResponse.banType == 4) {
                status = 8;
            } else {
                // 31536000 seconds are 365 days
                if (appealStatusResponse.banType == 1 && appealStatusResponse.banTime < 31536000) {
                    status = 7;
                } else if (appealStatusResponse.banTime > 31536000) {
                    status = 6;
                } else {
                    status = currentStatus;
                }
            }
            currentStatus = status;
        }
        return new AppealStatusResponse(currentStatus, banType, banTime, appealType, popTitle, popContent, popContentWithUrl, appealUrl, buttonList);
    }
}
