/*
 * Bundles 179 unrelated one-argument callbacks behind one Function1 class. Each instance carries
 * an index, and invoke switches on that index to a static body that receives the instance and the
 * argument. getCached hands out one shared instance per index from a lock-free array, so callers
 * can reuse a callback instead of allocating a new one; bodies 86 and 119 fetch their own nested
 * callbacks this way. The bodies cover UI setup (dialogs, fragment records, animations, view
 * holders), analytics events, SQLite cleanup, deep-link and popup handling, feed auto-scroll state
 * and performance-monitor switches. Most return Unit, some return a value, and an index with no
 * body yields null.
 */
package app.feed;


import Y.ACallableS0S0300000_1;
import Y.ACallableS4S0100000_1;
import Y.ARunnableS2S0100000_1;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.model.SharePlatformModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Many small one-argument functions in one class; the index chooses which body runs.
public class LambdaHandler extends LambdaBase implements Function1 {
    /**
     * Selects the body that invoke runs. It is final, so an instance keeps one behavior for its
     * whole life, and only the values 0 to 178 select a body.
     */
    public final int dispatchIndex;

    /**
     * Holds one slot per index from 0 to 178, matching the 179 switch cases. Slots start null and
     * are filled lazily by getCached. AtomicReferenceArray gives each slot volatile reads and
     * compare-and-set without any lock.
     */
    public static final AtomicReferenceArray cached = new AtomicReferenceArray(179);

    /**
     * Accepts any int, but an index outside 0 to 178 makes invoke return null. getCached reuses
     * one instance per index, whereas this constructor makes a new one on each call.
     */
    public LambdaHandler(int index) {
        // The 1 passed to the base class matches the single parameter that invoke takes.
        super(1);
        this.dispatchIndex = index;
    }

    // Returns the shared instance for the given index, creating it on first use.
    public static LambdaHandler getCached(int index) {
        // An index outside 0 to 178 throws IndexOutOfBoundsException here, before any instance is
        // created.
        LambdaHandler cached = (LambdaHandler) LambdaHandler.cached.get(index);
        if (cached == null) {
            // compareAndSet stores the new instance only if the slot is still null. When two
            // threads race on first use, one store wins and the other thread's instance is simply
            // dropped.
            LambdaHandler.cached.compareAndSet(index, null, new LambdaHandler(index));
            // Reading the slot again, instead of returning the locally built instance, gives every
            // caller the winner of the race, so all callers share exactly one object per index.
            cached = (LambdaHandler) LambdaHandler.cached.get(index);
        }
        return cached;
    }

