package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public class StatusTextButton extends ActionButton {

  public Integer lastStatus;
  public Integer lastCount;

  public StatusTextButton(Context context, AttributeSet attrs,
                          byte defStyleAttrs) {

    this(context, attrs, '\u0000');
  }

  public StatusTextButton(Context context, AttributeSet attrs) {
    this(context, attrs, (byte) 0);
  }

  public StatusTextButton(Context context, AttributeSet attrs,
                          char defStyleAttrs) {
    super(context, attrs, R.attr.a7t);
    this.setTextBold(true);
    this.setEllipsize(null);
  }

  public HashMap viewCache;

  public final View findViewById3(int id) {
    if (viewCache == null) viewCache = new HashMap();
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final void updateState(int statusType, int num) {
    this.setVisibility(View.VISIBLE);
    boolean updateType =
        lastStatus == null || lastStatus.intValue() != statusType;
    this.lastStatus = statusType;
    boolean updateNum = lastCount == null || lastCount.intValue() != num;
    this.lastCount = num;
    if (updateType) {
      if (statusType == 0) {
        this.setButtonVariant(0);
      } else {
        this.setButtonVariant(2);
      }
    }

    if (updateNum || updateType) {
      if (statusType == 0) {
        this.setText(num == 1 ? this.getResources().getText(R.string.d9i)
            : this.getResources().getText(R.string.d94));
      } else {
        CharSequence statusText;
        switch (statusType) {
          case 1:
          case 2:
            statusText =
                num == 1 ? this.getResources().getText(R.string.d_b)
                    : this.getResources().getText(R.string.d9j);
            break;
          case 3:
          default:
            return;
          case 4:
            statusText = this.getResources().getText(R.string.d9h);
            break;
        }

        this.setText(statusText);
      }
    }
  }
}
