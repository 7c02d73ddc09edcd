/*
 * Mutable holder for one cached translation: status, translated and original text, and text
 * extras.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public final class TranslationEntry {
  public int translationStatus;
  public String translatedText;
  public String originalText;
  public List<TextExtraStruct> textExtras;
}
