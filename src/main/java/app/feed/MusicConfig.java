/*
 * Pairs music launch parameters with the callback to run on the chosen AVMusic, as a Serializable
 * value. Equality, hashing and printing all use both fields, so two configs match only when they
 * hold equal parameters and callbacks that equal each other.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicConfig implements Serializable {
   public final MusicLaunchParams params;
   public final Function1<AVMusic, Unit> callback;

   public MusicConfig(MusicLaunchParams params, Function1<? super AVMusic, Unit> callback) {
      this.params = params;
      // An unchecked cast narrows the wildcard parameter type so the field can be declared with
      // AVMusic exactly. Callers may still pass a function that accepts any supertype.
      this.callback = (Function1<AVMusic, Unit>) callback;
   }

   // Values compared, hashed and printed by this class.
   private Object[] components() {
      return new Object[]{params, callback};
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MusicConfig)) {
         return false;
      }
      return FormatUtils.arrayEquals(((MusicConfig) o).components(), components());
   }

   @Override
   public final int hashCode() {
      return Objects.hash(components());
   }

   @Override
   public final String toString() {
      return FormatUtils.format("MusicConfig:%s,%s", components());
   }
}
