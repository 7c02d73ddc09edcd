/*
 * A compound view for entering a phone number, made of a country selector that shows a code and a
 * region, plus a number field. The country is set by detectDefaultCountry, by a picked country
 * delivered to onResult, or directly through setCountry, and each of these writes the code and
 * name text views. Getters read those views back, stripping non-digits from the code and trimming
 * the name; getPhoneInfo parses them into numbers and uses 0 for any value that does not parse.
 * Child views are looked up by id and kept in a map.
 */
package app.feed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Regex;

public final class PhoneInputView extends LinearLayout implements AccountResultCallback {
  /**
   * Matches each run of non-digits, so a code shown as "+1 " reads back as "1".
   */
  public static final Regex nonDigitPattern = new Regex(
      "\\D+");
  public static final AccountResult DEFAULT = AccountResult.DEFAULT;

  public HashMap _$_findViewCache;

  public final String getCountryCode() {
    CharSequence text = ((CountryTextView) _$_findCachedView(R.id.bu2)).getText();
    if (text != null) {
      // A code text with no digits at all gives an empty string, which getCountryCodeAsInt turns
      // into 0.
      String replace$default = nonDigitPattern.replace(text, "");
      return replace$default != null ? replace$default : "";
    }
    return "";
  }

  public final String getCountryName() {
    CharSequence text = ((CountryTextView) _$_findCachedView(R.id.bu1)).getText();
    if (text != null) {
      String obj = text.toString();
      if (obj != null) {
        // Surrounding whitespace is removed, and a null text gives an empty string.
        String obj2 = StringSearchKt.trim((CharSequence) obj).toString();
        return obj2 != null ? obj2 : "";
      }
      return "";
    }
    return "";
  }

  public final String getPhoneNumber() {
    return ((InputFieldView) _$_findCachedView(R.id.bu4)).getText();
  }

  public final long getPhoneNumberAsLong() {
    try {
      String phoneNumber = getPhoneNumber();
      // An empty number, one typed with spaces or dashes, or one too long for a long all throw
      // here and become 0, so 0 stands for both no number and an unparseable one.
      return Long.parseLong(phoneNumber);
    } catch (NumberFormatException unused) {
      return 0L;
    }
  }

  public final PhoneInfo getPhoneInfo() {
    // The code and the number fall back to 0 independently of each other.
    return PhoneInfo.of(getCountryName(), getCountryCodeAsInt(), getPhoneNumberAsLong());
  }

  private int getCountryCodeAsInt() {
    try {
      String countryCode = getCountryCode();
      return Integer.parseInt(countryCode);
    } catch (NumberFormatException unused) {
      return 0;
    }
  }

  public final InputFieldView getPhoneInputField() {
    return (InputFieldView) _$_findCachedView(R.id.bu4);
  }

  public final void detectDefaultCountry() {
    // The region is taken from three sources in turn: the SIM country, then the system region from
    // the i18n service, then the default locale. The first non-empty value wins.
    Object systemService = getContext().getSystemService("phone");
    // Throws NullPointerException with an empty message if the telephony service is absent.
    Objects.requireNonNull(systemService, "");
    String simCountryIso = ((TelephonyManager) systemService).getSimCountryIso();
    boolean z = false;
    if (simCountryIso == null || simCountryIso.length() == 0) {
      simCountryIso = I18nManagerServiceImpl.
          createI18nManagerServicebyMonsterPlugin(false).
          getSysRegion();
    }
    if (simCountryIso == null || simCountryIso.length() == 0) {
      simCountryIso = Locale.getDefault().getCountry();
    }
    if (simCountryIso != null && simCountryIso.length() != 0) {
      // The comparison ignores case, so a value like "us" matches "US". The loop does not stop at
      // a match, so if several entries match, the last one applied is kept.
      for (AccountResult country : AccountResult.ALL_COUNTRIES) {
        if (StringReplaceKt.equalsNullable(country.regionCode,
            simCountryIso, true)) {
          setCountry(country);
          z = true;
        }
      }
      // With no matching entry, and likewise when all three sources are empty, the country falls
      // back to DEFAULT.
      if (!z) {
        setCountry(DEFAULT);
      }
      return;
    }
    setCountry(DEFAULT);
  }

  public final EditText getEditText() {
    return ((InputFieldView) _$_findCachedView(R.id.bu4)).
        getEditText();
  }

  public final void setCountry(AccountResult region) {
    String str;
    String str2 = "";
    // A null region or a missing code writes an empty code; the name view is then given the region
    // code, or empty when that is missing.
    if (region == null || (str = region.countryCode) == null) {
      str = str2;
    }
    setCountryCode(str);
    if (region != null) {
      String str3 = region.regionCode;
      if (str3 != null) {
        str2 = str3;
      }
    }
    setCountryName(str2);
  }

  public final void setCountryCode(String code) {
    ((TextView) _$_findCachedView(R.id.bu2)).setText(code);
  }

  public final void setCountryName(String name) {
    ((TextView) _$_findCachedView(R.id.bu1)).setText(name);
  }

  public final void setPhoneNumber(String phoneNumber) {
    ((InputFieldView) _$_findCachedView(R.id.bu4)).
        setText(phoneNumber);
  }

  public PhoneInputView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, (byte) 0);
  }

  public PhoneInputView(Context context, AttributeSet attrSet, byte b) {
    // The byte and char forms only chain to each other; the char constructor does the work with a
    // default style attribute of 0.
    this(context, attrSet, '\0');
  }

  public PhoneInputView(Context context, AttributeSet attrSet, char c) {
    super(context, attrSet, 0);
    Context context2 = context;
    // Inflating first puts the child views in place for the lookups that follow.
    inflate(context, R.layout.x3, this);

    View view = _$_findCachedView(R.id.cgb);

    ViewAlpha.applyAlpha(view, 0.75f);

    // Registers this view so that country choices arrive through onResult.
    CountrySelectListenerRegistry.addListener(this);

    _$_findCachedView(R.id.cgb).setOnClickListener(new
            PhoneCountryClickListener(context2
    ));

    View view2 = _$_findCachedView(R.id.cgb);

    view2.setOnTouchListener(new AlphaTouchListener(0.2f));
  }

  private View _$_findCachedView(int i) {
    // The map is created on the first lookup. A missing id is stored as null, and because a null
    // entry counts as a miss, it is searched again on the next call.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap<>();
    }
    View view = (View) this._$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this._$_findViewCache.put(i, view);
    }

    return view;
  }

  @Override
  public final void onResult(AccountResult info) {
    // A picked country goes through setCountry, so a null result clears both the code and the
    // name.
    setCountry(info);
  }
}
