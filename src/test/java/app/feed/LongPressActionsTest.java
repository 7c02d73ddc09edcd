package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The long-press options panel on a video page: its entries run their actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongPressActionsTest {
    private final Gson gson = new Gson();

    private Aweme item(String id, String desc, String author, int likes, int comments) {
        return gson.fromJson("{\"aweme_id\":\"" + id + "\",\"desc\":\"" + desc + "\",\"status\":{},"
                + "\"author\":{\"uid\":\"u" + id + "\",\"nickname\":\"" + author + "\",\"unique_id\":\"" + author + "\"},"
                + "\"video\":{\"duration\":15000},\"statistics\":{\"digg_count\":" + likes + ",\"comment_count\":" + comments + "}}", Aweme.class);
    }

    /** Opens //detail?id=... as a link the app routes and hands the page the fetched items, as its data path does. */
    private FeedDetailFragment openDetail(String id) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SchemeRouter.INSTANCE.open(app, "//detail?id=" + id + "&type=duet", null, null));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        FragmentActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        FeedDetailFragment page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedDetailFragment) page = (FeedDetailFragment) f;
        }
        assertNotNull(page);
        List<Aweme> items = new ArrayList<>();
        items.add(item(id, "First clip", "ann", 12, 3));
        items.add(item(id + "1", "Second clip", "bob", 5, 0));
        page.onRefreshResult(items, true);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private View itemView(FeedDetailFragment page, String aid) {
        ViewGroup pager = page.getView().findViewById(R.id.d24);
        for (int i = 0; i < pager.getChildCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) pager.getChildAt(i).getTag(R.id.bzv);
            if (aid.equals(holder.aweme.aid)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for " + aid);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tapOption(FeedDetailFragment page, String aid, String label) {
        BaseViewHolder holder = (BaseViewHolder) itemView(page, aid).getTag(R.id.bzv);
        holder.getComponent(AwemeListener.class).onAweme(holder.aweme);
        ShadowLooper.idleMainLooper();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.cer);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(text(grid.getChildAt(i), R.id.ceu))) grid.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reportOpensTheReportPageOnTheItem() {
        FeedDetailFragment page = openDetail("7101");
        tapOption(page, "7101", "Report");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bytedance.hybrid.spark.page.SparkActivity", intent.getComponent().getClassName());
        Uri report = Uri.parse(Uri.parse(intent.getStringExtra("url")).getQueryParameter("url"));
        assertEquals("/inapp/report/reasons", report.getPath());
        assertEquals("7101", report.getQueryParameter("object_id"));
        assertEquals("u7101", report.getQueryParameter("owner_id"));
    }

    @Test
    public void dataSaverTappedTurnsItOnWhenThePanelCloses() {
        // An earlier test's panel, still open over its page, is closed first.
        if (LongPressDialogState.dialog != null) LongPressDialogState.dialog.dismiss();
        FeedDetailFragment page = openDetail("7102");
        assertFalse(DataSaverManager.isDataSaverMode());
        tapOption(page, "7102", "Data saver");
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(DataSaverManager.isDataSaverMode());
    }
}
