/*
 * Holds LiveData for the avatar flow and static helpers. saveAsTempJpeg writes a bitmap as a JPEG
 * into the cache directory. uploadImage2 posts a file as a multipart form and commitUser2 submits
 * an avatar URI. deleteFiles removes a file or a content URI. Both network helpers wait on their
 * task and return its result, throw its error, or throw an empty-message Exception when there is
 * neither, passing it through sneakyThrow undeclared.
 */
package app.feed;

import kotlin.io.CloseableKt;

import androidx.lifecycle.MutableLiveData;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;
import com.ss.android.ugc.aweme.profile.model.UploadImageResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Avatar upload state, plus the blocking helpers that save, upload and commit an avatar image.
 */
public final class AvatarUploadViewModel extends ViewModelBase {

    public final MutableLiveData<ResultErrorUtils<Bitmap>> bitmapResult = new MutableLiveData<>();

    /**
     * Set true by the crop click listener just before it queues the cropped bitmap.
     */
    public final ObservableData<Boolean> savedFlag = new ObservableData<>();

    public final MutableLiveData<CommitUserResponse> commitResult = new MutableLiveData<>();

    public final MutableLiveData<LoadedFlagValueHolder<String>> uriResult = new MutableLiveData<>();

    /** The result of loading the chosen avatar image (AvatarHelper.loadBitmap), posted from the loading task. */
    public final SettableLiveData<kotlin.Result<Bitmap>> uploadResult = new SettableLiveData<>();

    public static File saveAsTempJpeg(Bitmap sourceBmp) throws IOException {
        Context cacheContext = AppEnvironmentHolder.application;

        // A non-null cache dir is kept only when marked overridden; otherwise it is refreshed from
        // the application's cache directory on each call.
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.overridden) {
            CacheDirHolder.cacheDir = cacheContext.getCacheDir();
        }

        File tmpFile = File.createTempFile("avatar_temp_", null, CacheDirHolder.cacheDir);
        FileOutputStream stream = new FileOutputStream(tmpFile);

        boolean success;
        try {
            // closeFinally closes the stream on both paths; on the failing path it adds a close
            // failure as suppressed to the compress exception instead of replacing it.
            success = sourceBmp.compress(
                    Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
        }
        CloseableKt.closeFinally(stream, null);

        // When compress reports failure, the partial file is deleted, delete errors are ignored,
        // and null is returned instead of the file.
        if (!success) {
            try {
                tmpFile.delete();
            } catch (Exception ignored) {
            }
        }
        return success ? tmpFile : null;
    }

    /**
     * Tries the file path first and falls back to the content URI only when the file is absent or
     * its delete fails. The three-argument delete of the URI works on all API levels. Errors are
     * caught and not rethrown.
     */
    public static void deleteFiles(String filePath, String uriString) {
        Object result;
        try {
            File fileToDelete;
            if (filePath != null && (fileToDelete = new File(filePath)).exists() && fileToDelete.delete()) {
                result = null;
            } else if (uriString != null) {
                Uri uri = Uri.parse(uriString);
                ContentResolver contentResolver = AppEnvironmentHolder.application.getContentResolver();
                contentResolver.delete(uri, null, null);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // Wrapping the throwable lets ResultErrorUtils.exceptionOrNull hand it back below.
            result = new ErrorWrapper(th);
        }

        Throwable error = ResultErrorUtils.exceptionOrNull(result);
        if (error != null) {
            error.getMessage();
        }
    }

    public static UploadImageResponse uploadImage2(File file) {
        try {
            // The form has a "file" part with the file's name and type image/jpeg and a "source"
            // field of "0", posted to ApiConfig.baseUrl plus /v1/upload/image/.
            RequestBodies fileBody = RequestBodies.create(
                    MediaTypes.parse("image/jpeg"), file);
            MultipartPart filePart = MultipartPart.createFormData(
                    "file", file.getName(), fileBody);
            MultipartPart sourcePart = MultipartPart.createField(
                    "source", "0");

            TaskExecutor<UploadImageResponse> task =
                    ProfileApiHolder.getProfileApi()
                            .uploadImage(ApiConfig.baseUrl + "/v1/upload/image/",
                                    sourcePart, filePart);
            // A result wins; otherwise the task's error is thrown. A null task, or one with
            // neither, falls through to the empty-message Exception.
            if (task != null) {
                task.waitForCompletion();
                UploadImageResponse result = task.getResult();
                if (result != null) return result;
                Exception error = task.getError();
                if (error != null) throw error;
            }
            throw new Exception("");
        } catch (Throwable t) {
            // The caught throwable is rethrown unchanged, checked or not; the outer throw only
            // satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    public static CommitUserResponse commitUser2(String avatarUri) {
        try {
            TaskExecutor<CommitUserResponse> task =
                    ProfileApiHolder.getProfileApi().commitUser(MapUtils.mapOf(
                            new Pair<>("avatar_uri", avatarUri)));
            if (task != null) {
                task.waitForCompletion();
                CommitUserResponse result = task.getResult();
                if (result != null) return result;
                Exception error = task.getError();
                if (error != null) throw error;
            }
            throw new Exception("");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the throwable keeps its real type.
        throw (T) thrown;
    }
}
