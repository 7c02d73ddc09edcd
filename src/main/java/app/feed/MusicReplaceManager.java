/*
 * Downloads a post's media into a cache folder and opens the creative tool with it so its music
 * can be replaced. startDownload checks storage, login and a flag. For a photo post it builds one
 * ImageModel per photo and fetches them in turn through downloadImageAt and advanceDownload. For a
 * video post it derives a cache file and downloads it unless the file is already there.
 * openCreativeTool hands the local files to the editor and resets the shared ReplaceViewModel,
 * whose activity and config all steps read. Each download gets a 60-second timeout posted on
 * mainHandler.
 */
package app.feed;

import Y.ACallableS0S1100000_1;
import Y.ARunnableS1S1100000_1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MusicReplaceManager {
    public static final MusicReplaceManager INSTANCE = new MusicReplaceManager();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lazily created ReplaceViewModel returned by getViewModel; it holds the activity, config,
     * downloading flag and stage that every step reads.
     */
    public static final LazyFactoryValue viewModelHolder = LazyFactory.create(StringTable.getArray(350));
    /**
     * Loading dialog of the photo flow; advanceDownload dismisses it once the last image is ready.
     */
    public static ClosableLoadingDialog progressDialog;
    /**
     * currentUrl and currentTask name the image download that MusicReplaceDownloadTimeoutTask cancels. Each
     * downloadImageAt start overwrites them.
     */
    public static String currentUrl;
    public static CancellationToken currentTask;

    /**
     * Cache folder path ending in a separator, so file names are appended directly; set in the
     * static block.
     */
    public static final String musicCacheDir;

    public static ReplaceViewModel getViewModel() {
        return (ReplaceViewModel) viewModelHolder.getValue();
    }

    /**
     * Shows a string resource as a toast on the stored activity, or on the application when no
     * activity is stored; an empty string shows nothing.
     */
    public static void showToast(int resId) {
        Context context = getContext();
        Context toastContext = getContext();

        CharSequence text = toastContext.getString(resId);

        if (text == null || text.length() == 0) {
            return;
        }

        ToastPresenter presenter = new ToastPresenter(context);
        presenter.setText(text);
        presenter.show();
    }

    static {
        StringBuilder sb = new StringBuilder();
        Context context = AppEnvironmentHolder.application;
        // Falls back to the app's files directory when no cache dir is set or the holder is not
        // ready; a files dir of <files> gives musicCacheDir <files>/music_replace/.
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.ready) {
            CacheDirHolder.cacheDir = context.getFilesDir();
        }
        sb.append(CacheDirHolder.cacheDir.toString());
        sb.append(File.separator);
        sb.append("music_replace");
        sb.append(File.separator);
        musicCacheDir = sb.toString();
    }

    /**
     * Downloads list[index], or moves straight to the next index when its file already exists and
     * is not empty; an index past the end returns without action. currentTask and currentUrl are
     * replaced first, so the timeout task and cancelDownload target this image. ResultDialogTask
     * continues the chain when the download completes, bound to currentTask's token.
     */
    private final void downloadImageAt(final MusicReplaceConfig config, final List<ImageModel> list, final int index) {
        int capacity = CollectionSizeHintUtils.capacityFor(list, 10);
        Collection<String> localPaths = new ArrayList<String>(capacity);
        for (ImageModel im : list) {
            localPaths.add(im.localPath);
        }
        if (index >= list.size()) {
            return;
        }
        ImageModel image = list.get(index);
        if (PathFileUtils.isNonEmptyFile(image.localPath)) {
            advanceDownload(index, list, config);
            return;
        }
        currentTask = new CancellationToken();
        currentUrl = image.url;
        TaskExecutor result = DownloadStarter.startDownload(image.url, image.localPath, new ImageDownloadListener());
        result.continueWith(new ResultDialogTask(index, list, config), TaskExecutor.executor, currentTask.getToken());
        // Each image posts its own 60-second timeout using the one shared runnable.
        mainHandler.postDelayed(MusicReplaceDownloadTimeoutTask.INSTANCE, 60000L);
    }

    /**
     * Cancels and removes the download entry for a non-empty url, cancels the token if one is
     * given, and resets the view model in every case, which ends the replace flow.
     */
    public static void cancelDownload(String url, CancellationToken token) {
        if (url != null && url.length() != 0) {
            DownloadTask task = DownloadStarter.tasks.get(url);
            if (task != null) {
                task.cancel();
            }
            DownloadStarter.tasks.remove(url);
        }
        if (token != null) {
            token.cancel();
        }
        getViewModel().reset();
    }

    /**
     * Opens the editor for media already cached. A photo post passes each image's path and size as
     * JPEG data to closeRecorder. A video post passes one segment with the video length to
     * openRecorder. Without a stored activity it only resets. Otherwise it resets after the editor
     * call.
     */
    public static void openCreativeTool(String localPath, List<ImageModel> images, Aweme aweme) {
        Activity currentActivity = getViewModel().getActivity();
        Activity activity = currentActivity;
        if (activity == null) {
            getViewModel().reset();
            return;
        }
        String enterFrom = "";
        MusicReplaceConfig config = getViewModel().config;
        // enterFrom fills both the page source and the enter method; a null config or null
        // enterFrom gives empty strings.
        if (config != null && (enterFrom = config.enterFrom) == null) {
            enterFrom = "";
        }
        String pageSource = enterFrom;
        MusicReplaceConfig config2 = getViewModel().config;
        String enterMethod = "";
        if (config2 != null && (enterMethod = config2.enterFrom) == null) {
            enterMethod = "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        AVBaseMobParams baseParams = new AVBaseMobParams(pageSource, enterMethod, "", currentTimeMillis, false);
        String aweme_id = aweme.aid;
        String str = "";
        Music music = aweme.music;
        if (music != null) {
            String resId = String.valueOf(music.id);
            if (resId != null) {
                str = resId;
            }
        }
        ReplaceMusicContext musicContext = new ReplaceMusicContext(aweme_id, str);
        boolean isPhotoMode = aweme.isPhotoMode();
        if (isPhotoMode) {
            List imageDataList = null;
            if (images != null) {
                imageDataList = new ArrayList();
                for (ImageModel img : images) {
                    String path = img.localPath;
                    int i = img.width;
                    int h = img.height;
                    imageDataList.add(new CreativeImageData(path, i, h, "image/jpeg"));
                }
            }
            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
                EditConfig config4 = new EditConfig(baseParams, (List) null, musicContext, imageDataList, 2);
                api.closeRecorder(activity, config4);
            }
        } else {
            List audioAndVideoSegment = null;
            if (localPath != null) {
                audioAndVideoSegment = new ArrayList();
                Video video = aweme.video;
                // Missing video info gives a duration of 0.
                long duration = video != null ? video.videoLength : 0L;
                audioAndVideoSegment.add(new CreativeVideoSegment(localPath, duration));
            }
            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
                EditConfig config5 = new EditConfig(baseParams, audioAndVideoSegment, musicContext, (List) null, 8);
                api.openRecorder(activity, config5);
            }
        }
        getViewModel().reset();
    }

    /**
     * If index was the last image, opens the editor with the whole list, dismisses the progress
     * dialog and resets; otherwise downloads the next image. Example: with 3 images, index 2 ends
     * the chain and index 0 or 1 downloads index+1.
     */
    public final void advanceDownload(int index, List<ImageModel> list, MusicReplaceConfig config) {
        int next = index + 1;
        if (next >= list.size()) {
            int capacity = CollectionSizeHintUtils.capacityFor(list, 10);
            Collection<String> localPaths = new ArrayList<String>(capacity);
            for (ImageModel im : list) {
                localPaths.add(im.localPath);
            }
            openCreativeTool(null, list, config.aweme);
            Dialog existing = progressDialog;
            if (existing != null) {
                existing.dismiss();
            }
            getViewModel().reset();
        } else {
            downloadImageAt(config, list, next);
        }
    }

    /**
     * Entry point for a replace request. It logs the event on the logger executor first. It then
     * stops with a notice if the tool reports a feature for this post id. It stops silently if a
     * download is running, and with a toast if external storage is missing or holds under 20 MB.
     * It stops silently if the user is logged out, and with a toast if the defaults flag is off.
     * With no account service nothing further happens.
     */
    public final void startDownload(Activity activity, MusicReplaceConfig config) {
        Aweme aweme = config.aweme;
        String behavior = config.enterFrom;
        TaskExecutor.submit(new ACallableS0S1100000_1(aweme, behavior, 27), AppEventLogger.getExecutor(), null);
        CreativeToolApi api = ToolApiHolder.getApi(true);
        if (api != null && api.hasFeature(config.aweme.aid)) {
            ToastBuilder noticeBuilder = new ToastBuilder(activity);
            noticeBuilder.setTextRes(R.string.cux);
            noticeBuilder.show();
            return;
        }
        if (getViewModel().isDownloading) {
            return;
        }
        if (!PathFileUtils.isExternalStorageAvailable()) {
            showToast(R.string.clb);
            return;
        }
        // at least 20 MB of free space is required
        if (PathFileUtils.availableBytes() < 20971520L) {
            showToast(R.string.clb);
            return;
        }
        IAccountService service = AccountManager.getAccountService();
        if (service != null) {
            if (!service.isLoggedIn()) {
                return;
            }
            getContext();
            boolean enabled;
            try {
                // A flag read that throws counts as disabled.
                enabled = ConstantsHolder.DEFAULTS.isEnabled();
            } catch (Exception e) {
                enabled = false;
            }
            if (!enabled) {
                showToast(R.string.dq6);
                return;
            }
            if (config.aweme.isPhotoMode()) {
                PhotoModePost photoInfo = config.aweme.photoModeImageInfo;
                List photoImages = photoInfo != null ? photoInfo.images : null;
                // A photo post without images ends here, before the view model is touched.
                if (photoImages == null || photoImages.isEmpty()) {
                    return;
                }
                // Activity and config are stored before any download so that openCreativeTool and
                // getContext can read them later.
                getViewModel().setActivity(activity);
                getViewModel().setConfig(config);
                List<ImageModel> photoImageList = new ArrayList<>();
                for (Object o : photoImages) {
                    PhotoModeImageUrlModel imageUrl = (PhotoModeImageUrlModel) o;
                    String uri = null;
                    UrlModel urlModel = imageUrl.displayImage;
                    Iterable urlList = urlModel != null ? urlModel.urlList : null;
                    if (urlList != null) {
                        // take the first url that is not a local file
                        Iterator it2 = urlList.iterator();
                        while (it2.hasNext()) {
                            String candidate = (String) it2.next();
                            if (!candidate.startsWith("file")) {
                                uri = candidate;
                                break;
                            }
                        }
                    }

                    // Images with no usable url are skipped; if none remain, the view model is
                    // reset and nothing downloads.
                    if (!TextUtils.isEmpty(uri)) {
                        File file = new File(musicCacheDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // file name is the last path segment without the query string
                        String uri2 = uri;
                        int lastIndex = StringSearchKt.lastIndexOfChar((CharSequence) uri2, File.separatorChar);
                        int questionMarkIndex = StringSearchKt.indexOfChar(uri2, '?', lastIndex, 4);
                        // Example: a url ending in /img/abc.jpeg?x=1 gives fileName abc.jpeg;
                        // without a '?' everything after the last separator is used, and with no
                        // separator the whole url.
                        String fileName = questionMarkIndex != -1 ? uri2.substring(lastIndex + 1, questionMarkIndex) : uri2.substring(lastIndex + 1);

                        String filePath = musicCacheDir + fileName;
                        int w = imageUrl.displayImage != null ? imageUrl.displayImage.width : 0;
                        int h = imageUrl.displayImage != null ? imageUrl.displayImage.height : 0;

                        ImageModel imageModel = new ImageModel(uri, filePath, w, h);

                        photoImageList.add(imageModel);
                    }
                }
                if (photoImageList.isEmpty()) {
                    getViewModel().reset();
                    return;
                }
                // The dialog is created before the first image starts, with ClearCacheRunnable as
                // its callback.
                progressDialog = DialogFactory.createDialogWithCallback(activity, false, VisibilityMode.VISIBLE,
                        new ClearCacheRunnable());
                downloadImageAt(config, photoImageList, 0);
                return;
            }

            Aweme targetAweme = config.aweme;
            String url = AwemePlayUtils.getPlayUrl(targetAweme);

            Video existingVideo = targetAweme != null ? targetAweme.video : null;
            boolean needCookie = existingVideo != null && existingVideo.needSetCookie;

            if (needCookie && url != null && !TextUtils.isEmpty(url) && (!needCookie || !url.startsWith("http://"))) {
                RequestKey key = RequestKey.parse(url);

                if (key != null && key.getParam("ss_is_p_v_ss") == null) {
                    RequestKeyBuilder builder = key.toBuilder();
                    builder.setParam("ss_is_p_v_ss", "1");
                    String newUrl = builder.toString();
                    url = newUrl;
                }
            }

            if (url == null) {
                url = "";
            }
            if (!TextUtils.isEmpty(url)) {
                getViewModel().setActivity(activity);
                getViewModel().setConfig(config);
                String localPath = "";
                Aweme album = targetAweme;

                // The cache name hashes a key: the bitrate's url key, or, when that is empty, the
                // uri plus an optional bytevc1 suffix, T and the bitrate; with no bitrate info it
                // is the uri alone. Example: uri u1, codec flag 1 and bitrate 500000 give
                // u1bytevc1T500000.
                Video video = targetAweme.video;
                VideoUrlModel urlModel = video != null ? video.getPlayAddrH264() : null;
                if (urlModel != null) {
                    VideoQualityInfo qualityInfo = urlModel.hitBitrate;
                    String key2;
                    if (qualityInfo != null) {
                        key2 = qualityInfo.getUrlKey();
                        if (TextUtils.isEmpty(key2)) {
                            String codecSuffix = qualityInfo.isBytevc1() == 1 ? "bytevc1" : "";
                            key2 = urlModel.getUri() + codecSuffix + "T" + qualityInfo.getBitRate();
                        }
                    } else {
                        key2 = urlModel.getUri();
                    }
                    if (key2 != null) {
                        String hashKey = HexUtils.hash(key2);

                        File file = new File(musicCacheDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        localPath = musicCacheDir + hashKey + ".mp4";
                    }
                }
                // Without a cache key the file name is the hash of the play url.
                if (TextUtils.isEmpty(localPath)) {
                    File dir = new File(musicCacheDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    localPath = musicCacheDir + HexUtils.hash(url) + ".mp4";
                }
                // A cached non-empty file opens the editor at once, with no download and no
                // dialog.
                if (PathFileUtils.isNonEmptyFile(localPath)) {
                    openCreativeTool(localPath, null, album);
                    return;
                }
                // The dialog's cancel callback, the download continuation and the 60-second
                // timeout runnable all get this one token, so each of them can cancel the same
                // download.
                CancellationToken cancellationTokenSource = new CancellationToken();
                ClosableLoadingDialog dialog = DialogFactory.createDialogWithCallback(activity, false, VisibilityMode.VISIBLE,
                        new MusicDownloadCancelCallback(url, cancellationTokenSource));
                DownloadStarter.startDownload(url, localPath, new MusicDownloadListener())
                        .continueWith(new DismissingResultTask(dialog, localPath, album), TaskExecutor.executor, cancellationTokenSource.getToken());
                mainHandler.postDelayed(new ARunnableS1S1100000_1(cancellationTokenSource, url, 3), 60000L);
            }
        }
    }

    /**
     * Prefers the activity stored in the view model and falls back to the application context.
     */
    public static Context getContext() {
        Activity activity = getViewModel().getActivity();
        if (activity != null) {
            return activity;
        }
        return AppEnvironmentHolder.application;
    }
}
