/*
 * Runs video holder checks. onResumeCheck and updateFrameTiming maintain the static LaunchState
 * timing counters, and both act only when the feature gate is on and the process is the main one.
 * hookSurfaceTexture uses a reflected field to wrap the Handler stored in the holder's TextureView
 * SurfaceTexture in a ProxyHandler, but only after remote config, device brand and class checks
 * all allow it.
 */
package app.feed;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public final class TextureViewHook implements BannerRenderer {
  public VideoViewHolder holder;

  public TextureViewHook(VideoViewHolder videoViewHolder) {
    this.holder = videoViewHolder;
  }

  @Override
  public final void onResumeCheck() {
    if (!FeatureGate.isFeatureEnabled()) {
      return;
    }
    if (!ProcessChecker.isMainProcess(AppContext.application)) {
      return;
    }
    LaunchState.reset();
  }

  @Override
  public final void hookSurfaceTexture() {
    VideoViewHolder holder = this.holder;
    // The surface view is cached on the holder. When it is unset, it is taken from the container's
    // first child, but only if that child is a TextureView or SurfaceView.
    View view = holder.surfaceView;
    if (view == null) {
      if (holder.contentContainer.getChildCount() > 0) {
        View child = holder.contentContainer.getChildAt(0);
        if (child instanceof TextureView || child instanceof SurfaceView) {
          holder.surfaceView = child;
        }
      }
      view = holder.surfaceView;
    }
    if (!(view instanceof TextureView)) {
      return;
    }
    // Each guard returns early. The handler is replaced only when the flag is on, the threshold is
    // nonzero, the reflected field exists, the lowercased Build.BRAND is not in blockedBrands and
    // the view is not an instance of textureViewClass.
    if (!((Boolean) RemoteConfig.enabledFlag.getValue()).booleanValue()) {
      return;
    }
    if (((Number) RemoteConfig.threshold.getValue()).intValue() == 0) {
      return;
    }
    TextureView textureView = (TextureView) view;
    if (textureView == null) {
      return;
    }
    if (TextureHookConfig.surfaceTextureField == null) {
      return;
    }
    if (CollectionReadUtils.contains((Iterable) TextureHookConfig.blockedBrands, Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.ROOT) : null)) {
      return;
    }
    if (TextureHookConfig.textureViewClass != null) {
      Class cls = TextureHookConfig.textureViewClass;
      if (cls != null && cls.isInstance(textureView)) {
        return;
      }
    }
    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
    if (surfaceTexture == null) {
      return;
    }
    // Replaces the handler stored in the SurfaceTexture with a ProxyHandler wrapping it
    try {
      Field field = TextureHookConfig.surfaceTextureField;
      Object raw = field != null ? field.get(surfaceTexture) : null;
      Handler handler = (Handler) (raw instanceof Handler ? raw : null);
      // An existing ProxyHandler is left alone, so repeated calls never wrap the handler twice.
      // Any Throwable from reflection is caught and ignored, so a failure leaves the field as it
      // was and does not reach the caller.
      if (handler == null || (handler instanceof ProxyHandler)) {
        return;
      }
      ProxyHandler proxy = new ProxyHandler(handler);
      Field field2 = TextureHookConfig.surfaceTextureField;
      if (field2 != null) {
        field2.set(surfaceTexture, proxy);
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public final void updateFrameTiming() {
    if (!FeatureGate.isFeatureEnabled()) {
      return;
    }
    if (!ProcessChecker.isMainProcess(AppContext.application)) {
      return;
    }
    // A zero startTime skips straight to recording the current time. Once started, a gap over 30
    // resets the state and returns without updating startTime. Otherwise, with count at most 5 and
    // time moving forward, a gap of exactly 2 zeroes count, sets started and overwrites
    // currentTime with level, or level + 1 when strictMode is off; any other gap adds one to
    // count. Example: startTime 10, currentTime 12, count 3 and not started gives count 0 and
    // started true, and startTime becomes the overwritten currentTime.
    if (LaunchState.startTime != 0L) {
      if (LaunchState.started) {
        if (SessionState.currentTime - LaunchState.startTime > 30) {
          LaunchState.reset();
        }
        return;
      }
      if (LaunchState.count <= 5 && SessionState.currentTime > LaunchState.startTime) {
        if (SessionState.currentTime - LaunchState.startTime == 2) {
          LaunchState.count = 0;
          if (!LaunchState.started) {
            LaunchState.started = true;
            SessionState.currentTime = LocalTestFeatureFlags.strictMode ? LocalTestFeatureFlags.level : LocalTestFeatureFlags.level + 1;
          }
        } else {
          LaunchState.started = false;
          LaunchState.count++;
        }
      }
    }
    LaunchState.startTime = SessionState.currentTime;
  }
}
