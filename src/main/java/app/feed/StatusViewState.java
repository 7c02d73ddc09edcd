/*
 * Immutable description of a status view: a style, an icon, three texts, an action style and an
 * action callback. The masked constructor fills in defaults for chosen arguments, the no-argument
 * constructor uses it with every default, and create fixes style at 1. Equality, hashing and text
 * all come from one seven-element field array.
 */
package app.feed;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusViewState {
   public final int style;
   public final Drawable icon;
   public final CharSequence title;
   public final CharSequence subtitle;
   public final CharSequence buttonText;
   public final int actionStyle;
   public final Function0<Unit> onAction;

   public StatusViewState() {
      // Mask 127 sets all seven bits, giving style 0, no icon, empty title, subtitle and button
      // text, action style 0 and no callback.
      this(0, null, null, null, null, 0, null, 127);
   }

   public StatusViewState(int style, Drawable icon, CharSequence title, CharSequence subtitle, CharSequence buttonText, int actionStyle, Function0<Unit> onAction) {
      super();
      this.style = style;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.buttonText = buttonText;
      this.actionStyle = actionStyle;
      this.onAction = onAction;
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public StatusViewState(int style, Drawable icon, CharSequence title, CharSequence subtitle, CharSequence buttonText, int actionStyle, Function0 onAction, int defaultMask) {
      // Example: mask 12 sets bits 4 and 8, so only title and subtitle become empty strings and
      // the other arguments are kept.
      this((defaultMask & 1) != 0 ? 0 : style, (defaultMask & 2) != 0 ? null : icon, (defaultMask & 4) != 0 ? "" : title,
            (defaultMask & 8) != 0 ? "" : subtitle, (defaultMask & 0x10) != 0 ? "" : buttonText, (defaultMask & 0x20) == 0 ? actionStyle : 0,
            (defaultMask & 0x40) == 0 ? onAction : null);
   }

   public static StatusViewState create(Drawable icon, CharSequence title, CharSequence subtitle, CharSequence buttonText, int actionStyle, Function0<Unit> onAction) {
      return new StatusViewState(1, icon, title, subtitle, buttonText, actionStyle, onAction);
   }

   private Object[] fields() {
      return new Object[]{this.style, this.icon, this.title, this.subtitle, this.buttonText, this.actionStyle, this.onAction};
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof StatusViewState) ? false : FormatUtils.arrayEquals(((StatusViewState)other).fields(), this.fields());
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash uses the array as its varargs, so it hashes the seven fields rather than the
      // array.
      return Objects.hash(this.fields());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("SimpleStatusView$Status:%s,%s,%s,%s,%s,%s,%s", this.fields());
   }
}
