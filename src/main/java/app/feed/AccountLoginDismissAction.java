/*
 * Dismisses the dialog it receives as its first argument, then dispatches result 101 through the
 * AccountManager singleton; the second argument, the clicked button, is read as a number but never
 * used.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountLoginDismissAction extends LambdaBase implements Function2 {
   public AccountLoginDismissAction() {
      super(2);
   }

   @Override
   public final Object invoke(Object dialogParam, Object whichParam) {
      DialogInterface dialog = (DialogInterface)dialogParam;
      ((Number)whichParam).intValue();
      dialog.dismiss();
      AccountManager.getInstance().dispatchResult(101);
      return Unit.INSTANCE;
   }
}
