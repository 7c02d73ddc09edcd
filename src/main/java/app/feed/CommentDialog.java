/*
 * Builds a choice dialog of comment actions from a list of DialogOption values, each pairing a
 * label resource with an action. The constructor turns the options into labels in list order.
 * CommentDialogClickListener maps a tapped index back to the option at that index and runs its
 * action with this dialog's context and item. The six shared options are created once, when the
 * class is initialized.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CommentDialog {
   public final Context context;
   public final CommentItem listener;
   public final List<DialogOption> options;
   public final String[] labels;
   public final ChoiceDialogBuilder dialog;
   public static final DialogOption deleteOption;
   public static final DialogOption reportOption;
   public static final DialogOption copyOption;
   public static final DialogOption blockOption;
   public static final DialogOption muteOption;
   public static final DialogOption shareOption;

   static {
      // Each action is fetched from CallbackFactory's cache by index; this class only stores the
      // actions and later invokes them.
      Function2 menuAction = CallbackFactory.getCached(5);
      deleteOption = new DialogOption(R.string.eec, menuAction);
      menuAction = CallbackFactory.getCached(4);
      reportOption = new DialogOption(R.string.e5j, menuAction);
      menuAction = CallbackFactory.getCached(0);
      copyOption = new DialogOption(R.string.dce, menuAction);
      menuAction = CallbackFactory.getCached(1);
      blockOption = new DialogOption(R.string.d1d, menuAction);
      menuAction = CallbackFactory.getCached(2);
      muteOption = new DialogOption(R.string.d1d, menuAction);
      menuAction = CallbackFactory.getCached(3);
      shareOption = new DialogOption(R.string.e34, menuAction);
   }

   public CommentDialog(Context context, CommentItem listener, List<DialogOption> options) {
      this.context = context;
      this.listener = listener;
      this.options = options;
      // Presizes the label list from the option count. Labels must stay in the same order as
      // options, because the click listener looks up options by the tapped position.
      Collection<String> labelList = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(options, 10));
      Iterator<DialogOption> iterator = options.iterator();

      while (iterator.hasNext()) {
         labelList.add(this.context.getString(iterator.next().textResId));
      }

      this.labels = labelList.toArray(new String[0]);
      ChoiceDialogBuilder builder = new ChoiceDialogBuilder(this.context);
      builder.setItems(this.labels, new CommentDialogClickListener(this));
      this.dialog = builder;
   }
}
