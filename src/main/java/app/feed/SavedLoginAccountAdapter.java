package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Account list whose last two rows are always the footer and the empty row, whatever the list
 * holds.
 */
public final class SavedLoginAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public List<AccountListItem> items;
   public final Function1<UserAccountInfo, Unit> onItemClick;
   public final Function2<UserAccountInfo, Integer, Unit> onItemAction;


   public SavedLoginAccountAdapter(List<? extends AccountListItem> items, Function1<? super UserAccountInfo, Unit> onItemClick, Function2<? super UserAccountInfo, ? super Integer, Unit> onItemAction) {
      this.items = (List<AccountListItem>)items;
      this.onItemClick = (Function1<UserAccountInfo, Unit>)onItemClick;
      this.onItemAction = (Function2<UserAccountInfo, Integer, Unit>)onItemAction;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // The row type depends only on position. With 4 items, positions 0 and 1 are accounts, 2 is
      // the footer and 3 is the empty row. With 1 item, position 0 is the empty row. Entries at
      // the two fixed positions are never read as accounts.
      if(position == this.getItemCount() - 1) {
         return 2;
      }
      if(position == this.getItemCount() - 2) {
         return 1;
      }
      return 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof UserItemViewHolder) {
         RecyclerView.ViewHolder itemHolder = (UserItemViewHolder)holder;
         Object item = this.items.get(position);
         // Account rows must hold a non-null UserAccountInfo; otherwise this throws.
         Objects.requireNonNull(item, "");
         UserAccountInfo info = (UserAccountInfo)item;
         View itemView = itemHolder.itemView;
         AvatarImageView avatarView = (AvatarImageView)itemView.findViewById(R.id.c67);
         String avatar = info.avatar;
         // A null avatar is passed to the loader as an empty string.
         ImageLoader.loadUrlDefault(avatarView, avatar != null ? avatar : "");
         ((TextView)itemView.findViewById(R.id.cxb)).setText(info.nickname);
         TextView timeView = (TextView)itemView.findViewById(R.id.cx7);
         String format = itemView.getContext().getResources().getString(R.string.cae);
         Object[] formatArgs = new Object[1];
         long lastLoginTime = info.lastLoginTime;
         // lastLoginTime is compared in seconds, so the current time is converted from
         // milliseconds.
         long now = System.currentTimeMillis() / 1000L;
         String elapsedText;
         // Time since the last login in seconds, minutes, hours, days, then weeks capped at 25
         if(now <= lastLoginTime) {
            // A login time at or after now, such as one produced by clock skew, shows the 25-week
            // cap.
            elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ed0), Arrays.copyOf(new Object[]{Integer.valueOf(25)}, 1));
         } else {
            long seconds = now - lastLoginTime;
            if(seconds < 60L) {
               elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ecy), Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
            } else {
               // Example: 7,200 seconds is 120 minutes, which is shown as 2 hours.
               long minutes = seconds / 60L;
               if(minutes < 60L) {
                  elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ecx), Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
               } else {
                  long hours = minutes / 60L;
                  if(hours < 24L) {
                     elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ecw), Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
                  } else {
                     long days = hours / 24L;
                     if(days < 7L) {
                        elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ecv), Arrays.copyOf(new Object[]{Long.valueOf(days)}, 1));
                     } else {
                        long weeks = days / 7L;
                        // Example: 200 days is 28 weeks, shown as 25.
                        long shownWeeks = weeks > 25L ? 25L : weeks;
                        elapsedText = String.format(AppContextManager.applicationContext.getResources().getString(R.string.ed0), Arrays.copyOf(new Object[]{Long.valueOf(shownWeeks)}, 1));
                     }
                  }
               }
            }
         }

         formatArgs[0] = elapsedText;
         timeView.setText(String.format(format, Arrays.copyOf(formatArgs, 1)));
         // The whole row and the c6f view get separate SharedTwoTargetClickListener instances with different
         // codes.
         itemView.setOnClickListener(new SharedTwoTargetClickListener(itemHolder, info, 29));
         itemView.findViewById(R.id.c6f).setOnClickListener(new SharedTwoTargetClickListener(itemHolder, info, 31));
         return;
      }
      if(holder instanceof FooterViewHolder) {
         holder.itemView.setOnClickListener(PrimaryLoginClickListener.INSTANCE);
         return;
      }
      if(holder instanceof EmptyViewHolder) {
         holder.itemView.setOnClickListener(RecoverAccountClickListener.INSTANCE);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 1 inflates the footer layout, type 2 the empty layout, and any other type an account
      // row.
      if(viewType != 1) {
         if(viewType != 2) {
            View view = LayoutInflater.from(AppContextManager.applicationContext).inflate(R.layout.wd, parent, false);
            return new UserItemViewHolder(this, view);
         }
         View view = LayoutInflater.from(AppContextManager.applicationContext).inflate(R.layout.we, parent, false);
         return new EmptyViewHolder(view);
      }
      View view = LayoutInflater.from(AppContextManager.applicationContext).inflate(R.layout.wa, parent, false);
      return new FooterViewHolder(view);
   }
}
