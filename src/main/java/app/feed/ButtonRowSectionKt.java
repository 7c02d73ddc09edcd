/*
 * Creates a ButtonRowSection with the builder's context and lets the block add buttons to it. It
 * then sets the section as the builder's content section, replacing any earlier one, and returns
 * the same builder.
 */
package app.feed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonRowSectionKt {
   public static final BottomSheetBuilder withButtonRow(BottomSheetBuilder builder, Function1<? super ButtonRowSection, Unit> block) {
      Context context = builder.context;
      ButtonRowSection contentSection = new ButtonRowSection(context);
      block.invoke(contentSection);
      builder.contentSection = contentSection;
      return builder;
   }
}
