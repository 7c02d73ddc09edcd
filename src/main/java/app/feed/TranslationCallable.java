/*
 * Makes one translation request when called, passing the stored text, language pair, scene and
 * mode to the translation API and returning the response body.
 */
package app.feed;

import com.ss.android.ugc.aweme.translation.api.TranslationApi;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TranslationCallable implements Callable {
  public String text;
  public String sourceLanguage;
  public String targetLanguage;
  public String translationScene;
  public int mode;

  public TranslationCallable(
      String text, String sourceLanguage, String targetLanguage, String translationScene) {
    this.text = text;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.translationScene = translationScene;
    // The mode starts at 1 for every instance and stays public, so a caller can change it before
    // call().
    this.mode = 1;
  }

  @Override
  public final Object call() throws IOException, InterruptedException {
    String text = this.text;
    String sourceLanguage = this.sourceLanguage;
    String targetLanguage = this.targetLanguage;
    String translationScene = this.translationScene;
    int mode = this.mode;
    // Any IOException from the request propagates out of call(); when the callable is submitted to
    // an executor, Future.get() surfaces it wrapped in an ExecutionException.
    return TranslationApi.getApi()
        .getTranslation(text, sourceLanguage, targetLanguage, translationScene, mode)
        .execute()
        .body;
  }
}
