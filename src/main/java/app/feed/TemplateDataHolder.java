/*
 * Holds a mutable TemplateData field, which is set from TemplateData.L() at construction.
 */
package app.feed;

import com.lynx.tasm.TemplateData;

public final class TemplateDataHolder {
  public TemplateData templateData = TemplateData.L();
}
