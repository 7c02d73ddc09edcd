/*
 * Slides image holder for photo-mode items: it loads a cover image into photoView and tracks
 * whether the page has become ready. Two lazy values built from the page arguments supply a
 * SlidesLoader, which receives image load params, and a SizeListener, which is told the page size.
 * notifyPageReady acts once per binding. The first call reports the size, hides the image views
 * and sets loaded, which isContentReady returns. reset clears that flag and the view's controller,
 * so the next binding can signal readiness again.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams;
import com.zhiliaoapp.musically.tg.R;

public final class PhotoModeHolder extends SlidesImageViewHolder {
   public final ImageLoadCallback cacheListener;
   public final LazyFactoryValue presenter;
   public final LazyFactoryValue pageListener;
   public final CustomViewBase photoView;
   public boolean loaded;

   public PhotoModeHolder(View view, PageArgs page) {
      super(view, page);
      this.photoView = view.findViewById(R.id.cpq);
      this.cacheListener = new ImageLoadCallback(this);
      this.presenter = LazyFactory.create(new LazyInitializer(page, 506));
      this.pageListener = LazyFactory.create(new LazyInitializer(page, 507));
   }

   private final SlidesLoader getController() {
      return (SlidesLoader) this.presenter.getValue();
   }

   @Override
   public void reset() {
      super.reset();
      this.loaded = false;
      this.photoView.setController(null);
   }

   @Override
   public void onLoadRequested(SlidesImageLoadParams params) {
      // With no loader available the request is silently dropped.
      SlidesLoader controller = this.getController();
      if (controller != null) {
         controller.appendImageParams(params);
      }
   }

   @Override
   public void onImageLoaded(SlidesImageLoadParams params) {
      SlidesLoader controller = this.getController();
      if (controller != null) {
         controller.setImageParams(params);
      }
   }

   @Override
   public void bindCoverUrl(UrlModel urlModel) {
      // Adds the photo_mode business tag to the URL model before it is loaded.
      UrlParamAppender.appendParam(urlModel, ImageLoader.bizTag, "photo_mode");
      CustomViewBase imageView = this.photoView;
      // Width and height are read now, not when the posted load runs; a view not yet laid out
      // reports 0 for both.
      int width = imageView.getWidth();
      int height = this.photoView.getHeight();
      ImageLoadListener listener = this.cacheListener;
      ImageLoader.runOnMainThread(() -> ImageLoader.loadWithListener(imageView, urlModel, width, height, null, listener, "photo_mode_cache"));
   }

   @Override
   public boolean isContentReady() {
      return this.loaded;
   }

   @Override
   public String getPageType() {
      return DisplayMode.DISPLAY.name();
   }

   public void notifyPageReady(int width, int height) {
      // Later calls are no-ops until reset clears the flag, so the size is reported only once per
      // binding.
      if (!this.loaded) {
         SizeListener listener = (SizeListener) this.pageListener.getValue();
         if (listener != null) {
            listener.setSize(width, height);
         }

         this.hideImageViews();
         this.loaded = true;
      }
   }
}
