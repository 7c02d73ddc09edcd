/*
 * Runs after a translation task whose result is a Pair of two TranslationResponses. The first text
 * comes from the first response, falling back to the photo-mode title; the second comes from the
 * second response. If both are non-empty, the controller gets a DescriptionData and the pair is
 * cached under requestKey. Otherwise intData is set to 0, and a report is filed when a result
 * exists.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;
import kotlin.Unit;

public final class PhotoModeCheckTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public DescriptionViewModel controller;
    public Aweme aweme;
    public String requestKey;
    public String eventTag;

    public PhotoModeCheckTask(DescriptionViewModel controller, Aweme aweme, String requestKey,
                              String eventTag) {
        this.controller = controller;
        this.aweme = aweme;
        this.requestKey = requestKey;
        this.eventTag = eventTag;
    }

    @Override
    public Object then(TaskExecutor task) {
        // The result is cast to Pair on every read; it is read again below for the second text and
        // the report.
        Pair pair = (Pair) task.getResult();
        String statusCode = null;
        TranslationResponse translationResponse;
        String firstText;
        // Falls back when the pair, its first response or that response's text is null; the
        // fallback is null too when the item has no photo-mode info.
        if (pair == null || (translationResponse = (TranslationResponse) pair.getFirst()) == null
                || (firstText = translationResponse.translatedContent) == null) {
            // Fall back to the photo mode title when no translation came back
            PhotoModePost photoModeImageInfo = this.aweme.photoModeImageInfo;
            if (photoModeImageInfo != null) {
                firstText = photoModeImageInfo.title;
            } else {
                firstText = null;
            }
        }
        Pair pair1 = (Pair) task.getResult();
        TranslationResponse translationResponse2;
        String secondText;
        // A missing pair or second response leaves secondText null, which fails the check below.
        if (pair1 != null && (translationResponse2 = (TranslationResponse) pair1.getSecond()) != null) {
            secondText = translationResponse2.translatedContent;
        } else {
            secondText = null;
        }
        // Both texts must be non-empty; a missing second text fails even when the title fallback
        // supplied a first text.
        if (StringUtils.isEmpty(firstText) || StringUtils.isEmpty(secondText)) {
            this.controller.intData.setValue(0);
            // With a null result only intData is reset, and no report is sent.
            if (task.getResult() != null) {
                String str2 = this.eventTag;
                Aweme descTask = this.aweme;
                Pair[] pairArr = new Pair[1];
                Pair pair2 = (Pair) task.getResult();
                if (pair2 != null) {
                    TranslationResponse translationResponse5 = (TranslationResponse) pair2.getSecond();
                    if (translationResponse5 != null) {
                        statusCode = String.valueOf(translationResponse5.translationStatusCode);
                    }
                }
                // status_code is the second response's status code as a string, or null when that
                // response is missing.
                pairArr[0] = new Pair<>("status_code", statusCode);
                ExceptionReporter.report(6, str2, descTask, MapUtils.mapOf(pairArr));
            }
        } else {
            // Posted only when both texts are present.
            this.controller.updatePageData(new DescriptionData(this.aweme, firstText, secondText, true));
            TranslationEntry entry = new TranslationEntry();
            // The cache entry stores the second text as the original and the first text as the
            // translation.
            entry.translationStatus = 2;
            entry.originalText = secondText;
            entry.translatedText = firstText;
            TranslationCache.getInstance().putEntry(this.requestKey, entry);
        }
        // The continuation returns Unit; callers get no value from it.
        return Unit.INSTANCE;
    }
}
