/*
 * Holds at most one VideoEditor, built by init through PreviewEditorFactory on a SurfaceView, and
 * forwards playback, duration and frame calls to it. Each forwarding method reads the editor field
 * once into a local and checks it for null, so calls made before a successful init are skipped or
 * give a default value. init must run before any other call has an effect. release tears down the
 * editor but leaves the field set.
 */
package com.ss.android.ugc.aweme.creativetool.integration.editor;

import app.feed.PlayerKitAppContext;
import app.feed.CreativePreviewEditorCreator;
import app.feed.PreviewEditorFactory;
import app.feed.EditorInitResult;
import app.feed.EditorFrameProvider;
import kotlin.jvm.functions.Function3;
import app.feed.EditorFrameExtractor;
import app.feed.FrameIndexConverter;
import app.feed.LevelFilteredLogger;
import app.feed.TaskExecutor;
import app.feed.VideoEditor;
import app.feed.VideoEngineInitializer;

import app.tasks.RunAsyncTask;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.SurfaceView;

import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;

import java.util.Objects;

import kotlin.Unit;

/**
 * Wraps one VideoEditor. Until init succeeds, every call here does nothing or returns 0.
 */
public final class CreativePreviewEditor implements ICreativePreviewEditor {
    /**
     * Set only by a successful init. release does not clear it, so isInitialized still returns
     * true after release.
     */
    public VideoEditor editor;
    public static final Parcelable.Creator<CreativePreviewEditor> CREATOR = new CreativePreviewEditorCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isInitialized() {
        return this.editor != null;
    }

    @Override // com.ss.android.ugc.aweme.creativetool.integration.editor.ICreativeEditor
    public void release() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            videoEditor.release();
        }
    }

    @Override // com.ss.android.ugc.aweme.creativetool.integration.editor.ICreativeEditor
    public int getDuration() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            return videoEditor.getDuration();
        }
        return 0;
    }

    @Override // com.ss.android.ugc.aweme.creativetool.integration.editor.ICreativeEditor
    public void extractFrames(int[] indices, int i, int i2, Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> callback) {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            EditorFrameExtractor.extractFrames(videoEditor, indices, i, i2, callback);
        }
    }

    public final boolean init(SurfaceView surfaceView, IPreviewPageData pageData, boolean z) {
        Application application = PlayerKitAppContext.application;
        // Throws a NullPointerException with an empty message if the application context has not
        // been set. The video engine is initialized with that context before the editor is built.
        Objects.requireNonNull(application, "");
        VideoEngineInitializer.INSTANCE.init(application);
        EditorInitResult create = PreviewEditorFactory.create(surfaceView, pageData, z, null);
        // A nonzero error code or a missing editor counts as failure. The whole result object is
        // logged, and any editor kept from an earlier successful init stays in place.
        if (create.errorCode != 0 || create.editor == null) {
            LevelFilteredLogger.error("CreativePreviewEditor , initScene failed , errorCode : ".concat(String.valueOf(create)));
            return false;
        }
        this.editor = create.editor;
        return true;
    }

    public final void play() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            videoEditor.play();
        }
    }

    public final void pause() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            videoEditor.pause();
        }
    }

    public final void stop() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            videoEditor.stop();
        }
    }

    public final void resume() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            videoEditor.resume();
        }
    }

    public final int getFrameAt(long j, int i) {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            // The index goes through FrameIndexConverter first rather than to the editor as is.
            // The method returns 0 when no editor exists.
            return videoEditor.getFrameAt(j, FrameIndexConverter.convert(i));
        }
        return 0;
    }

    /**
     * Reads single frames of this editor's video as bitmaps (the cover picker, while seeking). Null
     * until init succeeds, like every other call here.
     */
    public final EditorFrameProvider getFrameProvider() {
        VideoEditor videoEditor = this.editor;
        if (videoEditor != null) {
            // Each call builds a new provider that wraps the same editor.
            return new EditorFrameProvider(videoEditor);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the constant 1 is written, so no editor state goes into the parcel.
        parcel.writeInt(1);
    }

    public final void runAsync() {
        // Hands this instance to a RunAsyncTask and queues it on TaskExecutor instead of running
        // the work here.
        TaskExecutor.execute(new RunAsyncTask(this, 47));
    }
}
