package com.ss.android.ugc.aweme.creativetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.CancellationSignal;
import android.os.Environment;
import android.widget.TextView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.creativetool.CreationActivity;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishBroadcastReceiver;
import com.ss.android.ugc.aweme.creativetool.publish.PublishNotifyService;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;
import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;
import com.zhiliaoapp.musically.tg.R;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.feed.ABTestLocalStore;
import app.feed.CachedServiceProvider;
import app.feed.DraftEditor;
import app.feed.MergedDraftQuery;
import app.feed.PublishContextFactory;
import app.feed.PublishManager;
import app.feed.PublishServiceLauncher;
import app.feed.CreativeServices;
import app.feed.FlashModeUtil;
import app.feed.HoverIndicatorView;
import app.feed.MusicSelectionFragment;
import app.feed.MusicServiceHolder;
import app.feed.MusicTrimFragment;
import app.feed.MediaSelectFragment;
import app.feed.RecordPageCreationFragment;
import app.feed.RecordToolbarFragment;
import app.feed.RecyclerListFragment;
import app.feed.ServiceManager;
import app.feed.ToolBarItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The creation tools, each started as the app starts it, the record page's flash button, and an effect
 * handed on in an intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationToolsTest {
    private Activity home;
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        // A device with mounted storage whose user granted the creation permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        home = main.get();
        ShadowLooper.idleMainLooper();
    }

    /** The app keeps its activity stack in statics: each test's activities end with it. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the activity the last navigator call asked for. */
    private Activity startNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
        started.add(0, controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Lets the work the app hands to its background pools come back to the main thread. */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity the intent names, or the one the system resolves its action to. */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's media store: one video, the file given, in DCIM. */
    public static class MediaStoreOfOneVideo extends ContentProvider {
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String limit = queryArgs == null ? null : queryArgs.getString("android:query-arg-sql-limit");
            boolean firstPage = limit == null || limit.trim().endsWith("offset 0");
            if (uri.toString().contains("video") && firstPage) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = 8L; break;
                        case "_display_name": row[i] = video.getName(); break;
                        case "mime_type": row[i] = "video/mp4"; break;
                        case "_size": row[i] = video.length(); break;
                        case "duration": row[i] = 1400L; break;
                        case "width": case "height": row[i] = 64; break;
                        case "resolution": row[i] = "64x64"; break;
                        case "relative_path": row[i] = "DCIM/"; break;
                        case "_data": row[i] = video.getPath(); break;
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(video, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The Create tab tapped: the record page. */
    private FragmentActivity startRecordPage() {
        BottomTabManager.getTabView("CREATION").performClick();
        ShadowLooper.idleMainLooper();
        return (FragmentActivity) startNext(home);
    }

    /** The record page's gallery, on a device whose media store holds one video, clip.mp4, of these bytes. */
    private FragmentActivity openGallery(byte[] video) throws IOException {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        MediaStoreOfOneVideo.video = new File(dcim, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(MediaStoreOfOneVideo.video)) {
            out.write(video);
        }
        Robolectric.setupContentProvider(MediaStoreOfOneVideo.class, "media");
        FragmentActivity creation = startRecordPage();

        // The record page's upload button opens the gallery.
        creation.findViewById(R.id.bq0).performClick();
        settle();
        return pageHost(creation);
    }

    /**
     * The activity showing the creation page just opened: it opens inside the creation activity the app's
     * activity stack names, else in a new one (the stack stand-in follows the first application of a JVM only).
     */
    private FragmentActivity pageHost(FragmentActivity from) {
        return (FragmentActivity) (Shadows.shadowOf(from).peekNextStartedActivity() == null ? from : startNext(from));
    }

    /** An ISO media box: its size, its type, then the fields (int, short, four-letter string, bytes or boxes). */
    private static byte[] box(String type, Object... fields) {
        ByteBuffer body = ByteBuffer.allocate(1024);
        for (Object field : fields) {
            if (field instanceof Integer) {
                body.putInt((Integer) field);
            } else if (field instanceof Short) {
                body.putShort((Short) field);
            } else {
                body.put(field instanceof String ? ((String) field).getBytes() : (byte[]) field);
            }
        }
        return ByteBuffer.allocate(8 + body.position()).putInt(8 + body.position()).put(type.getBytes())
                .put(body.array(), 0, body.position()).array();
    }

    /** A minimal MP4: a movie of one 64x48 AVC video track of 30 frames in 1 s (its samples left out). */
    private static byte[] mp4() {
        byte[] avc1 = box("avc1", new byte[6], (short) 1, new byte[16], (short) 64, (short) 48, new byte[50]);
        byte[] stbl = box("stbl", box("stsd", 0, 1, avc1), box("stts", 0, 1, 30, 1));
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 30, 30, 0), box("hdlr", 0, 0, "vide", new byte[13]),
                box("minf", stbl));
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, 1000, new byte[16], 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000,
                64 << 16, 48 << 16);
        byte[] moov = box("moov", box("mvhd", 0, 0, 0, 1000, 1000, new byte[80]), box("trak", tkhd, mdia));
        return ByteBuffer.allocate(16 + moov.length).put(box("ftyp", "isom", 0)).put(moov).array();
    }

    @Test
    public void galleryListsTheDevicesVideo() throws IOException {
        FragmentActivity creation = openGallery(new byte[2048]);

        assertTrue(creation.getSupportFragmentManager().getFragments().get(0) instanceof MediaSelectFragment);
        // The upload button caps the picked clips' summed length at 60 s.
        assertEquals(60000, ((MediaSelectFragment) creation.getSupportFragmentManager().getFragments().get(0))
                .getViewModel().mediaConfig.maxTotalDuration);
        TextView duration = creation.findViewById(R.id.cyq);
        assertEquals("00:01", duration.getText().toString());
        assertTrue(duration.isShown());
    }

    /** Picks the gallery's one video, an MP4, and taps "Next": the editor page it opens. */
    private DraftEditor pickMp4InGallery() throws IOException {
        // The device's media framework, as the import check's decoder probe reads it (the host's knows no
        // file and no codec): its demuxer reads the picked file (the only one it is handed here) as the
        // MP4's AVC track, and its codec list, read anew, has an AVC decoder.
        String path = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4").getPath();
        DataSource.setFileDescriptorTransform((fd, offset) -> path);
        MediaFormat avc = MediaFormat.createVideoFormat("video/avc", 64, 48);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), avc, new byte[0]);
        ShadowMediaCodecList.reset();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.avc.decoder").setCapabilities(
                CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setColorFormats(new int[] {21})
                        .setProfileLevels(new android.media.MediaCodecInfo.CodecProfileLevel[0]).build()).build());
        FragmentActivity gallery = openGallery(mp4());

        ((View) gallery.findViewById(R.id.c7t).getParent()).performClick();
        settle();
        gallery.findViewById(R.id.cz3).performClick();
        settle();
        java.util.List<Fragment> pages = pageHost(gallery).getSupportFragmentManager().getFragments();
        return (DraftEditor) pages.get(pages.size() - 1);
    }

    @Test
    public void galleryPickOfAnMp4OpensTheEditor() throws IOException {
        DraftEditor editor = pickMp4InGallery();

        assertTrue(editor.isResumed() && editor.requireView().findViewById(R.id.bxu).isShown());
        // The editor edits the picked video, whose length the import check read from the MP4 (the media
        // store said 1.4 s).
        VideoSegmentInfo picked = editor.getPublishViewModel().segments.get(0);
        assertEquals("content://media/external/video/media/8", picked.getFilePath());
        assertEquals(1000L, picked.getDuration());
    }

    /** Taps the edit menu's item of that id; the page part then shown under that name. */
    private static Fragment tapTool(DraftEditor editor, int id, String part) {
        Fragment logic = editor.getChildFragmentManager().findFragmentByTag("EditLogic");
        RecyclerListFragment menu = (RecyclerListFragment) logic.getChildFragmentManager().findFragmentByTag("EditEffects");
        java.util.List<ToolBarItemModel> items = menu.itemsLiveData.getValue();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).iconRes == id) {
                menu.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        settle();
        return editor.getChildFragmentManager().findFragmentByTag(part);
    }

    @Test
    public void editorToolsOpen() throws IOException {
        DraftEditor editor = pickMp4InGallery();

        // Once the engine has drawn the first frame the logic panel shows the edit menu; its sound item
        // opens the volume panel.
        assertTrue(editor.getChildFragmentManager().findFragmentByTag("EditLogic").requireView().isShown());
        assertTrue(tapTool(editor, 4, "EditVolume").requireView().isShown());
        // The clip item opens the clip page on the picked video: its length, 1 s as the MP4 gives it.
        View clip = tapTool(editor, 5, "EditClip").requireView();
        TextView length = clip.findViewById(R.id.bs6);
        assertTrue(length.isShown());
        assertEquals("1.0s", length.getText().toString());
    }

    @Test
    public void twoVideosEditedOneAfterTheOtherEachSaveTheirDraft() throws Exception {
        AccountManager.getInstance().setCurrentUser(new Gson().fromJson("{\"uid\":\"me1\",\"nickname\":\"me\"}", User.class));
        AccountManager.loggedIn = true;
        java.util.List<String> creations = new java.util.ArrayList<>();
        for (int video = 0; video < 2; video++) {
            DraftEditor editor = pickMp4InGallery();
            // The edit page's "Next" posts: the edit is saved as a draft first (DraftSaveTask).
            editor.requireView().findViewById(R.id.next_text).performClick();
            settle();
            creations.add(editor.getEditViewModel().editContext.creativeInfo.creationId);
            // Back leaves the editor, the gallery, then the empty record page, which closes the creation.
            Activity creation = editor.requireActivity();
            for (int back = 0; back < 3 && !creation.isFinishing(); back++) {
                creation.onBackPressed();
                settle();
            }
            assertTrue(creation.isFinishing());
        }

        CreativeServices.defaultService.getNavigator().openHome(home);
        FragmentActivity drafts = (FragmentActivity) startNext(home);
        settle();
        AccountManager.loggedIn = false;
        AccountManager.getInstance().setCurrentUser(null);

        // Each creation is a draft of its own holding the picked video, listed on the drafts page.
        assertTrue(!creations.get(0).equals(creations.get(1)));
        for (String creation : creations) {
            DraftContext saved = MergedDraftQuery.queryAllDrafts().stream().filter(d -> d.creativeInfo.creationId.equals(creation)).findFirst().get();
            assertEquals("content://media/external/video/media/8", saved.previewInfo.segments.get(0).getFilePath());
        }
        assertTrue(drafts.findViewById(R.id.c9q).isShown());
    }

    @Test
    public void recordPageShowsCameraAndControls() {
        FragmentActivity creation = startRecordPage();

        Fragment record = creation.getSupportFragmentManager().findFragmentByTag("Record");
        assertTrue(record instanceof RecordPageCreationFragment);
        // The page's timing goes to the record page's tracker.
        assertEquals("creation_record_page", app.feed.CreationPageUtil.buildPageKey(app.feed.CreationPage.Record));
        ViewGroup camera = creation.findViewById(R.id.ckf);
        assertTrue(((ViewGroup) camera.getChildAt(0)).getChildAt(0) instanceof SurfaceView);
        View recordButton = creation.findViewById(R.id.by5);
        assertEquals(View.VISIBLE, recordButton.getVisibility());
        assertTrue(recordButton.getWidth() > 0 && creation.findViewById(R.id.bpw).getWidth() > 0);
        // The page draws (its flash hover indicator included), the record button red over the dark camera.
        View decor = creation.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        recordButton.getLocationInWindow(at);
        int centre = drawn.getPixel(at[0] + recordButton.getWidth() / 2, at[1] + recordButton.getHeight() / 2);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 100);
    }

    @Test
    public void recordPageShowsAgainAfterBeingHidden() {
        FragmentActivity creation = startRecordPage();
        Fragment record = creation.getSupportFragmentManager().findFragmentByTag("Record");

        // Another page covers the record page, then leaves it.
        creation.getSupportFragmentManager().beginTransaction().hide(record).commitNow();
        creation.getSupportFragmentManager().beginTransaction().show(record).commitNow();
        assertTrue(record.isVisible());
    }

    @Test
    public void sharedPictureOpensTheEditor() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shared.png");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Another app shares the picture: the system resolves its SEND to the share activity.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png));
        assertEquals(ToolsSystemShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(send, 0).get(0).activityInfo.name);
        send.setClassName(RuntimeEnvironment.getApplication(), ToolsSystemShareActivity.class.getName());
        ActivityController<ToolsSystemShareActivity> share = Robolectric.buildActivity(ToolsSystemShareActivity.class, send).setup();
        started.add(share);
        settle();

        assertTrue(share.get().isFinishing());
        FragmentActivity creation = (FragmentActivity) startNext(share.get());
        DraftEditor editor = (DraftEditor) creation.getSupportFragmentManager().getFragments().get(0);
        assertTrue(creation.findViewById(R.id.bxu).isShown());
        // The editor edits the shared picture.
        assertEquals(png.getPath(), editor.getPublishViewModel().segments.get(0).getFilePath());
    }

    @Test
    public void sharedTextIsRefused() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        send.setClassName(RuntimeEnvironment.getApplication(), ToolsSystemShareActivity.class.getName());
        ActivityController<ToolsSystemShareActivity> share = Robolectric.buildActivity(ToolsSystemShareActivity.class, send).setup();
        started.add(share);
        settle();

        // Nothing to import: the share page closes two seconds later without opening the editor.
        assertTrue(!share.get().isFinishing());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(share.get().isFinishing());
        assertEquals(null, Shadows.shadowOf(share.get()).getNextStartedActivity());
    }

    /** A WAV of the given seconds: 8 kHz mono 16-bit samples of a tone. */
    private static File writeWav(File file, int seconds) throws IOException {
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(i * 0.3) * 8000));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file;
    }

    @Test
    public void musicPageOpensAndTrimOpensOnAWav() throws IOException {
        MusicServiceHolder.service.selectMusic((FragmentActivity) home, new MusicLaunchParams(null, 0, null, null, 0), music -> kotlin.Unit.INSTANCE);
        FragmentActivity musicPage = (FragmentActivity) startNext(home);
        assertTrue(musicPage.getSupportFragmentManager().getFragments().get(0) instanceof MusicSelectionFragment);
        assertTrue(musicPage.findViewById(R.id.bq9).getHeight() > 0);

        File wav = writeWav(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "tone.wav"), 3);
        AVMusic music = new AVMusic(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287);
        CreativeServices.defaultService.getNavigator().openMusicTrim(home,
                new MusicTrimConfig(0, new MusicSegmentInfo(wav.getPath(), music, 3000L, null, 0)));
        FragmentActivity trim = (FragmentActivity) startNext(home);

        assertTrue(trim.getSupportFragmentManager().getFragments().get(0) instanceof MusicTrimFragment);
        assertEquals("00:03", ((TextView) trim.findViewById(R.id.ccy)).getText().toString());
        assertTrue(trim.findViewById(R.id.ccq).getWidth() > 0);
    }

    @Test
    public void savedDraftIsListedAndReopens() throws IOException {
        // A draft as the editor's publish path saves it: a title, and the cover frame at the creation's cover path.
        DraftContext bare = new DraftContext();
        String cover = app.feed.CreativeToolFileUtils.getCoverPath(bare.creativeInfo.creationId);
        Bitmap frame = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DraftContext draft = new DraftContext(bare.creativeInfo, bare.baseMobParams, bare.draftInfo, bare.previewInfo,
                new com.ss.android.ugc.aweme.creativetool.cover.CoverInfo(cover, null, null, null, 126), bare.publishSetting,
                new com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo("My first dance", null, null, null, 14),
                null, null, null, null, null, null, null);
        CreativeServices.defaultService.getDraftManager().saveDraft(draft);

        CreativeServices.defaultService.getNavigator().openHome(home);
        FragmentActivity drafts = (FragmentActivity) startNext(home);
        settle();
        View row = (View) drafts.findViewById(R.id.c9q).getParent();
        assertEquals("My first dance", ((TextView) drafts.findViewById(R.id.cy7)).getText().toString());

        // The tap reopens the draft's creation on its publish page: its title, and its cover drawn.
        row.performClick();
        settle();
        FragmentActivity publish = (FragmentActivity) startNext(drafts);
        settle();
        View title = publish.findViewById(R.id.ciw);
        assertEquals("My first dance", ((app.feed.TitleEditText) title).editText.getText().toString());
        View coverView = publish.findViewById(R.id.civ);
        Bitmap drawn = Bitmap.createBitmap(coverView.getWidth(), coverView.getHeight(), Bitmap.Config.ARGB_8888);
        coverView.draw(new android.graphics.Canvas(drawn));
        int centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 100);
    }

    @Test
    public void titleTypedPastItsLimitKeepsTheLimit() {
        // Typing past the title's limit, with blank lines after the cut, leaves the limit's characters.
        app.feed.TitleEditText title = new app.feed.TitleEditText(home, null);
        String limit = new String(new char[title.maxLength]).replace('\0', 'a');
        title.editText.setText(limit);
        title.editText.append("b\n\n");
        assertEquals(limit, title.editText.getText().toString());
    }

    @Test
    public void failedPublishNotifiesWithARetry() {
        // A draft is published while the app is in the background: the publish service follows it.
        PublishServiceConfig config = new PublishServiceConfig(PublishContextFactory.fromDraft(new DraftContext()));
        PublishServiceLauncher.startPublishService(RuntimeEnvironment.getApplication(), config);
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PublishNotifyService.class, service).create().startCommand(0, 1);
        PublishManager.getInstance().publish(config);
        settle();

        // The stand-in engine cannot compile the video, so the publish fails.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification failed = Shadows.shadowOf(notifications).getNotification(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ehv), failed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent retry = Shadows.shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(PublishBroadcastReceiver.class.getName(), retry.getComponent().getClassName());
        assertEquals(false, retry.getBooleanExtra("is_succeed", true));
        assertNotNull(retry.getParcelableExtra("recover_publish_data"));
    }

    @Test
    public void photoPostMusicReplaceOpensTheImageEditor() throws IOException {
        java.util.List<app.feed.CreativeImageData> images = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo" + i + ".png");
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(new app.feed.CreativeImageData(png.getPath(), 64, 48, "image/png"));
        }
        // The music of a photo post is replaced: MusicReplaceManager.openCreativeTool hands its pictures so.
        com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams params =
                new com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams("homepage_hot", "homepage_hot", "", 0L, false);
        app.feed.ToolApiHolder.getApi(true).closeRecorder(home, new app.feed.EditConfig(params, null,
                new com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext("7001", ""), images, 2));
        FragmentActivity creation = pageHost((FragmentActivity) home);
        settle();

        // The ImageEdit page shows the image editor over its photo preview, a page per picture.
        Fragment page = creation.getSupportFragmentManager().findFragmentByTag("ImageEdit");
        View editor = page.getChildFragmentManager().findFragmentByTag("ImageEditLogic").requireView();
        Fragment preview = page.getChildFragmentManager().findFragmentByTag("ImageEditPreview");
        View photo = preview.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(2, preview.getChildFragmentManager().getFragments().size());
        assertTrue(editor.isShown() && editor.getHeight() > 0 && photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
    }

    @Test
    public void newFlashBottomMarginRedrawsTheHoverIndicator() {
        HoverIndicatorView view = new HoverIndicatorView(RuntimeEnvironment.getApplication(), null);
        Shadows.shadowOf(view).clearWasInvalidated();
        view.setFlashBottomMargin(20f);
        assertTrue(Shadows.shadowOf(view).wasInvalidated());
    }

    @Test
    public void torchAndAutoFlashShowDifferentIcons() {
        // Auto flash on, not the multi mode: the flash button cycles off, torch, auto.
        ABTestLocalStore.instance.cache.put("creative_front_flash_auto", 1);
        int[] mode = {FlashModeUtil.FLASH_AUTO_INDEX};
        CameraManager camera = (CameraManager) Proxy.newProxyInstance(CameraManager.class.getClassLoader(),
                new Class[] {CameraManager.class},
                (p, m, a) -> m.getName().equals("getOrientation") ? Integer.valueOf(mode[0]) : null);
        Set<CachedServiceProvider<?>> providers = Collections.singleton((CachedServiceProvider<CameraManager>) () -> camera);
        Set<CachedServiceProvider<?>> previous = ServiceManager.getInstance().serviceCache.put(CameraManager.class, providers);
        try {
            RecordToolbarFragment toolbar = new RecordToolbarFragment();
            int autoIcon = toolbar.getFlashIconRes();
            mode[0] = FlashModeUtil.FLASH_TORCH_INDEX;
            assertNotEquals(autoIcon, toolbar.getFlashIconRes());
        } finally {
            ABTestLocalStore.instance.cache.put("creative_front_flash_auto", 0);
            if (previous == null) {
                ServiceManager.getInstance().serviceCache.remove(CameraManager.class);
            } else {
                ServiceManager.getInstance().serviceCache.put(CameraManager.class, previous);
            }
        }
    }

    @Test
    public void effectKeepsItsNameInAnIntent() {
        AVEffect effect = new AVEffect("e1", "record");
        effect.name = "My glow";
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("effect", effect).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        back.setExtrasClassLoader(AVEffect.class.getClassLoader());
        AVEffect read = back.getParcelableExtra("effect");
        assertEquals("e1", read.effectId);
        assertEquals("record", read.triggeredPage);
        assertEquals("My glow", read.name);
    }
}
