/*
 * A dialog showing a pending user transfer, with a transparent window and the
 * transfer_progress_dialog layout. onViewCreated fills it from NearbyPendingState.pendingCallback:
 * a rounded background, a divider sized from the screen width, the avatar, a ring that spins
 * without end, and a message in which the inserted nickname is styled and coloured. The action
 * button gets NearbyClickListener. When no transfer is pending, the dialog dismisses itself
 * through NearbyDismissHelper and is left unfilled. The static instance field is reset to null on
 * every dismissal.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.views.span.TuxFontStyleSpan;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;

public final class ProgressDialogFragment extends DialogFragment {
   /**
    * A shared reference to the dialog; onDismiss resets it to null.
    */
   public static ProgressDialogFragment instance;

   public ProgressDialogFragment() {
      // Back presses and touches outside the dialog do not dismiss it; it closes only through an
      // explicit dismiss.
      this.setCancelable(false);
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      Dialog dialog = super.onCreateDialog(bundle);
      Window window = dialog.getWindow();
      if(window != null) {
         // A colour of 0 is fully transparent, so only the rounded background set on the content
         // view shows.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      return inflater.inflate(R.layout.transfer_progress_dialog, container, false);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      instance = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      UserTransferInfo info = NearbyPendingState.pendingCallback;
      if(info == null) {
         // Nothing below runs in this case, so the layout stays as inflated.
         NearbyDismissHelper.dismissAndReport(this, "dismiss");
      } else {
         view.setBackground(SolidShapeDrawableFactory.createRoundRectDrawable(ContextCompatUtils.getColor(view.getContext(), R.color.dialog_background), 8));
         View divider = view.findViewById(R.id.divider);
         int screenWidth = DensityUtils.getScreenWidth(view.getContext());
         // The divider spans the screen width minus the rounded result of ValueWrapper.toPx(96).
         // For example, on a 1080-pixel screen where that conversion gives 288, the divider is 792
         // pixels wide and 1 pixel high.
         int margin = BoxedDpConverter.roundToInt(ValueWrapper.toPx(Integer.valueOf(96)));
         divider.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - margin, 1));
         ImageLoader.loadUrlDefault((RemoteImageView)view.findViewById(R.id.avatar), info.avatarUrl);
         View loadingRing = view.findViewById(R.id.loading_ring);
         // Half of the rounded conversion of 136, used as both x and y, so the ring turns about
         // the point (p, p). For example, a conversion of 408 gives a pivot of 204.
         float pivot = BoxedDpConverter.roundToInt(ValueWrapper.toPx(Integer.valueOf(136))) / 2.0F;
         Animation animation = new RotateAnimation(0.0F, 360.0F, pivot, pivot);
         animation.setDuration(3000L);
         // A repeat count of -1 repeats without end, and mode 1 restarts each 3000 ms turn from 0
         // degrees.
         animation.setRepeatCount(-1);
         animation.setRepeatMode(1);
         loadingRing.setAnimation(animation);
         TextView messageView = (TextView)view.findViewById(R.id.message);
         String name = info.nickname;
         String format = messageView.getContext().getString(R.string.transfer_message_format);
         // The placeholder is searched for in the unformatted template, so the start index is
         // valid in the formatted text only because the template's text before the placeholder is
         // copied unchanged.
         int start = StringSearchKt.indexOf(format, "%1$s", 0, false, 6);
         String text = String.format(format, Arrays.copyOf(new Object[]{name}, 1));
         int end = name.length() + start;
         int highlightColor = ContextCompatUtils.getColor(messageView.getContext(), R.color.highlight_text);
         SpannableString spannable = new SpannableString(text);
         // Highlight the inserted name inside the formatted message
         if(start >= 0 && end <= text.length()) {
            spannable.setSpan(new TuxFontStyleSpan((byte)0), start, end, 17);
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, 17);
         }

         messageView.setText(spannable);
         view.findViewById(R.id.action_button).setOnClickListener(NearbyClickListener.INSTANCE);
      }
   }
}
