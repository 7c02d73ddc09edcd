package apiserver;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feed.AwemeListener;
import app.feed.ShareRouter;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Save video in the feed's long-press panel downloads the item's video, served by the API server stand-in, to storage. */
@RunWith(RobolectricTestRunner.class)
public class SaveVideoTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static final byte[] VIDEO = "not really an mp4, the bytes of item 601".getBytes(StandardCharsets.UTF_8);
    private static ApiServer server;

    /** The data file names the item's play and download url, a path under the server to the video file. */
    @BeforeClass
    public static void startServer() throws Exception {
        File file = folder.newFile("v601.mp4");
        Files.write(file.toPath(), VIDEO);
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String url = "\"http://127.0.0.1:" + port + "/media" + file.getAbsolutePath() + "\"";
        File data = folder.newFile("save-video.json");
        Files.write(data.toPath(), ("{\"users\": [{\"uid\": \"21\", \"nickname\": \"Eve\"}], \"items\": [{\"aweme_id\": \"601\","
                + " \"desc\": \"Bread at home\", \"author\": {\"uid\": \"21\"},"
                + " \"aweme_acl\": {\"download_mask_panel\": {\"code\": 0, \"show_type\": 1, \"transcode\": 1}},"
                + " \"video\": {\"duration\": 9000, \"play_addr\": {\"uri\": \"v601\", \"url_list\": [" + url + "]},"
                + " \"download_addr\": {\"uri\": \"v601\", \"url_list\": [" + url + "]}}}]}").getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(data.getPath());
        server.start(port);
        System.setProperty("api.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.host");
    }

    /** Long press on the feed's video page, Save video: the item's video file is written with the server's bytes. */
    @Test
    public void saveVideoWritesTheItemsVideoFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Activity main = Robolectric.buildActivity(mainClass).setup().get();
        ViewGroup pager = main.findViewById(R.id.d24);
        for (int i = 0; i < 400 && pager.getChildCount() < 1; i++) {
            idle(1);
        }
        BaseViewHolder holder = (BaseViewHolder) pager.getChildAt(0).getTag(R.id.bzv);
        holder.getComponent(AwemeListener.class).onAweme(holder.aweme);
        ShadowLooper.idleMainLooper();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.cer);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Save video".equals(((TextView) grid.getChildAt(i).findViewById(R.id.ceu)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 200 && ShareRouter.downloading; i++) {
            idle(1);
        }
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "v601");
        assertArrayEquals(VIDEO, Files.readAllBytes(saved.toPath()));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }
}
