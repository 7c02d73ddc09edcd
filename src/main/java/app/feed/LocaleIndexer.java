/*
 * Maps one character of a sort key to an index bucket, extending the base buckets with offset
 * ranges for later lowercase letters, digits and symbols.
 */
package app.feed;

import java.util.List;
import java.util.Locale;

public final class LocaleIndexer extends IcuAlphabeticIndexer {

  public LocaleIndexer(List<Locale> locales) {
    super(locales);
  }

  @Override
  public final int getBucketForChar(String sortKey, int indexInKey) {
    String charStr = sortKey.substring(indexInKey, indexInKey + 1);
    int index = findBucketIndex(charStr);
    char firstChar = sortKey.charAt(indexInKey);
    // Example: a lowercase letter found in bucket 2 at position 3 maps to 28; at position 0 it
    // stays 2.
    if (index != -1 && indexInKey != 0 && Character.isLowerCase(firstChar)) {
      index += 26;
    }
    if (index == -1) {
      if (Character.isDigit(firstChar)) {
        // Example: with bucketCount 30, '7' gives 30 + 1 + 7 + 26 = 64, and a symbol character
        // gives 67.
        index = bucketCount + 1 + firstChar - '0' + 26;
      } else if (IndexSymbols.isSymbol(firstChar)) {
        index = bucketCount + 1 + 36;
      } else if (IndexSymbols.isSymbol(sortKey.substring(indexInKey))) {
        index = 99;
      } else {
        index = bucketCount + 1 + 37;
      }
    }
    return index;
  }
}
