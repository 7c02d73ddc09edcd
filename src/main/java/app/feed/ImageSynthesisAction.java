/*
 * Compiles a photo-mode album into one output file per image and, optionally, watermarked copies,
 * using an editor created for each run. run() creates the editor and finds the album images that
 * lack an existing output file. It gives each of those a new output path, picks a compile type
 * from whether watermark parameters and image infos exist, sizes and prepares the editor, and
 * starts the compile after registering a cancel callback. Results come back through
 * notifyListeners, which tells the watermark listener and the normal listener at most once each.
 * Once both listeners are cleared, it submits the editor's release to TaskExecutor.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageSynthesisAction implements Runnable {
   public boolean isFinished;
   /**
    * One entry per image to compile, pairing its album index with its new output path; cleared and
    * rebuilt by run().
    */
   public List<ImageCompileInfo> imageCompileInfos;
   public PhotoModeCallback waterMarkSynthesisListener;
   public PhotoModeCallback synthesisListener;
   public final PublishContext publishContext;
   /**
    * Number of image infos plus number of watermark infos, computed in run(); 0 until then.
    */
   public int totalCompileSize;
   public long startTime;
   /**
    * Maps sticker index to clip index, taken from the editor init result; each sticker is scaled
    * by the width of its clip's layer.
    */
   public Map<Integer, Integer> stickerClipMap;
   public CompileParams compileParams;
   public int completedCount;
   public final PublishTaskCancelHandle taskQueue;
   /**
    * Set only after the editor initialized; it stays null when init fails, so the release
    * submitted through handleFailed then gets a null reference.
    */
   public AtomicReference<VideoEditor> veEditorRef;
   public WatermarkParam watermarkCompileParams;
   /**
    * Album indexes whose image needs compiling; when a watermark is set and no image needs
    * compiling, it is filled with every index instead.
    */
   public List<Integer> synthesisIndexList;
   /**
    * Attached to the editor in run(); cleared together with both listeners when the editor is
    * released.
    */
   public NativeCallback veEditorListener;
   /**
    * Output paths from the last generation; when this is already set, run() generates none and
    * adds no image compile infos.
    */
   public List<String> filePaths;

   public ImageSynthesisAction(PublishContext publishContext, PublishTaskCancelHandle taskQueue, PhotoModeCallback synthesisListener, PhotoModeCallback waterMarkSynthesisListener) {
      this.publishContext = publishContext;
      this.taskQueue = taskQueue;
      this.synthesisListener = synthesisListener;
      this.waterMarkSynthesisListener = waterMarkSynthesisListener;
      this.imageCompileInfos = new ArrayList<>();
      this.synthesisIndexList = new ArrayList<>();
      // Wraps this action so editor callbacks can reach it; it is attached to the editor only in
      // run().
      this.veEditorListener = new ImageSynthesisHolder(this);
   }

   /**
    * Clears every listener so no later callback is delivered, then submits the release of the
    * editor reference as a task to TaskExecutor.
    */
   private final void destroyVEEditor(AtomicReference<VideoEditor> reference) {
      CreativeToolLog.warn("ImageSynthesisAction, invoke destroy VEEditor..." + this);
      this.synthesisListener = null;
      this.waterMarkSynthesisListener = null;
      this.veEditorListener = null;
      TaskExecutor.submit(new ACallableS2S0200000_1(this, reference, 16));
   }

   /**
    * Reports one failure result to both sides, the watermark side first; notifyListeners submits
    * the editor release once both listeners are null.
    */
   public final void handleFailed(CompileVideoResult result) {
      CreativeToolLog.error("ImageSynthesisAction handleFailed, code=" + result.resultCode + ", extraCode=" + result.duration + ", msg=" + result.outputPath);
      this.notifyListeners(true, true, result);
      this.notifyListeners(false, true, result);
   }

   /**
    * Delivers the result to one side, chosen by isWaterMark, as onFailure or onSuccess depending
    * on isFailed, then nulls that side's listener so it is not called twice. A null listener is
    * skipped but still counts as done. For example, notifying the watermark side first leaves only
    * synthesisListener set; the later non-watermark call clears it and triggers the release below.
    */
   public final void notifyListeners(boolean isWaterMark, boolean isFailed, CompileVideoResult result) {
      CreativeToolLog.debug("ImageSynthesisAction notify isWaterMark=" + isWaterMark + ", isFailed=" + isFailed + ", code=" + result.resultCode + ", extraCode=" + result.duration + ", msg=" + result.outputPath + ", synthesisListener=" + synthesisListener + ", waterMarkSynthesisListener=" + waterMarkSynthesisListener + ", " + this);
      PhotoModeCallback listener;
      if(isWaterMark) {
         if(isFailed) {
            listener = waterMarkSynthesisListener;
            if(listener != null) {
               listener.onFailure(result);
            }
         } else {
            listener = waterMarkSynthesisListener;
            if(listener != null) {
               listener.onSuccess(result);
            }
         }

         this.waterMarkSynthesisListener = null;
      } else {
         if(isFailed) {
            listener = this.synthesisListener;
            if(listener != null) {
               listener.onFailure(result);
            }
         } else {
            listener = this.synthesisListener;
            if(listener != null) {
               listener.onSuccess(result);
            }
         }

         this.synthesisListener = null;
      }

      // Once both listeners are done the editor is released.
      if(this.waterMarkSynthesisListener == null && this.synthesisListener == null) {
         AtomicReference<VideoEditor> reference = this.veEditorRef;
         // Same clearing and submission as destroyVEEditor, done inline here.
         CreativeToolLog.warn("ImageSynthesisAction, invoke destroy VEEditor..." + this);
         this.synthesisListener = null;
         this.waterMarkSynthesisListener = null;
         this.veEditorListener = null;
         TaskExecutor.submit(new ACallableS2S0200000_1(this, reference, 16));
      }

   }

   /**
    * Each call builds a new editor and resets the infos and counts; every failure path goes
    * through handleFailed and returns before compile.
    */
   @Override
   public final void run() {
      CreativeToolLog.debug("ImageSynthesisAction start ImageSynthesis Action, " + this + ", synthesisListener=" + synthesisListener + ", waterMarkSynthesisListener=" + waterMarkSynthesisListener);
      startTime = System.currentTimeMillis();
      PublishDebugDelayConfig.getPublishDebugDelayMs();
      CreativeToolLog.debug("ImageSynthesisAction initVEEditor, " + this);
      // A nonzero errorCode or a missing editor counts as init failure.
      EditorInitResult initResult = PreviewEditorFactory.create(null, publishContext, false, null);
      if(initResult.errorCode != 0 || initResult.editor == null) {
         CreativeToolLog.error("ImageSynthesisAction#compile, init Failed , errorCode : " + initResult.errorCode);
         // Failure code -1001 carries the init errorCode as a double in the third argument.
         handleFailed(new CompileVideoResult(-1001, "init veeditor error", (double)initResult.errorCode, true, true, false, false, null, null));
         return;
      }

      veEditorRef = new AtomicReference<>(initResult.editor);
      VideoEditor editor = initResult.editor;
      // Read into a local because the field is nulled once both listeners have been notified.
      NativeCallback listener = veEditorListener;
      if(listener != null) {
         editor.setListener(listener);
      }

      stickerClipMap = initResult.stickerClipMap;
      CreativeToolLog.debug("ImageSynthesisAction initCompileParams, " + this);
      // Reset before regeneration so a rerun does not keep infos or counts from an earlier run.
      watermarkCompileParams = null;
      imageCompileInfos.clear();
      synthesisIndexList.clear();
      completedCount = 0;
      totalCompileSize = 0;
      CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo, " + this);
      WatermarkParam watermarkParam;
      // Watermark parameters are built only when a watermark listener is present.
      if(waterMarkSynthesisListener != null) {
         CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo, generate watermarkCompileParams, " + this);

         try {
            String creationId = publishContext.creativeInfo.creationId;
            int width = editor.getLayerSize(-1).mWidth;
            int height = editor.getLayerSize(-1).mHeight;
            String shareType = AppSettings.getShareType();
            WatermarkProvider provider = new WatermarkResult(creationId, width, height, shareType);
            int[] size = new int[]{editor.getLayerSize(-1).mWidth, editor.getLayerSize(-1).mHeight};
            // One watermark output path per album image, in JPEG format, for this creation id.
            List<String> watermarkPaths = CreativeToolFileUtils.getWatermarkPaths(publishContext.creativeInfo.creationId, publishContext.editPreviewInfo.imageAlbumData.imageList.size(), ImageFormat.JPEG);
            // Places the watermark at the bottom-right, using the provider's two watermark
            // variants and its extra info.
            watermarkParam = WatermarkCompileFactory.create(provider.getWatermark(true), provider.getWatermark(false), size, provider.getExtraInfo(), watermarkPaths, WatermarkPosition.RIGHT_DOWN);
            CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo, " + this);
         } catch (Throwable e) {
            CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo error: " + e.getMessage() + ", " + this);
            watermarkParam = null;
         }
      } else {
         CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo, no need generate watermarkCompileParams, " + this);
         watermarkParam = null;
      }

      watermarkCompileParams = watermarkParam;

      // Images without an existing synthesis output still need to be compiled.
      ImageAlbumData albumData = publishContext.editPreviewInfo.imageAlbumData;
      if(albumData != null) {
         List<ImageData> images = albumData.imageList;
         if(images != null) {
            int index = 0;
            // index counts album positions from 0; the negative check can only fire after int
            // overflow.
            for(ImageData image : images) {
               int next = index + 1;
               if(index < 0) {
                  MutableListUtils.throwIndexOverflow();
               }

               // An image needs compiling when it has no synthesis result or its result file is
               // gone. For example, three images with only image 1 on disk give the list [0, 2].
               if(image.synthesisResult == null || !MediaFileChecks.fileExists(image.synthesisResult.path)) {
                  synthesisIndexList.add(Integer.valueOf(index));
               }

               index = next;
            }
         }
      }

      StringBuilder indexBuilder = (new StringBuilder("ImageSynthesisAction generateCompileInfo, synthesisIndexList size:")).append(synthesisIndexList.size()).append(", filePaths size: ");
      List<String> paths = filePaths;
      CreativeToolLog.debug(indexBuilder.append(paths != null ? Integer.valueOf(paths.size()) : null).append(", ").append(this).toString());
      // Paths are generated only while filePaths is null; once it is set, this whole block is
      // skipped.
      if(filePaths == null) {
         String creationId = publishContext.creativeInfo.creationId;
         List<Integer> indexes = synthesisIndexList;
         ImageFormat format = ImageFormat.JPEG;
         File compileDir = CreativeToolFileUtils.getCompileDir(creationId);
         ArrayList<String> outputPaths = new ArrayList<>();
         String extension = CreativeToolFileUtils.getImageExtension(format);

         for(Integer indexValue : indexes) {
            int imageIndex = indexValue.intValue();
            // Path layout is the compile directory with a trailing separator, then
            // creationId_imageIndex_currentMillis plus the format's extension; for [0, 2] that
            // gives creationId_0_<ms> and creationId_2_<ms>.
            outputPaths.add(PathPrefixProvider.withTrailingSeparator(compileDir.getAbsolutePath()) + creationId + "_" + imageIndex + "_" + System.currentTimeMillis() + extension);
         }

         StringBuilder pathsBuilder = (new StringBuilder("ImageSynthesisAction generateCompileInfo, genCompileOutputFilePathsByIndex size:")).append(synthesisIndexList.size()).append(", filePaths size: ");
         List<String> currentPaths = filePaths;
         CreativeToolLog.debug(pathsBuilder.append(currentPaths != null ? Integer.valueOf(currentPaths.size()) : null).append(", ").append(outputPaths).toString());
         Iterator<Integer> iterator = synthesisIndexList.iterator();
         int position = 0;

         // Pairs the n-th entry of synthesisIndexList with the n-th generated path; this works
         // because both come from the same list in the same order. For [0, 2] this gives (0,
         // path0) and (2, path1).
         while(iterator.hasNext()) {
            Integer value = iterator.next();
            int nextPosition = position + 1;
            if(position < 0) {
               MutableListUtils.throwIndexOverflow();
            }

            int imageIndex = value.intValue();
            imageCompileInfos.add(new ImageCompileInfo(imageIndex, outputPaths.get(position)));
            position = nextPosition;
         }

         // Stored so a later run finds filePaths set and skips generation.
         filePaths = outputPaths;
      }

      CreativeToolLog.debug("ImageSynthesisAction generateCompileInfo, watermarkCompileParams=" + watermarkCompileParams + ", synthesisIndexList size:" + synthesisIndexList.size() + ", " + this);
      // With a watermark and nothing left to synthesize, every image is watermarked.
      if(watermarkCompileParams != null && synthesisIndexList.isEmpty()) {
         ImageAlbumData album = publishContext.editPreviewInfo.imageAlbumData;
         if(album != null) {
            List<ImageData> albumImages = album.imageList;
            if(albumImages != null) {
               int index = 0;
               // Adds 0 to n-1 for an album of n images, for example [0, 1, 2] for three.
               for(Object image : albumImages) {
                  int next = index + 1;
                  if(index < 0) {
                     MutableListUtils.throwIndexOverflow();
                  }

                  synthesisIndexList.add(Integer.valueOf(index));
                  index = next;
               }
            }
         }
      }

      // For example, 2 image infos and 3 watermark infos give a totalCompileSize of 5; with no
      // watermark params it equals the image count.
      int imageCount = totalCompileSize = imageCompileInfos.size();
      int watermarkCount = 0;
      WatermarkParam currentWatermark = watermarkCompileParams;
      if(currentWatermark != null) {
         List<ImageCompileInfo> watermarkInfos = currentWatermark.imageCompileInfos;
         if(watermarkInfos != null) {
            watermarkCount = watermarkInfos.size();
         }
      }

      totalCompileSize = imageCount + watermarkCount;
      StringBuilder sizeBuilder = (new StringBuilder("ImageSynthesisAction generateCompileInfo | imageCompileInfo size=")).append(imageCompileInfos.size()).append(", imageWatermarkCompileInfo size:");
      Integer watermarkSize = null;
      WatermarkParam loggedWatermark = watermarkCompileParams;
      if(loggedWatermark != null) {
         List<ImageCompileInfo> watermarkInfos = loggedWatermark.imageCompileInfos;
         if(watermarkInfos != null) {
            watermarkSize = Integer.valueOf(watermarkInfos.size());
         }
      }

      CreativeToolLog.debug(sizeBuilder.append(watermarkSize).append(", totalCompileSize=").append(totalCompileSize).append(", synthesisIndexList: ").append(synthesisIndexList).toString());
      CompileParams builtParams = null;
      // Compile type: watermark with no images gives only-watermark; watermark with images gives
      // both; images with no watermark give only-upload; neither gives no params.
      buildParams: {
         CompileParamBuilder paramsBuilder;
         // The instanceof test is true exactly when watermark params are non-null.
         if(watermarkCompileParams instanceof Object) {
            if(imageCompileInfos.isEmpty()) {
               CreativeToolLog.debug("ImageSynthesisAction, initCompileParams, hasWaterMark, imageCompileInfos is null, " + this);
               paramsBuilder = new CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_WATERMARK);
            } else {
               CreativeToolLog.debug("ImageSynthesisAction, initCompileParams, hasWaterMark, imageCompileInfos not null, " + this);
               paramsBuilder = new CompileParamBuilder(CompileType.COMPILE_TYPE_BOTH);
            }

            paramsBuilder.setWatermarkParam(watermarkCompileParams);
         } else {
            if(imageCompileInfos.isEmpty()) {
               CreativeToolLog.error("ImageSynthesisAction, initCompileParams, noWaterMark and waterParams are empty, need to check parameters!, " + this);
               // Leaving the block keeps builtParams null, which fails the run below with code
               // -1001.
               break buildParams;
            }

            CreativeToolLog.debug("ImageSynthesisAction, initCompileParams, noWaterMark, imageCompileInfos not null, " + this);
            new CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD);
            // No watermark is needed, so the watermark side is reported as done right away.
            notifyListeners(true, false, new CompileVideoResult(0, "", -1.0D, true, true, false, false, null, null));
            paramsBuilder = new CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD);
         }

         // Set for every compile type, so an only-watermark compile gets an empty list.
         paramsBuilder.setImageInfos(imageCompileInfos);
         // The upload image quality comes from the image config value.
         int quality = ((Number)ImageCfg.imageQuality.getValue()).intValue();
         paramsBuilder.params.uploadSettings.imageQuality = quality;
         paramsBuilder.setCompileFileType(CompileFileType.COMPILE_FILE_TYPE_IMAGE);
         LayeredConfigManager.getInstance();
         // The size is read from the layered config key photo_mode_synthetic_size; the holder's
         // default serves as the fallback and also replaces a null result.
         PhotoModeSyntheticSize syntheticSize = (PhotoModeSyntheticSize)LayeredConfigManager.getObjectOr(true, "photo_mode_synthetic_size", PhotoModeSyntheticSize.class, PhotoModeSyntheticSizeHolder.defaultValue);
         if(syntheticSize == null) {
            syntheticSize = PhotoModeSyntheticSizeHolder.defaultValue;
         }

         // Canvas and output get the same size, and prepare runs before the params are built and
         // compile is called.
         editor.setSize(syntheticSize.width, syntheticSize.height);
         editor.setOutputSize(syntheticSize.width, syntheticSize.height);
         editor.prepare();
         builtParams = paramsBuilder.build();
      }

      this.compileParams = builtParams;
      // Reached when neither watermark params nor image infos exist.
      if(builtParams == null) {
         CompileVideoResult failure = new CompileVideoResult(-1001, "compile params null", -100.0D, true, true, false, false, null, null);
         CreativeToolLog.error("ImageSynthesisAction start fail, compile params null");
         this.handleFailed(failure);
         return;
      }

      CreativeToolLog.info("ImageSynthesisAction, scaleTextStickers");
      Map<Integer, Integer> clipMap = this.stickerClipMap;
      if(clipMap != null) {
         for(Map.Entry<Integer, Integer> entry : clipMap.entrySet()) {
            int stickerIndex = ((Number)entry.getKey()).intValue();
            int clipIndex = ((Number)entry.getValue()).intValue();
            // The scale is the clip layer's width divided by the screen height, as a float; for
            // example, 1080 / 2160 gives 0.5.
            float scale = (float)editor.getLayerSize(clipIndex).mWidth / RatioUtils.screenHeight;
            CreativeToolLog.debug("ImageSynthesisAction, scaleTextStickers stickerIndex: " + stickerIndex + ", clipIndex: " + clipIndex + ", scale: " + scale);
            editor.stickerManager().setStickerScale(stickerIndex, scale);
         }
      }

      // Registered before compile starts, so the cancel handle already holds this action during
      // the compile.
      this.taskQueue.add(new SynthesisCancelCallback(this));
      editor.compile(this.compileParams);
   }
}
