/*
 * Translates one comment's text into the app language and stores the outcome in the reply pager.
 * invoke sends the text to the translation API as a one-element JSON array, waits, and reads the
 * first translated_content. On success it records ReusableFlagTwo with the translation. Any
 * failure records ReusableFlagOne with the original text and shows a toast. Both paths keep the
 * language from translateInfo and refresh the view.
 */
package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.comment.api.CommentApi;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TranslateCommentTask extends LambdaBase implements Function0 {
   public ClipPresenter presenter;
   public CommentTranslateInfo translateInfo;
   public CommentReplyPager replyPager;
   public String commentId;

   public TranslateCommentTask(ClipPresenter presenter, CommentTranslateInfo translateInfo, CommentReplyPager replyPager, String commentId) {
      super(0);
      this.presenter = presenter;
      this.translateInfo = translateInfo;
      this.replyPager = replyPager;
      this.commentId = commentId;
   }

   @Override
   public final Object invoke() {
      String originalText = this.translateInfo.text;
      // With no text, nothing is sent or refreshed, and invoke returns null instead of Unit.
      if(originalText != null) {
         CommentRepository repository = this.presenter.repository;
         Object translation;
         try {
            String appLanguage = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLanguage();
            CommentApi api = repository.api;
            // The body sent is [{"src_content": text}]; only the first entry of the reply is read.
            JsonArray contents = new JsonArray();
            JsonObject content = new JsonObject();
            content.addProperty("src_content", originalText);
            contents.add(content);
            JsonObject response = FunctionTaskExecutors.awaitResult(api.getMultiTranslation(appLanguage, contents.toString(), 0));
            // A missing level anywhere along translated_content_list, its first entry and
            // translated_content yields null, which is treated as a failure below.
            if(response == null) {
               translation = null;
            } else {
               JsonArray translatedList = response.getAsJsonArray("translated_content_list");
               if(translatedList == null) {
                  translation = null;
               } else {
                  JsonElement first = translatedList.get(0);
                  if(first == null) {
                     translation = null;
                  } else {
                     JsonElement translated = first.getAsJsonObject().get("translated_content");
                     if(translated == null) {
                        translation = null;
                     } else {
                        translation = translated.getAsString();
                     }
                  }
               }
            }
         } catch (Throwable e) {
            // Any throwable counts as a failure, including the index error an empty
            // translated_content_list raises at get(0).
            translation = new ErrorWrapper(e);
         }

         // ErrorWrapper and null both mean there is no translation.
         String translatedText = (String)(!(translation instanceof ErrorWrapper) ? translation : null);
         if(translatedText != null) {
            ClipPresenter.updateTranslation(this.replyPager, this.commentId, CommentTranslateInfo.of(ReusableFlagTwo.INSTANCE, translatedText, this.translateInfo.language));
         } else {
            ClipPresenter.updateTranslation(this.replyPager, this.commentId, CommentTranslateInfo.of(ReusableFlagOne.INSTANCE, this.translateInfo.text, this.translateInfo.language));
            this.presenter.showToast(new ToastMessageItem(com.zhiliaoapp.musically.tg.R.string.cp0, 1));
         }

         this.presenter.refreshView();
         return Unit.INSTANCE;
      }

      return null;
   }
}
