/*
 * Creates a ButtonListSection with the builder's context and lets the block add options to it. It
 * then sets the section as the builder's content section, replacing any earlier one, and returns
 * the same builder.
 */
package app.feed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonListSectionKt {
   public static final BottomSheetBuilder withButtonList(BottomSheetBuilder builder, Function1<? super ButtonListSection, Unit> block) {
      Context context = builder.context;
      ButtonListSection contentSection = new ButtonListSection(context);
      block.invoke(contentSection);
      builder.contentSection = contentSection;
      return builder;
   }
}