    @Override
    public final Object invoke(Object param) {
        // Each case forwards this instance and the raw argument to the matching static body.
        // Nothing checks the argument's type here, so a wrong type shows up as a
        // ClassCastException inside that body.
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, param);
            case 1:
                return invoke$1(this, param);
            case 2:
                return invoke$2(this, param);
            case 3:
                return invoke$3(this, param);
            case 4:
                return invoke$4(this, param);
            case 5:
                return invoke$5(this, param);
            case 6:
                return invoke$6(this, param);
            case 7:
                return invoke$7(this, param);
            case 8:
                return invoke$8(this, param);
            case 9:
                return invoke$9(this, param);
            case 10:
                return invoke$10(this, param);
            case 11:
                return invoke$11(this, param);
            case 12:
                return invoke$12(this, param);
            case 13:
                return invoke$13(this, param);
            case 14:
                return invoke$14(this, param);
            case 15:
                return invoke$15(this, param);
            case 16:
                return invoke$16(this, param);
            case 17:
                return invoke$17(this, param);
            case 18:
                return invoke$18(this, param);
            case 19:
                return invoke$19(this, param);
            case 20:
                return invoke$20(this, param);
            case 21:
                return invoke$21(this, param);
            case 22:
                return invoke$22(this, param);
            case 23:
                return invoke$23(this, param);
            case 24:
                return invoke$24(this, param);
            case 25:
                return invoke$25(this, param);
            case 26:
                return invoke$26(this, param);
            case 27:
                return invoke$27(this, param);
            case 28:
                return invoke$28(this, param);
            case 29:
                return invoke$29(this, param);
            case 30:
                return invoke$30(this, param);
            case 31:
                return invoke$31(this, param);
            case 32:
                return invoke$32(this, param);
            case 33:
                return invoke$33(this, param);
            case 34:
                return invoke$34(this, param);
            case 35:
                return invoke$35(this, param);
            case 36:
                return invoke$36(this, param);
            case 37:
                return invoke$37(this, param);
            case 38:
                return invoke$38(this, param);
            case 39:
                return invoke$39(this, param);
            case 40:
                return invoke$40(this, param);
            case 41:
                return invoke$41(this, param);
            case 42:
                return invoke$42(this, param);
            case 43:
                return invoke$43(this, param);
            case 44:
                return invoke$44(this, param);
            case 45:
                return invoke$45(this, param);
            case 46:
                return invoke$46(this, param);
            case 47:
                return invoke$47(this, param);
            case 48:
                return invoke$48(this, param);
            case 49:
                return invoke$49(this, param);
            case 50:
                return invoke$50(this, param);
            case 51:
                return invoke$51(this, param);
            case 52:
                return invoke$52(this, param);
            case 53:
                return invoke$53(this, param);
            case 54:
                return invoke$54(this, param);
            case 55:
                return invoke$55(this, param);
            case 56:
                return invoke$56(this, param);
            case 57:
                return invoke$57(this, param);
            case 58:
                return invoke$58(this, param);
            case 59:
                return invoke$59(this, param);
            case 60:
                return invoke$60(this, param);
            case 61:
                return invoke$61(this, param);
            case 62:
                return invoke$62(this, param);
            case 63:
                return invoke$63(this, param);
            case 64:
                return invoke$64(this, param);
            case 65:
                return invoke$65(this, param);
            case 66:
                return invoke$66(this, param);
            case 67:
                return invoke$67(this, param);
            case 68:
                return invoke$68(this, param);
            case 69:
                return invoke$69(this, param);
            case 70:
                return invoke$70(this, param);
            case 71:
                return invoke$71(this, param);
            case 72:
                return invoke$72(this, param);
            case 73:
                return invoke$73(this, param);
            case 74:
                return invoke$74(this, param);
            case 75:
                return invoke$75(this, param);
            case 76:
                return invoke$76(this, param);
            case 77:
                return invoke$77(this, param);
            case 78:
                return invoke$78(this, param);
            case 79:
                return invoke$79(this, param);
            case 80:
                return invoke$80(this, param);
            case 81:
                return invoke$81(this, param);
            case 82:
                return invoke$82(this, param);
            case 83:
                return invoke$83(this, param);
            case 84:
                return invoke$84(this, param);
            case 85:
                return invoke$85(this, param);
            case 86:
                return invoke$86(this, param);
            case 87:
                return invoke$87(this, param);
            case 88:
                return invoke$88(this, param);
            case 89:
                return invoke$89(this, param);
            case 90:
                return invoke$90(this, param);
            case 91:
                return invoke$91(this, param);
            case 92:
                return invoke$92(this, param);
            case 93:
                return invoke$93(this, param);
            case 94:
                return invoke$94(this, param);
            case 95:
                return invoke$95(this, param);
            case 96:
                return invoke$96(this, param);
            case 97:
                return invoke$97(this, param);
            case 98:
                return invoke$98(this, param);
            case 99:
                return invoke$99(this, param);
            case 100:
                return invoke$100(this, param);
            case 101:
                return invoke$101(this, param);
            case 102:
                return invoke$102(this, param);
            case 103:
                return invoke$103(this, param);
            case 104:
                return invoke$104(this, param);
            case 105:
                return invoke$105(this, param);
            case 106:
                return invoke$106(this, param);
            case 107:
                return invoke$107(this, param);
            case 108:
                return invoke$108(this, param);
            case 109:
                return invoke$109(this, param);
            case 110:
                return invoke$110(this, param);
            case 111:
                return invoke$111(this, param);
            case 112:
                return invoke$112(this, param);
            case 113:
                return invoke$113(this, param);
            case 114:
                return invoke$114(this, param);
            case 115:
                return invoke$115(this, param);
            case 116:
                return invoke$116(this, param);
            case 117:
                return invoke$117(this, param);
            case 118:
                return invoke$118(this, param);
            case 119:
                return invoke$119(this, param);
            case 120:
                return invoke$120(this, param);
            case 121:
                return invoke$121(this, param);
            case 122:
                return invoke$122(this, param);
            case 123:
                return invoke$123(this, param);
            case 124:
                return invoke$124(this, param);
            case 125:
                return invoke$125(this, param);
            case 126:
                return invoke$126(this, param);
            case 127:
                return invoke$127(this, param);
            case 128:
                return invoke$128(this, param);
            case 129:
                return invoke$129(this, param);
            case 130:
                return invoke$130(this, param);
            case 131:
                return invoke$131(this, param);
            case 132:
                return invoke$132(this, param);
            case 133:
                return invoke$133(this, param);
            case 134:
                return invoke$134(this, param);
            case 135:
                return invoke$135(this, param);
            case 136:
                return invoke$136(this, param);
            case 137:
                return invoke$137(this, param);
            case 138:
                return invoke$138(this, param);
            case 139:
                return invoke$139(this, param);
            case 140:
                return invoke$140(this, param);
            case 141:
                return invoke$141(this, param);
            case 142:
                return invoke$142(this, param);
            case 143:
                return invoke$143(this, param);
            case 144:
                return invoke$144(this, param);
            case 145:
                return invoke$145(this, param);
            case 146:
                return invoke$146(this, param);
            case 147:
                return invoke$147(this, param);
            case 148:
                return invoke$148(this, param);
            case 149:
                return invoke$149(this, param);
            case 150:
                return invoke$150(this, param);
            case 151:
                return invoke$151(this, param);
            case 152:
                return invoke$152(this, param);
            case 153:
                return invoke$153(this, param);
            case 154:
                return invoke$154(this, param);
            case 155:
                return invoke$155(this, param);
            case 156:
                return invoke$156(this, param);
            case 157:
                return invoke$157(this, param);
            case 158:
                return invoke$158(this, param);
            case 159:
                return invoke$159(this, param);
            case 160:
                return invoke$160(this, param);
            case 161:
                return invoke$161(this, param);
            case 162:
                return invoke$162(this, param);
            case 163:
                return invoke$163(this, param);
            case 164:
                return invoke$164(this, param);
            case 165:
                return invoke$165(this, param);
            case 166:
                return invoke$166(this, param);
            case 167:
                return invoke$167(this, param);
            case 168:
                return invoke$168(this, param);
            case 169:
                return invoke$169(this, param);
            case 170:
                return invoke$170(this, param);
            case 171:
                return invoke$171(this, param);
            case 172:
                return invoke$172(this, param);
            case 173:
                return invoke$173(this, param);
            case 174:
                return invoke$174(this, param);
            case 175:
                return invoke$175(this, param);
            case 176:
                return invoke$176(this, param);
            case 177:
                return invoke$177(this, param);
            case 178:
                return invoke$178(this, param);
            default:
                // Reached only by an instance that was built directly with an index outside 0 to
                // 178.
                return null;
        }
    }

    /**
     * Acts as a Boolean predicate. It yields true for any object other than an
     * InputFilter.LengthFilter, and also for null, because instanceof is false for null. A
     * LengthFilter yields false.
     */
    public static final Object invoke$0(LambdaHandler self, Object it) {
        if (!(it instanceof InputFilter.LengthFilter)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the terms-of-use redirect page through the scheme router and ignores its argument.
     * Body 3 does the same thing.
     */
    public static final Object invoke$1(LambdaHandler self, Object it) {
        SchemeRouter.INSTANCE.open(RedirectUrlBuilder.buildRedirectUrl("terms-of-use"));
        return Unit.INSTANCE;
    }

    /**
     * Opens the privacy-policy redirect page and ignores its argument. Body 4 is identical.
     */
    public static final Object invoke$2(LambdaHandler self, Object it) {
        SchemeRouter.INSTANCE.open(RedirectUrlBuilder.buildRedirectUrl("privacy-policy"));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(LambdaHandler self, Object it) {
        SchemeRouter.INSTANCE.open(RedirectUrlBuilder.buildRedirectUrl("terms-of-use"));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(LambdaHandler self, Object it) {
        SchemeRouter.INSTANCE.open(RedirectUrlBuilder.buildRedirectUrl("privacy-policy"));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit, so it works as a no-op callback. Bodies 30, 31, 50,
     * 51, 54, 66, 67, 83, 94, 97, 123, 127, 138, 148, 149, 153, 154 and 168 to 172 have the same
     * empty shape.
     */
    public static final Object invoke$5(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Opens a fixed feedback page through the scheme router. The argument is ignored.
     */
    public static final Object invoke$6(LambdaHandler self, Object it) {
        SchemeRouter.INSTANCE.open("https://www.shortvideo.example/falcon/shortvideo/feedback/main/index.html#/?hide_nav_bar=1&is_lite=1&entrance=login_page_lite");
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the dialog held by the handle. Bodies 44, 45, 48, 49, 59 and 65 repeat this. Any
     * argument that is not a DialogHandle fails the cast.
     */
    public static final Object invoke$7(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Adds the string option cta to the button row and passes null where the other builders pass a
     * callback.
     */
    public static final Object invoke$8(LambdaHandler self, Object it) {
        ((ButtonRowSection) it).addOption(com.zhiliaoapp.musically.tg.R.string.cta, null);
        return Unit.INSTANCE;
    }

    /**
     * Shows a short alert on whichever activity ActivityTracker reports as current. When no
     * activity is tracked, nothing is shown and Unit is still returned. The duration set below is
     * 3000 ms, that is, three seconds.
     */
    public static final Object invoke$9(LambdaHandler self, Object it) {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTextRes(com.zhiliaoapp.musically.tg.R.string.cms);
        builder.useDefaultStyle();
        builder.setDuration(3000L);
        builder.show();
        return Unit.INSTANCE;
    }

    /**
     * Creates a new view holder each time from the parent ViewGroup it is given. Bodies 25 to 29
     * follow the same pattern for other holder types.
     */
    public static final Object invoke$10(LambdaHandler self, Object it) {
        return new AdFirstCommentViewHolder((ViewGroup) it);
    }

    /**
     * Looks up the Aweme in the ad event context and maps it to an Integer: 1 for an ad and 2
     * otherwise. A missing Aweme throws ClassTypeField. Any throwable, checked or not, passes out
     * through sneakyThrow unchanged.
     */
    public static final Object invoke$11(LambdaHandler self, Object it) {
        try {
            Object aweme = ((AdEventContext) it).get(Aweme.class);
            if (aweme == null) {
                throw new ClassTypeField(Aweme.class);
            }
            return ((Aweme) aweme).isAd() ? 1 : 2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the aid of the Aweme found in the ad event context. A missing Aweme throws
     * ClassTypeField, and that exception is caught and rethrown as it is.
     */
    public static final Object invoke$12(LambdaHandler self, Object it) {
        try {
            Object aweme = ((AdEventContext) it).get(Aweme.class);
            if (aweme == null) {
                throw new ClassTypeField(Aweme.class);
            }
            return ((Aweme) aweme).aid;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final Object invoke$13(LambdaHandler self, Object it) {
        return ((AdAwemeProvider) it).getUser();
    }

    public static final Object invoke$14(LambdaHandler self, Object it) {
        ((AdEventBuilder) it).put(AdEventParamKeys.PRIVACY_TYPE, PrivacyType.PRIVACY_ACCOUNT);
        return Unit.INSTANCE;
    }

    /**
     * Sets the primary switch to "0" and the secondary switch to "1". Body 16 and body 17 both set
     * "1"/"1", and body 18 sets "1"/"0", so the four bodies cover three distinct combinations.
     */
    public static final Object invoke$15(LambdaHandler self, Object it) {
        AdEventBuilder builder = (AdEventBuilder) it;
        builder.put(AdEventParamKeys.PRIMARY_SWITCH, "0");
        builder.put(AdEventParamKeys.SECONDARY_SWITCH, "1");
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(LambdaHandler self, Object it) {
        AdEventBuilder builder = (AdEventBuilder) it;
        builder.put(AdEventParamKeys.PRIMARY_SWITCH, "1");
        builder.put(AdEventParamKeys.SECONDARY_SWITCH, "1");
        return Unit.INSTANCE;
    }

    public static final Object invoke$17(LambdaHandler self, Object it) {
        AdEventBuilder builder = (AdEventBuilder) it;
        builder.put(AdEventParamKeys.PRIMARY_SWITCH, "1");
        builder.put(AdEventParamKeys.SECONDARY_SWITCH, "1");
        return Unit.INSTANCE;
    }

    public static final Object invoke$18(LambdaHandler self, Object it) {
        AdEventBuilder builder = (AdEventBuilder) it;
        builder.put(AdEventParamKeys.PRIMARY_SWITCH, "1");
        builder.put(AdEventParamKeys.SECONDARY_SWITCH, "0");
        return Unit.INSTANCE;
    }

    public static final Object invoke$19(LambdaHandler self, Object it) {
        return ((AdAwemeProvider) it).getDataSource();
    }

    /**
     * Fills each listed field of the app config builder with a fixed literal. None of these values
     * is read from the device or from runtime state, so changing any of them means editing this
     * body.
     */
    public static final Object invoke$20(LambdaHandler self, Object it) {
        AppConfigBuilder config = (AppConfigBuilder) it;
        config.appId = 1340;
        config.channel = "shortvideo_lite";
        config.appName = "ShortVideo";
        config.versionCode = 5;
        config.versionName = "36.5.4";
        config.startTime = 360504L;
        config.appSecret = "shortvideo_lite";
        config.deviceId = "";
        config.debuggable = true;
        config.updateChannel = "googleplay";
        config.installId = "alpha/v3650";
        config.region = "2ff78ee45af";
        config.appKey = "2ff78ee_20241029";
        config.buildTime = "1730186169226";
        return Unit.INSTANCE;
    }

    /**
     * Logs the storage-authorization popup click with click_type not_now. Body 113 is the same.
     * LinkedHashMap keeps the parameters in insertion order.
     */
    public static final Object invoke$21(LambdaHandler self, Object it) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("click_type", "not_now");
        AppEventLogger.onEvent("storage_authorization_pop_click", map);
        return Unit.INSTANCE;
    }

    /**
     * Picks between two sets of resources depending on AnimationMode.isEnabled(): R.anim
     * view-animation resources when it is enabled, and R.animator property-animator resources when
     * it is not. All four transition fields are written on both paths.
     */
    public static final Object invoke$22(LambdaHandler self, Object it) {
        AnimationSpec rv = (AnimationSpec) it;
        if (AnimationMode.isEnabled()) {
            rv.enter = com.zhiliaoapp.musically.tg.R.anim.ba;
            rv.exit = com.zhiliaoapp.musically.tg.R.anim.b_;
            rv.popEnter = com.zhiliaoapp.musically.tg.R.anim.b9;
            rv.popExit = com.zhiliaoapp.musically.tg.R.anim.bb;
        } else {
            rv.enter = com.zhiliaoapp.musically.tg.R.animator.k;
            rv.exit = com.zhiliaoapp.musically.tg.R.animator.j;
            rv.popEnter = com.zhiliaoapp.musically.tg.R.animator.i;
            rv.popExit = com.zhiliaoapp.musically.tg.R.animator.l;
        }
        return Unit.INSTANCE;
    }

    /**
     * Works the same way as body 22 but with other resources. On both paths exit and popEnter
     * receive the same resource.
     */
    public static final Object invoke$23(LambdaHandler self, Object it) {
        AnimationSpec rv = (AnimationSpec) it;
        if (AnimationMode.isEnabled()) {
            rv.enter = com.zhiliaoapp.musically.tg.R.anim.bc;
            rv.exit = com.zhiliaoapp.musically.tg.R.anim.b7;
            rv.popEnter = com.zhiliaoapp.musically.tg.R.anim.b7;
            rv.popExit = com.zhiliaoapp.musically.tg.R.anim.b8;
        } else {
            rv.enter = com.zhiliaoapp.musically.tg.R.animator.m;
            rv.exit = com.zhiliaoapp.musically.tg.R.animator.g;
            rv.popEnter = com.zhiliaoapp.musically.tg.R.animator.g;
            rv.popExit = com.zhiliaoapp.musically.tg.R.animator.h;
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies two cached ConstantArrayLookup entries to the view model, one after the other.
     * Bodies 56, 88, 139, 167 and 173 do the same with other entries.
     */
    public static final Object invoke$24(LambdaHandler self, Object it) {
        ProcessorViewModel vm = (ProcessorViewModel) it;
        vm.config(ConstantArrayLookup.getCached(193));
        vm.config(ConstantArrayLookup.getCached(194));
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(LambdaHandler self, Object it) {
        return new LikeViewHolder((ViewGroup) it);
    }

    public static final Object invoke$26(LambdaHandler self, Object it) {
        return new CommentViewHolder((ViewGroup) it);
    }

    public static final Object invoke$27(LambdaHandler self, Object it) {
        return new MentionTimeViewHolder((ViewGroup) it);
    }

    public static final Object invoke$28(LambdaHandler self, Object it) {
        return new ActionViewHolder((ViewGroup) it);
    }

    public static final Object invoke$29(LambdaHandler self, Object it) {
        return new RecFeedBlankViewHolder((ViewGroup) it);
    }

    public static final Object invoke$30(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$31(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds a CommentItem with a filtered list. The new list starts with one DefaultEventKey
     * and then gets each sub item whose excluded flag is false, in their original order. For
     * example, sub items [a excluded, b, c excluded] give [DefaultEventKey, b]. The other four
     * fields are passed through to CommentItem.of, and the input's own sub item list is not
     * modified here.
     */
    public static final Object invoke$32(LambdaHandler self, Object it) {
        CommentItem f1 = (CommentItem) it;
        Iterable spans = f1.subItems;
        List eventInfo = MutableListUtils.asList(Arrays.copyOf(new CommentStatusBase[]{new DefaultEventKey()}, 1));
        for (AbstractBaseRecord y : (Iterable<AbstractBaseRecord>) spans) {
            if (!y.excluded) {
                eventInfo.add(y);
            }
        }
        return CommentItem.of(f1.comment, f1.digg, f1.textContent, f1.extra, eventInfo);
    }

    /**
     * Predicate that is true when the entry's key is null or has length zero. Any non-empty key,
     * even one made only of spaces, gives false.
     */
    public static final Object invoke$33(LambdaHandler self, Object it) {
        CharSequence key = (CharSequence) ((Map.Entry) it).getKey();
        return Boolean.valueOf(key == null || key.length() == 0);
    }

    /**
     * Predicate that is true when the entry's value is a null or empty collection.
     */
    public static final Object invoke$34(LambdaHandler self, Object it) {
        Collection value = (Collection) ((Map.Entry) it).getValue();
        return Boolean.valueOf(value == null || value.isEmpty());
    }

    /**
     * Turns a map entry into a Pair that holds no nulls. A null key becomes "". The second element
     * is whatever CollectionReadUtils.firstOrNull returns for the list value, and it becomes ""
     * when the list is null or that call returns null.
     */
    public static final Object invoke$35(LambdaHandler self, Object it) {
        Object key;
        Map.Entry entry = (Map.Entry) it;
        if (entry.getKey() == null) {
            key = "";
        } else {
            key = entry.getKey();
        }
        Object first = "";
        List list = (List) entry.getValue();
        if (list != null) {
            Object candidate = CollectionReadUtils.firstOrNull(list);
            if (candidate != null) {
                first = candidate;
            }
        }
        return new Pair(key, first);
    }

    /**
     * Wraps the entry's value in a one-element list. For example, the entry k to v gives Pair(k,
     * [v]). A null value yields a list that contains null.
     */
    public static final Object invoke$36(LambdaHandler self, Object it) {
        Map.Entry entry = (Map.Entry) it;
        return new Pair(entry.getKey(), Collections.singletonList(entry.getValue()));
    }

    /**
     * Returns the same constant string whatever the argument is. Body 38 does the same with "1".
     */
    public static final Object invoke$37(LambdaHandler self, Object it) {
        return "event_v3";
    }

    public static final Object invoke$38(LambdaHandler self, Object it) {
        return "1";
    }

    /**
     * Resolves the network type name from the application context that AppEnvironmentHolder
     * stores, and ignores the argument.
     */
    public static final Object invoke$39(LambdaHandler self, Object it) {
        return NetworkTypeResolver.getTypeName(NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application));
    }

    /**
     * Boolean predicate that tests whether the argument is an ExtraDataField. It yields false for
     * null.
     */
    public static final Object invoke$40(LambdaHandler self, Object it) {
        return it instanceof ExtraDataField;
    }

    /**
     * Builds a spacer holder around a fresh Space created with the given view's context. Only the
     * context is taken from the view.
     */
    public static final Object invoke$41(LambdaHandler self, Object it) {
        Context context = ((View) it).getContext();
        return new SpacerViewHolder(new Space(context));
    }

    /**
     * Reports the public-notice cancel click with the current user id and the region code. The
     * event receives the params map collected in EventParams.
     */
    public static final Object invoke$42(LambdaHandler self, Object it) {
        EventParams y = new EventParams();
        y.put("user_id", PrivacyPolicyHelper.getAccountService().getCurUserId());
        y.put("region_code", RegionHelper.getRegionCode());
        y.put("click_type", "cancel");
        AppEventLogger.onEvent("click_public_notice", y.params);
        return Unit.INSTANCE;
    }

    /**
     * The argument is unboxed as a Boolean, so null would throw. On true the reply-music registry
     * is registered again with true; on false it is unregistered from the channel job scheduler.
     */
    public static final Object invoke$43(LambdaHandler self, Object it) {
        if (((Boolean) it).booleanValue()) {
            CreativeToolLog.debug("reconnet register ReplaceMusicRespWS because login");
            ReplaceMusicRegistry.register(true);
        } else {
            ChannelJobScheduler.INSTANCE.unregister(ReplaceMusicRegistry.getRegistry());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$44(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Object invoke$45(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Writes only popExit, choosing an R.anim or an R.animator resource by animation mode. The
     * other transition fields stay as the caller left them.
     */
    public static final Object invoke$46(LambdaHandler self, Object it) {
        ((AnimationSpec) it).popExit = AnimationMode.isEnabled() ? com.zhiliaoapp.musically.tg.R.anim.b8 : com.zhiliaoapp.musically.tg.R.animator.h;
        return Unit.INSTANCE;
    }

    /**
     * Posts the raw argument to the cache entry named ClipVideoFragment_clickRetake, so whatever
     * listens on that entry receives the argument unchanged.
     */
    public static final Object invoke$47(LambdaHandler self, Object it) {
        ResourceCacheHolder.cache.get("ClipVideoFragment_clickRetake").post(it);
        return Unit.INSTANCE;
    }

    public static final Object invoke$48(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Object invoke$49(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Object invoke$50(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$51(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Pops the current page through the action builder.
     */
    public static final Object invoke$52(LambdaHandler self, Object it) {
        ((ActionBuilder) it).popPage();
        return Unit.INSTANCE;
    }

    /**
     * Sets only enter and exit, using the same mode switch as body 22. popEnter and popExit are
     * left unchanged.
     */
    public static final Object invoke$53(LambdaHandler self, Object it) {
        AnimationSpec rv = (AnimationSpec) it;
        if (AnimationMode.isEnabled()) {
            rv.enter = com.zhiliaoapp.musically.tg.R.anim.bc;
            rv.exit = com.zhiliaoapp.musically.tg.R.anim.b8;
        } else {
            rv.enter = com.zhiliaoapp.musically.tg.R.animator.m;
            rv.exit = com.zhiliaoapp.musically.tg.R.animator.h;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$54(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Adds one fragment record for SimpleFragment, tagged with the Draft page name and placed in
     * container bx2. The record is appended to the end of the panel's list.
     */
    public static final Object invoke$55(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(SimpleFragment.class));
        rs.tag = CreationPageType.Draft.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.bx2;
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    public static final Object invoke$56(LambdaHandler self, Object it) {
        ((ProcessorViewModel) it).config(ConstantArrayLookup.getCached(273));
        return Unit.INSTANCE;
    }

    /**
     * Registers DraftListFragment in the same container as body 55 but under the DraftLogic tag,
     * so the two records are told apart by tag.
     */
    public static final Object invoke$57(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(DraftListFragment.class));
        rs.tag = DraftPart.DraftLogic.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.bx2;
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    /**
     * Shows the EditPreview part by its enum name and passes no callback. Bodies 68, 69, 72, 78,
     * 79 and 91 follow the same pattern for other parts.
     */
    public static final Object invoke$58(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(EditPart.EditPreview.name(), null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$59(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Fills in an existing record rather than creating one: it sets the container and an enum-name
     * tag. Bodies 61, 92, 106, 108 and 109 do the same, and 61 matches 92 while 108 matches 109.
     */
    public static final Object invoke$60(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.bxn;
        rs.tag = EditPart.EditEffects.name();
        return Unit.INSTANCE;
    }

    public static final Object invoke$61(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.bxw;
        rs.tag = EditPart.EditSticker.name();
        return Unit.INSTANCE;
    }

    /**
     * Hides the voice-over edit part. The part is named through the EditPart enum, just as the
     * show calls are.
     */
    public static final Object invoke$62(LambdaHandler self, Object it) {
        ((ActionBuilder) it).hide(EditPart.EditVoiceOver.name());
        return Unit.INSTANCE;
    }

    /**
     * Gives the fragment a new Bundle with enter_from set to video_shoot_page. setArguments
     * replaces any bundle the fragment already had. Body 105 is identical.
     */
    public static final Object invoke$63(LambdaHandler self, Object it) {
        Fragment fragment = (Fragment) it;
        Bundle bundle = new Bundle();
        bundle.putString("enter_from", "video_shoot_page");
        fragment.setArguments(bundle);
        return Unit.INSTANCE;
    }

    /**
     * Adds a TcmFragment record in container cvv. Body 99 adds the same fragment and tag in
     * container ctm.
     */
    public static final Object invoke$64(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(TcmFragment.class));
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.cvv;
        rs.tag = TcmPart.Tcm.name();
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    public static final Object invoke$65(LambdaHandler self, Object it) {
        ((DialogHandle) it).dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Object invoke$66(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$67(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$68(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(CoverEditPart.CoverTitle.name(), null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$69(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(CoverEditPart.CoverFrame.name(), null);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new result state that keeps only coverInfo and pairs it with a fresh CoverState, so
     * any other state in the input is not carried over. Body 71 is identical.
     */
    public static final Object invoke$70(LambdaHandler self, Object it) {
        CoverIndicatorResultState j = (CoverIndicatorResultState) it;
        CoverState state = new CoverState();
        CoverInfo coverInfo = j.coverInfo;
        return new CoverIndicatorResultState(coverInfo, state);
    }

    public static final Object invoke$71(LambdaHandler self, Object it) {
        CoverIndicatorResultState j = (CoverIndicatorResultState) it;
        CoverState state = new CoverState();
        CoverInfo coverInfo = j.coverInfo;
        return new CoverIndicatorResultState(coverInfo, state);
    }

    public static final Object invoke$72(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(PropPanelType.Preview.name(), null);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new preview state whose first property is a fresh StateProperty holding true. The
     * second and third properties are copied from the input.
     */
    public static final Object invoke$73(LambdaHandler self, Object it) {
        CoverPreviewObservableState m = (CoverPreviewObservableState) it;
        return CoverPreviewObservableState.of(new StateProperty<>(true), m.second, m.third);
    }

    /**
     * Sets the button subtitle from string resource eig, resolved through the application context
     * rather than a view context. Body 102 is the same, and bodies 75 and 103 clear the subtitle
     * to null.
     */
    public static final Object invoke$74(LambdaHandler self, Object it) {
        ((ButtonModel) it).setSubtitle(AppEnvironmentHolder.application.getString(com.zhiliaoapp.musically.tg.R.string.eig));
        return Unit.INSTANCE;
    }

    public static final Object invoke$75(LambdaHandler self, Object it) {
        ((ButtonModel) it).setSubtitle(null);
        return Unit.INSTANCE;
    }

    /**
     * Casts the nav item to TextItem, so any other NavItem subtype throws ClassCastException. Body
     * 77 sets the same flag to false.
     */
    public static final Object invoke$76(LambdaHandler self, Object it) {
        ((TextItem) ((NavItem) it)).visible = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$77(LambdaHandler self, Object it) {
        ((TextItem) ((NavItem) it)).visible = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$78(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(PublishPart.PublishCover.name(), null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$79(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(PublishPart.PublishFriends.name(), null);
        return Unit.INSTANCE;
    }

    /**
     * Each call returns a new state object, so no state is shared between callers. Bodies 81 and
     * 82 also create a fresh object on every call.
     */
    public static final Object invoke$80(LambdaHandler self, Object it) {
        return new PublishLogicActionState(new CoverState());
    }

    public static final Object invoke$81(LambdaHandler self, Object it) {
        return new PublisherObservableState(new StateProperty<>(true));
    }

    public static final Object invoke$82(LambdaHandler self, Object it) {
        return new ChallengeRepository();
    }

    public static final Object invoke$83(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Registers five media fragments in this order: title, album, selected thumbnail, list and
     * preview. The album and the list share container c0t, so they are told apart only by their
     * MediaPart tag.
     */
    public static final Object invoke$84(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(ExpandableHeaderFragment.class));
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.c0x;
        rs.tag = MediaPart.MediaTitle.name();
        ru.records.add(rs);
        FragmentRecord rs1 = new FragmentRecord(new ClassRef(MediaAlbumFragment.class));
        rs1.containerId = com.zhiliaoapp.musically.tg.R.id.c0t;
        rs1.tag = MediaPart.MediaAlbum.name();
        ru.records.add(rs1);
        FragmentRecord rs2 = new FragmentRecord(new ClassRef(ChooseMediaFragment.class));
        rs2.containerId = com.zhiliaoapp.musically.tg.R.id.c0u;
        rs2.tag = MediaPart.MediaSelectedThumbnail.name();
        ru.records.add(rs2);
        FragmentRecord rs3 = new FragmentRecord(new ClassRef(MediaPagerFragment.class));
        rs3.containerId = com.zhiliaoapp.musically.tg.R.id.c0t;
        rs3.tag = MediaPart.MediaList.name();
        ru.records.add(rs3);
        FragmentRecord rs4 = new FragmentRecord(new ClassRef(MediaPreviewFragment.class));
        rs4.containerId = com.zhiliaoapp.musically.tg.R.id.c0v;
        rs4.tag = MediaPart.MediaPreview.name();
        ru.records.add(rs4);
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Shows the media preview with the shared no-op callback at index 85, fetched through
     * getCached, so no new callback is allocated.
     */
    public static final Object invoke$86(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(MediaPart.MediaPreview.name(), getCached(85));
        return Unit.INSTANCE;
    }

    /**
     * Adds MusicSelectionFragment in container c10 under the Music page tag.
     */
    public static final Object invoke$87(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(MusicSelectionFragment.class));
        rs.tag = CreationPageType.Music.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.c10;
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    public static final Object invoke$88(LambdaHandler self, Object it) {
        ((ProcessorViewModel) it).config(ConstantArrayLookup.getCached(310));
        return Unit.INSTANCE;
    }

    /**
     * Adds MusicTrimFragment in container c10. Body 90 adds the same fragment and tag in container
     * ccm, so the two differ only in container.
     */
    public static final Object invoke$89(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(MusicTrimFragment.class));
        rs.tag = MusicPart.MUSICTRIM.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.c10;
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    public static final Object invoke$90(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(MusicTrimFragment.class));
        rs.tag = MusicPart.MUSICTRIM.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.ccm;
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    public static final Object invoke$91(LambdaHandler self, Object it) {
        ((ActionBuilder) it).show(EditPart.ImageEditPreview.name(), null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$92(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.bxw;
        rs.tag = EditPart.EditSticker.name();
        return Unit.INSTANCE;
    }

    /**
     * Always returns Boolean false, whatever the argument is.
     */
    public static final Object invoke$93(LambdaHandler self, Object it) {
        return false;
    }

    public static final Object invoke$94(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Registers the tools preview fragment in container btm under the Preview tag, which is the
     * same enum name that body 72 shows.
     */
    public static final Object invoke$95(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(ToolsPreviewFragment.class));
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.btm;
        rs.tag = PropPanelType.Preview.name();
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    /**
     * Logs enter_video_post_page with the params map from the EventParams argument.
     */
    public static final Object invoke$96(LambdaHandler self, Object it) {
        EventRecordLogger.onEvent("enter_video_post_page", ((EventParams) it).params);
        return Unit.INSTANCE;
    }

    public static final Object invoke$97(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Adds the last exit reason reported by PublishStateDispatcher to the event params.
     */
    public static final Object invoke$98(LambdaHandler self, Object it) {
        ((EventParams) it).put("exit_reason", PublishStateDispatcher.getLastExitReason());
        return Unit.INSTANCE;
    }

    public static final Object invoke$99(LambdaHandler self, Object it) {
        PanelList ru = (PanelList) it;
        FragmentRecord rs = new FragmentRecord(new ClassRef(TcmFragment.class));
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.ctm;
        rs.tag = TcmPart.Tcm.name();
        ru.records.add(rs);
        return Unit.INSTANCE;
    }

    /**
     * Logs the upload failure's message. A throwable with no message is concatenated as the text
     * null.
     */
    public static final Object invoke$100(LambdaHandler self, Object it) {
        CreativeToolLog.error("UploadVideoTask", "Upload video task: configParallelSynthesisUpload: errmsg: " + ((Throwable) it).getMessage());
        return Unit.INSTANCE;
    }

    /**
     * Hides the thumbnail and marks it selected. index receives 52 passed through
     * DimenConverter.convert and rounded with MathUtils.round.
     */
    public static final Object invoke$101(LambdaHandler self, Object it) {
        MediaThumbnailViewConfig t = (MediaThumbnailViewConfig) it;
        t.visible = false;
        t.selected = true;
        t.index = MathUtils.round(DimenConverter.convert(52));
        return Unit.INSTANCE;
    }

    public static final Object invoke$102(LambdaHandler self, Object it) {
        ((ButtonModel) it).setSubtitle(AppEnvironmentHolder.application.getString(com.zhiliaoapp.musically.tg.R.string.eig));
        return Unit.INSTANCE;
    }

    public static final Object invoke$103(LambdaHandler self, Object it) {
        ((ButtonModel) it).setSubtitle(null);
        return Unit.INSTANCE;
    }

    /**
     * Makes the view stretch along a LinearLayout. Width -1 is MATCH_PARENT, and a height of 0
     * with weight 1.0 makes the layout share its leftover space by weight. When the params are not
     * LinearLayout.LayoutParams, no weight is set and the height simply stays 0.
     */
    public static final Object invoke$104(LambdaHandler self, Object it) {
        View view = (View) it;
        view.getLayoutParams().width = -1;
        view.getLayoutParams().height = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams params = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
        if (params != null) {
            params.weight = 1.0F;
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$105(LambdaHandler self, Object it) {
        Fragment fragment = (Fragment) it;
        Bundle bundle = new Bundle();
        bundle.putString("enter_from", "video_shoot_page");
        fragment.setArguments(bundle);
        return Unit.INSTANCE;
    }

    public static final Object invoke$106(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.tag = RecordPart.RecordSpeed.name();
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.cr2;
        return Unit.INSTANCE;
    }

    /**
     * Returns the filter item's id, which can serve as a key function over filter models.
     */
    public static final Object invoke$107(LambdaHandler self, Object it) {
        return ((FilterItemModel) it).filterId;
    }

    public static final Object invoke$108(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.ckc;
        rs.tag = RecordPart.ReverseCamera.name();
        return Unit.INSTANCE;
    }

    public static final Object invoke$109(LambdaHandler self, Object it) {
        FragmentRecord rs = (FragmentRecord) it;
        rs.containerId = com.zhiliaoapp.musically.tg.R.id.ckc;
        rs.tag = RecordPart.ReverseCamera.name();
        return Unit.INSTANCE;
    }

    /**
     * Spins the view by -180 degrees over 200 ms. rotationBy is relative, so a view at 0 ends at
     * -180, and a second call takes it to -360. The start action and the end action are separate
     * runnables built with their own indices.
     */
    public static final Object invoke$110(LambdaHandler self, Object it) {
        final View view = (View) it;
        view.animate()
                .rotationBy(-180.0f)
                .setDuration(200L)
                .withStartAction(new ARunnableS2S0100000_1(view, 140))
                .withEndAction(new ARunnableS2S0100000_1(view, 141));
        return Unit.INSTANCE;
    }

    /**
     * Sets the height to -1, which is MATCH_PARENT, and leaves the width untouched.
     */
    public static final Object invoke$111(LambdaHandler self, Object it) {
        ((View) it).getLayoutParams().height = -1;
        return Unit.INSTANCE;
    }

    /**
     * Maps the login event's deep link to a step id through the current listener and stores that
     * id in the listener's session. A link with no mapping, or no listener at all, leaves the
     * session unchanged. In every case the handler, if one exists, is then asked to handle the
     * current link.
     */
    public static final Object invoke$112(LambdaHandler self, Object it) {
        String deepLink = ((LoginEvent) it).value;
        DeepLinkListener l = DeepLinkSession.listener;
        if (l != null) {
            Integer stepId = l.mapping.get(deepLink);
            if (stepId != null) {
                l.session.value = stepId;
            }
        }
        DeepLinkHandler handler = DeepLinkSession.getHandler();
        if (handler != null) {
            handler.handle(DeepLinkSession.currentLink, handler);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$113(LambdaHandler self, Object it) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("click_type", "not_now");
        AppEventLogger.onEvent("storage_authorization_pop_click", map);
        return Unit.INSTANCE;
    }

    /**
     * Logs the cancel choice on the push permission popup, dismisses any dialog that is showing
     * and then clears the static reference. JSONObject.put declares the checked JSONException,
     * which is why the body sits in try and rethrows through sneakyThrow.
     */
    public static final Object invoke$114(LambdaHandler self, Object it) {
        try {
            JSONObject json = new JSONObject();
            json.put("enter_from", PageState.defaultTab);
            json.put("pop_up_type", "normal");
            json.put("action_type", "cancel");
            AppEventLogger.onEvent("click_push_permission_pop_up", json);
            PushGuideDialog dialog = PushPermissionState.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            PushPermissionState.dialog = null;
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reacts only to the show and cancel events; any other popup event passes through without
     * effect. Comparison is by identity, which works for enum constants. On cancel, the dialog
     * reference is cleared before onPopupCancel runs.
     */
    public static final Object invoke$115(LambdaHandler self, Object it) {
        try {
            if (it == PopupEvent.ON_POPUP_SHOW) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("enter_from", PageState.defaultTab);
                jsonObject.put("pop_up_type", "normal");
                AppEventLogger.onEvent("show_push_permission_pop_up", jsonObject);
                PushPermissionLogger.logShow();
            }

            if (it == PopupEvent.ON_POPUP_CANCEL) {
                PushPermissionState.dialog = null;
                PushPermissionState.onPopupCancel();
            }

            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The argument must be a Number, but its value does not change what happens. Registration with
     * true takes place only while PushPermissionState.popupShown is false.
     */
    public static final Object invoke$116(LambdaHandler self, Object it) {
        ((Number) it).intValue();
        if (!PushPermissionState.popupShown) {
            PushPermissionState.register(true);
        }

        return Unit.INSTANCE;
    }

    /**
     * Opens the feedback reply page first and then logs the view. A user with no id is reported
     * with uid "". JSONObject.put can throw the checked JSONException, which sneakyThrow passes
     * out.
     */
    public static final Object invoke$117(LambdaHandler self, Object it) {
        try {
            SchemeRouter.INSTANCE.open(FeedbackUtils.replyPageSchema);
            String uid = AccountManager.getInstance().getCurUserId();
            if (uid == null) {
                uid = "";
            }

            JSONObject json = new JSONObject();
            json.put("enter_method", "cold_start");
            json.put("enter_from", FeedbackUtils.getCurrentPageName());
            json.put("uid", uid);
            AppEventLogger.onEvent("feedback_reply_view", json);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Broadcasts the reply-remind hide event before logging the cancel, using the same uid
     * fallback and the same event fields as body 117.
     */
    public static final Object invoke$118(LambdaHandler self, Object it) {
        try {
            AppEventCenter.getBus().dispatchEvent(new KeyValuePair("feedback_reply_remind_dialog_hide", null));
            String uid = AccountManager.getInstance().getCurUserId();
            if (uid == null) {
                uid = "";
            }

            JSONObject json = new JSONObject();
            json.put("enter_method", "cold_start");
            json.put("enter_from", FeedbackUtils.getCurrentPageName());
            json.put("uid", uid);
            AppEventLogger.onEvent("feedback_reply_cancel", json);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the reply reminder's buttons. The plain option runs body 117, which opens the reply
     * page, and the highlighted option runs body 118, which hides the reminder. Both callbacks are
     * shared cached instances.
     */
    public static final Object invoke$119(LambdaHandler self, Object it) {
        ButtonRowSection builder = (ButtonRowSection) it;
        builder.addOption(com.zhiliaoapp.musically.tg.R.string.eb5, getCached(117));
        builder.addHighlightedOption(com.zhiliaoapp.musically.tg.R.string.eb6, getCached(118));
        return Unit.INSTANCE;
    }

    /**
     * On cancel, hides the recommend popup; on show, records RECOMMEND_FRIENDS as the popup chain
     * state. Other events are ignored.
     */
    public static final Object invoke$120(LambdaHandler self, Object it) {
        if (it == PopupEvent.ON_POPUP_CANCEL) {
            RecommendPopupHelper.hidePopup();
        }

        if (it == PopupEvent.ON_POPUP_SHOW) {
            PopupManager.INSTANCE.setChainState(PopupType.RECOMMEND_FRIENDS);
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns the Aweme's aid. Bodies 141 and 145 are identical, while body 142 adds a fallback
     * for null values.
     */
    public static final Object invoke$121(LambdaHandler self, Object it) {
        return ((Aweme) it).aid;
    }

    /**
     * Hands the follow status to a callable and runs it on the executor from ExecutorProvider, so
     * the work runs there rather than inside this call.
     */
    public static final Object invoke$122(LambdaHandler self, Object it) {
        final FollowStatus status = (FollowStatus) it;
        TaskExecutor.execute(
            new ACallableS4S0100000_1(status, 81),
            ExecutorProvider.get(),
            null
        );
        return Unit.INSTANCE;
    }

    public static final Object invoke$123(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Deletes aweme_read rows older than a cutoff in milliseconds: now minus the config value
     * times 1000. With a config value of 3600 the cutoff is now minus 3,600,000 ms, so rows read
     * more than an hour ago are removed. The cutoff is bound to ? as a string.
     */
    public static final Object invoke$124(LambdaHandler self, Object it) {
        SQLiteDatabase db = (SQLiteDatabase) it;
        db.delete(
            "aweme_read",
            "read_time < ?",
            new String[]{String.valueOf(System.currentTimeMillis() - RelationIntConfigB.getIntValue() * 1000)}
        );
        return Unit.INSTANCE;
    }

    /**
     * Applies the same age rule as body 124, with the same config value, to friends_red_dot_read.
     */
    public static final Object invoke$125(LambdaHandler self, Object it) {
        SQLiteDatabase db = (SQLiteDatabase) it;
        db.delete(
            "friends_red_dot_read",
            "read_time < ?",
            new String[]{String.valueOf(System.currentTimeMillis() - RelationIntConfigB.getIntValue() * 1000)}
        );
        return Unit.INSTANCE;
    }

    /**
     * Passes the string and the count 4 to StringSliceKt.takeLast. Any argument that is not a
     * String fails the cast.
     */
    public static final Object invoke$126(LambdaHandler self, Object it) {
        return StringSliceKt.takeLast((String) it, 4);
    }

    public static final Object invoke$127(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Marks initialization as done and then calls onInitialized on each registered listener.
     */
    public static final Object invoke$128(LambdaHandler self, Object it) {
        // The flag is set before any listener runs, so a check of initialized made from inside a
        // listener already sees true.
        LynxInitListeners.initialized = true;
        // This body does not clear the collection, so calling it again notifies the same listeners
        // again.
        Iterator iterator = LynxInitListeners.listeners.iterator();

        while (iterator.hasNext()) {
            LynxInitListener listener = (LynxInitListener) iterator.next();
            listener.onInitialized();
        }

        return Unit.INSTANCE;
    }

    /**
     * On cancel, drops the showing flag and the dialog reference before clearing the recommend
     * state for the DM permission setting. On show, records the chain state the same way body 120
     * does.
     */
    public static final Object invoke$129(LambdaHandler self, Object it) {
        if (it == PopupEvent.ON_POPUP_CANCEL) {
            RecommendFriendsManager.getCurrentState().popupShowing = false;
            DMPermissionState.popupDialogRef = null;
            RecommendFriendsManager.clearRecommendState(DMPermissionState.dmPermissionSetting);
        }

        if (it == PopupEvent.ON_POPUP_SHOW) {
            PopupManager.INSTANCE.setChainState(PopupType.RECOMMEND_FRIENDS);
        }

        return Unit.INSTANCE;
    }

    /**
     * A null where clause deletes every row, so all four tables are emptied one after another. The
     * result reports a single true value.
     */
    public static final Object invoke$130(LambdaHandler self, Object it) {
        SQLiteDatabase db = (SQLiteDatabase) it;
        db.delete("im_messages", (String) null, (String[]) null);
        db.delete("im_conversations", (String) null, (String[]) null);
        db.delete("im_cursor", (String) null, (String[]) null);
        db.delete("im_config", (String) null, (String[]) null);
        return DbResultFactory.ofList(MutableListUtils.asList(new Boolean[]{true}), null, false);
    }

    /**
     * Recomputes the initial letter and the sort weight of every contact from its display name and
     * writes both back, row by row, matched on uid.
     */
    public static final Object invoke$131(LambdaHandler self, Object it) {
        SQLiteDatabase db = (SQLiteDatabase) it;
        String sql = "SELECT " + UserColumn.COLUMN_UID.key + ", " + UserColumn.COLUMN_NICK_NAME.key + ", " + UserColumn.COLUMN_REMARK_NAME.key + " FROM im_contacts";
        System.currentTimeMillis();
        Cursor cursor = db.rawQuery(sql, (String[]) null);
        if (cursor != null) {
            try {
                Cursor c = (Cursor) cursor;

                while (c.moveToNext()) {
                    String uid = c.getString(c.getColumnIndex(UserColumn.COLUMN_UID.key));
                    String nickName = c.getString(c.getColumnIndex(UserColumn.COLUMN_NICK_NAME.key));
                    String remarkName = c.getString(c.getColumnIndex(UserColumn.COLUMN_REMARK_NAME.key));
                    // The remark name wins over the nickname when it is set.
                    if (remarkName == null || remarkName.length() == 0) {
                        // For example, an empty remark name with the nickname Ann makes Ann the
                        // text used for both derived columns.
                        remarkName = nickName;
                    }

                    String key = LocaleHelper.INSTANCE.translate(remarkName);
                    String sortWeight = LocaleHelper.INSTANCE.translateAlt(remarkName);
                    ContentValues cv = new ContentValues();
                    cv.put(UserColumn.COLUMN_SORT_WEIGHT.key, sortWeight);
                    cv.put(UserColumn.COLUMN_INITIAL_LETTER.key, key);
                    // Updates are issued while the cursor over the same table is still open, with
                    // one update per row read.
                    db.update("im_contacts", cv, UserColumn.COLUMN_UID.key + " = ? ", new String[]{uid});
                }
            } catch (Throwable e) {
                // On failure the cursor is closed together with the throwable, which is then
                // rethrown. On success it is closed with null after the loop, so it is closed on
                // both paths.
                StreamCloser.close(cursor, e);
                throw e;
            }
            StreamCloser.close(cursor, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Opens the terms-of-use redirect page with the current locale's language code appended. It
     * does this only when ClickThrottle.isRapidClick returns false for this view and a 1200 ms
     * window. Bodies 135 and 137 are identical, and 133, 134 and 136 do the same for the privacy
     * policy.
     */
    public static final Object invoke$132(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=terms-of-use&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$133(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=privacy-policy&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$134(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=privacy-policy&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$135(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=terms-of-use&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$136(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=privacy-policy&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$137(LambdaHandler self, Object it) {
        if (!ClickThrottle.isRapidClick((View) it, 1200L)) {
            SchemeRouter.INSTANCE.open("https://www.shortvideo.example/in_app/redirect?projectKey=terms-of-use&hide_nav_bar=0&language=" + LanguageCodes.toLanguageCode(LocaleProvider.current()));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$138(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$139(LambdaHandler self, Object it) {
        ProcessorViewModel vm = (ProcessorViewModel) it;
        vm.config(ConstantArrayLookup.getCached(663));
        return Unit.INSTANCE;
    }

    /**
     * Drives auto-scroll from page lifecycle events. Pause events and start or resume events
     * change AutoScrollManager.state, the stats timer and the scroll timer, and every other status
     * is ignored.
     */
    public static final Object invoke$140(LambdaHandler self, Object it) {
        PageStateWrapper d = (PageStateWrapper) it;
        // A stopped state blocks every transition in this body; neither path below can leave STOP.
        if (AutoScrollManager.state == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
            return Unit.INSTANCE;
        }

        PageStatus it1 = (d.state);
        switch (it1) {
            // On pause, the state, the listeners and the duration stats are paused first. The
            // scroll timer is cancelled only when the current item is live or is an ad. For
            // example, an ordinary non-ad video, or no current Aweme at all, returns early and
            // leaves the timer untouched.
            case STATE_PAUSE: {
                AutoScrollManager.state = AutoScrollState.AUTO_SCROLL_STATE_PAUSE;
                AutoScrollManager.notifyStateChanged(
                    AutoScrollManager.state,
                    LifecycleAction.PAUSE
                );
                PlayDurationTimer vr = AutoScrollManager.getStats();
                if (vr != null) {
                    vr.pause();
                }

                if (!AutoScrollManager.isCurrentLive()) {
                    Aweme aweme = AutoScrollManager.getCurrentAweme();
                    if (aweme == null || !aweme.isAd()) {
                        return Unit.INSTANCE;
                    }
                }

                AutoScrollManager.cancelTimer();
                return Unit.INSTANCE;
            }
            case STATE_START:
            case STATE_RESUME:
                // Start and resume change nothing unless the home page is hot, so a paused state
                // stays paused until then.
                if (!AutoScrollManager.pageStatesService.isHomepageHot()) {
                    return Unit.INSTANCE;
                }

                AutoScrollManager.state = AutoScrollState.AUTO_SCROLL_STATE_START;
                AutoScrollManager.notifyStateChanged(
                    AutoScrollManager.state,
                    LifecycleAction.RESUME
                );
                PlayDurationTimer vr = AutoScrollManager.getStats();
                if (vr != null) {
                    vr.resume();
                }

                // For live content the repeating timer is paused and the next scroll is scheduled
                // again. For other content the timer is left as it was.
                if (AutoScrollManager.isCurrentLive()) {
                    RepeatingTimer timer = AutoScrollManager.timer;
                    if (timer != null) {
                        timer.pause();
                    }

                    AutoScrollManager.INSTANCE.scheduleNextScroll();
                }

                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public static final Object invoke$141(LambdaHandler self, Object it) {
        return ((Aweme) it).aid;
    }

    /**
     * Gives a non-null key for logging. A null Aweme, or an Aweme whose aid is null, yields the
     * literal text NULL.
     */
    public static final Object invoke$142(LambdaHandler self, Object it) {
        Aweme aweme = (Aweme) it;
        if (aweme != null) {
            String aid = aweme.aid;
            if (aid != null) {
                return aid;
            }
        }

        return "NULL";
    }

    /**
     * A holder without an auto-scroll presenter is skipped. Body 144 does the same for photo-mode
     * holders.
     */
    public static final Object invoke$143(LambdaHandler self, Object it) {
        AutoScrollPresenter tw = ((VideoViewHolder) it).autoScrollPresenter;
        if (tw != null) {
            // The feed's layout changed: the button's top margin follows the new offset state.
            tw.updateTopMargin();
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$144(LambdaHandler self, Object it) {
        AutoScrollPresenter tw = ((PhotoModeViewHolder) it).autoScrollPresenter;
        if (tw != null) {
            // The feed's layout changed: the button's top margin follows the new offset state.
            tw.updateTopMargin();
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$145(LambdaHandler self, Object it) {
        return ((Aweme) it).aid;
    }

    /**
     * Formats a pair as key=value. Pair(a, 1) gives a=1, and a null second element gives a=null.
     * The first element must be a String or null.
     */
    public static final Object invoke$146(LambdaHandler self, Object it) {
        Pair node = (Pair) it;
        return (String) node.getFirst() + "=" + node.getSecond();
    }

    /**
     * Unboxes the flag and forwards it to the current feed page's card visibility. When no page is
     * held, the flag is dropped. Body 152 is identical.
     */
    public static final Object invoke$147(LambdaHandler self, Object it) {
        boolean visible = ((Boolean) it).booleanValue();
        AbsFeedFragment presenter = PageHolder.getPage();
        if (presenter != null) {
            presenter.setCardsVisible(visible);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$148(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$149(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * For a marketplace tag or a condition tag, the segment's spans are replaced by the single
     * custom span from its extra. Any other segment is returned unchanged. In both cases the same
     * object comes back, and it is changed in place.
     */
    public static final Object invoke$150(LambdaHandler self, Object it) {
        TextSegment m = (TextSegment) it;
        Object extra = m.extra;
        if (extra instanceof TextExtraStruct && (MentionChecker.isMarketplaceTag((TextExtraStruct) extra) || MentionChecker.isConditionTag((TextExtraStruct) extra))) {
            List spans = m.spans;
            spans.clear();
            spans.add(((TextExtraStruct) extra).customSpan);
        }

        return m;
    }

    /**
     * Expands one level of markup. A container that is not a span element yields its child list
     * from getText, and any other element yields a one-element list containing itself.
     */
    public static final Object invoke$151(LambdaHandler self, Object it) {
        MarkupElement element = (MarkupElement) it;
        return element instanceof ContainerElement && !(element instanceof SpanElement) ? ((ContainerElement) element).getText() : Collections.singletonList(element);
    }

    public static final Object invoke$152(LambdaHandler self, Object it) {
        boolean visible = ((Boolean) it).booleanValue();
        AbsFeedFragment presenter = PageHolder.getPage();
        if (presenter != null) {
            presenter.setCardsVisible(visible);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$153(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$154(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Reports whether sharing to the given platform is enabled, as decided by SharePanelHelper.
     */
    public static final Object invoke$155(LambdaHandler self, Object it) {
        return SharePanelHelper.isPlatformEnabled((SharePlatformModel) it);
    }

    /**
     * A platform is allowed only when SharePanelHelper enables it and its key is not one of the
     * six keys listed below. An enabled model with a null key counts as allowed.
     */
    public static final Object invoke$156(LambdaHandler self, Object it) {
        SharePlatformModel m = (SharePlatformModel) it;
        boolean isEnable;
        if (!SharePanelHelper.isPlatformEnabled(m) || m == null) {
            isEnable = false;
        } else if ((m.key) == null) {
            isEnable = true;
        } else {
            switch (m.key) {
                case Snapchat:
                case Instagram:
                case InstagramStory:
                case WhatsappStatus:
                case Zalo:
                case Email:
                    isEnable = false;
                    break;
                default:
                    isEnable = true;
            }
        }

        return isEnable;
    }

    /**
     * Adds a 500 ms start delay to a 500 ms decelerating run, so the animation ends 1000 ms after
     * it is started.
     */
    public static final Object invoke$157(LambdaHandler self, Object it) {
        ObjectAnimator a = (ObjectAnimator) it;
        a.setStartDelay(500L);
        a.setDuration(500L);
        a.setInterpolator(new DecelerateInterpolator());
        return Unit.INSTANCE;
    }

    /**
     * Returns null rather than Unit when there is no polling config. Otherwise it first removes
     * every pending callback and message on the main handler, because a null token matches all of
     * them, so earlier polls do not pile up. It then either schedules polling while the friends
     * feed is showing or pulls the unread count in the background.
     */
    public static final Object invoke$158(LambdaHandler self, Object it) {
        final PollingLaunchType launchType = (PollingLaunchType) it;
        FriendsTabRepo config = PollingManager.config;
        if (config == null) {
            return null;
        } else {
            PollingManager.mainHandler.removeCallbacksAndMessages(null);
            IHomePageService service = HomePageServiceImpl.getHomePageService(false);
            if (service != null && service.isFriendsFeed()) {
                PollingManager.schedulePolling();
            } else {
                final FriendsTabRepo restConfig = config;
                final FriendsCountCallback callback = new FriendsCountCallback(config, launchType, 7);
                FriendsTabRepo.runIfSocialEnabled("start pull friends unread count " + launchType);
                TaskExecutor.execute(
                    new ACallableS0S0300000_1(restConfig, launchType, callback, 7)
                );
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Completes the login only for a non-null user and tags it with the one-tap login source
     * string. A null user is ignored.
     */
    public static final Object invoke$159(LambdaHandler self, Object it) {
        User user = (User) it;
        if (user != null) {
            LoginUserHelper.completeLogin(user, "google_onetap");
        }

        return Unit.INSTANCE;
    }

    /**
     * Reloads the CPU monitor config and then either starts tracking or tears it down. Monitor
     * threads and the UI handler are released only if tracking had started. Battery sampling is
     * stopped when its tracker is enabled, whether or not tracking had started.
     */
    public static final Object invoke$160(LambdaHandler self, Object it) {
        AppStateTracker.config = (CpuConfig) PerformanceModuleManager.getModule(MonitorType.CPU);
        if (AppStateTracker.isEnabled()) {
            AppStateTracker.refreshTimeout();
            AppStateTracker.start();
        } else {
            MonitorController.stopMonitoring();
            if (AppStateTracker.started) {
                MonitorThreadManager.stopType(MonitorType.CPU);
                MonitorController.uiHandler = null;
                MonitorController.stopMonitoring();
                AppStateTracker.started = false;
            }

            BatteryCurrentMonitor p = AppStateTracker.tracker;
            if (p != null && p.enabled) {
                p.stopSampling();
                p.enabled = false;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Replaces the smooth-monitor config and starts or stops nothing.
     */
    public static final Object invoke$161(LambdaHandler self, Object it) {
        SmoothMonitorSwitchConfig.smoothMonitor = (SmoothConfig) PerformanceModuleManager.getModule(MonitorType.SMOOTH);
        return Unit.INSTANCE;
    }

    /**
     * A null memory config counts as disabled. Disabling removes the pending sampling task before
     * it stops the memory monitor thread type.
     */
    public static final Object invoke$162(LambdaHandler self, Object it) {
        MemoryMonitor.config = (MemoryConfig) PerformanceModuleManager.getModule(MonitorType.MEMORY);
        MemoryConfig memoryConfig = MemoryMonitor.config;
        if (memoryConfig != null && memoryConfig.enabled) {
            MemoryMonitor.ensureSamplingStarted();
        } else {
            Handler handler = MemoryMonitor.samplingHandler;
            if (handler != null) {
                handler.removeCallbacks(MemoryMonitor.samplingTask);
            }

            MonitorThreadManager.stopType(MonitorType.MEMORY);
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns the job's maxCount. Body 165 is identical, and bodies 164 and 166 return the
     * listeners instead.
     */
    public static final Object invoke$163(LambdaHandler self, Object it) {
        return ((DataLoadJob) it).maxCount;
    }

    public static final Object invoke$164(LambdaHandler self, Object it) {
        return ((DataLoadJob) it).listeners;
    }

    public static final Object invoke$165(LambdaHandler self, Object it) {
        return ((DataLoadJob) it).maxCount;
    }

    public static final Object invoke$166(LambdaHandler self, Object it) {
        return ((DataLoadJob) it).listeners;
    }

    public static final Object invoke$167(LambdaHandler self, Object it) {
        ProcessorViewModel vm = (ProcessorViewModel) it;
        vm.config(ConstantArrayLookup.getCached(784));
        vm.config(ConstantArrayLookup.getCached(785));
        return Unit.INSTANCE;
    }

    public static final Object invoke$168(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$169(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$170(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$171(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$172(LambdaHandler self, Object it) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$173(LambdaHandler self, Object it) {
        ProcessorViewModel vm = (ProcessorViewModel) it;
        vm.config(ConstantArrayLookup.getCached(792));
        vm.config(ConstantArrayLookup.getCached(793));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the text in double quotes without escaping. For example, abc becomes "abc", and a null
     * String becomes "null" in quotes.
     */
    public static final Object invoke$174(LambdaHandler self, Object it) {
        return "\"" + ((String) it) + "\"";
    }

    /**
     * Reports the offline-mode guide acknowledgment with action got_it and enter_from
     * offline_mode.
     */
    public static final Object invoke$175(LambdaHandler self, Object it) {
        SheetOption handle = (SheetOption) it;
        Map<String, String> map = new LinkedHashMap<>();
        map.put("action_type", "got_it");
        map.put("enter_from", "offline_mode");
        EventReporter.onEvent("find_offline_video", map);
        // The sheet closes on this choice; the guide flag key is set after the event is reported.
        handle.closeOnSelect = true;
        OfflineAidStore.setFlag("key_is_offline_mode_guide_showed");
        return Unit.INSTANCE;
    }

    /**
     * Marks the item enabled and changes nothing else.
     */
    public static final Object invoke$176(LambdaHandler self, Object it) {
        ((SimpleItem) it).enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Converts the load type with String.valueOf. Body 178 returns the URL instead.
     */
    public static final Object invoke$177(LambdaHandler self, Object it) {
        return String.valueOf(((ImageLoadInfo) it).loadType);
    }

    public static final Object invoke$178(LambdaHandler self, Object it) {
        return ((ImageLoadInfo) it).url;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e), which makes
        // the compiler accept that the path ends, even though this method never returns normally.
        throw (T) thrown;
    }
}
