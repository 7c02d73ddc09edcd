package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.repost.api.RepostApi;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A second table of lazy initializers by number, laid out as StringTable.
 * invoke() runs the body of the index the caller passed; an index with no body yields null. A
 * setting with no source in the tree gives the plain default its reader expects (false, 0, empty),
 * read through SettingsManager where the holder names its key. The factory names are the call
 * forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StringTable2<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R>, Runnable {
    public final int index;

    public StringTable2(int index) {
        super(0);
        this.index = index;
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static StringTable2 get(int index) {
        return new StringTable2(index);
    }

    public static <R> StringTable2<R> get$arr$(int index) {
        return new StringTable2<R>(index);
    }

    /** Untyped: the Kotlin callers of this form give no type to infer R from. */
    public static StringTable2 getArr(int index) {
        return new StringTable2(index);
    }

    public static <R> StringTable2<R> getArray(int index) {
        return new StringTable2<R>(index);
    }

    public static <R> StringTable2<R> getEntry(int index) {
        return new StringTable2<R>(index);
    }

    public static <R> StringTable2<R> getItem(int index) {
        return new StringTable2<R>(index);
    }

    public static <R> StringTable2<R> getString(int index) {
        return new StringTable2<R>(index);
    }

    @Override
    public R invoke() {
        return (R) compute();
    }

    @Override
    public void run() {
        invoke();
    }

    private Object compute() {
        switch (index) {
            case 6:
                return new PopupLogger2();
            case 15:
            case 16:
            case 57:
            case 58:
            case 144:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 178:
            case 179:
            case 195:
            case 240:
            case 243:
            case 247:
            case 250:
                return 0;
            case 17:
                return ProfileViewersHolder.DEFAULT_CONFIG;
            case 23:
            case 63:
                return ServiceManager.getInstance().getService(IAccountService.class);
            case 53:
                // Default dismiss callback: nothing to do.
                return Unit.INSTANCE;
            case 59:
                return RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(RepostApi.class);
            case 65:
            case 102:
            case 153:
            case 155:
            case 156:
            case 157:
            case 158:
            case 161:
            case 174:
            case 176:
            case 184:
            case 185:
            case 267:
                return Boolean.FALSE;
            case 66:
                return 0.0F;
            case 67:
                return SettingsManager.getBoolean("use_opt_livesdk_init", false);
            case 80:
                return new PendantManager();
            case 81:
                return new TouchPointManager();
            case 93:
                return new BottomTabManager.LifecycleObserver();
            case 217:
                return new CopyOnWriteArraySet<Object>();
            case 218:
            case 219:
            case 220:
            case 275:
                return new ConcurrentHashMap<Object, Object>();
            case 264:
                return new ArrayList<Object>();
            case 254:
                // ZeroRatingServiceImpl's data source.
                return new ZeroRatingDataSource();
            case 272:
                return ConfigModel.INSTANCE;
            case 274:
                return new DataFreeManager();
            case 276:
                return new CopyOnWriteArrayList<Object>();
            default:
                return null;
        }
    }
}
