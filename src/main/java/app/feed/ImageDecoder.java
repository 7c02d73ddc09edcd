/*
 * Decodes a still image once into a texture and builds a new output frame from it on each request.
 * getNextVideoFrame decodes the clip's file, optionally cropped, at its source resolution and
 * renders it with only the clip's rotation into cachedFrame. createFrame then renders cachedFrame
 * again with the clip's crop rect, scale, translation and extra rotation into a fresh texture.
 * Both passes drive the one shared renderer through configureRender. prepareDecoder must create
 * the renderer before any frame is produced, while changeClipWithTime and releaseDecoder free the
 * cached texture.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

public class ImageDecoder extends com.ss.android.vesdklite.editor.decode.VEBaseDecoder {

  /**
   * Holds the rotated decode at the source resolution and owns its texture; it is reused until
   * pending edits or a clip change discard it.
   */
  public VEFrameLite cachedFrame;
  public GLBaseRender renderer;

  public ImageDecoder(MediaClip clip) {
    super(clip);
    mDecoderType = "image_decoder";
    mDecoderClass = "image_decoder";
  }

  /**
   * Needs cachedFrame to be set, and each call allocates a new output texture for the returned
   * frame.
   */
  public final VEFrameLite createFrame(long time) {
    VEResolution clipResolution = mEngineResource.sourceTable.getClipResolution(mCurrentClip);
    VEResolution renderResolution = mEngineResource.sourceTable.outputResolution;
    if (!renderResolution.isValid()) {
      renderResolution = clipResolution;
    }
    // The clip's resolution is used when the clip has no transform and either no valid output
    // resolution exists or the clip's ratio() is not below the output's. Otherwise the output
    // resolution is kept, or the clip's if the output is invalid.
    boolean useClipResolution = !mCurrentClip.hasTransform()
        && (!renderResolution.isValid()
            || !(clipResolution.ratio() < renderResolution.ratio()));
    if (useClipResolution) {
      renderResolution = mEngineResource.sourceTable.getClipResolution(mCurrentClip);
    }
    int texture = mEngineResource.renderEnv.allocateTexture(renderResolution.mWidth, renderResolution.mHeight);
    configureRender(cachedFrame.mTexture, cachedFrame.getRes(), texture, renderResolution, false);
    VEFrameLite frame = new VEFrameLite(texture, renderResolution.mWidth, renderResolution.mHeight);
    frame.mPts = time;
    frame.clip = mCurrentClip;
    return frame;
  }

  /**
   * With decode true this is the first pass, applying only the clip's rotation with no crop, unit
   * scale and no offset. With false it is the second pass, applying the clip's edits.
   */
  public final void configureRender(int inputTexture, VEResolution inputRes, int outputTexture,
      VEResolution outputRes, boolean decode) {
    if (decode) {
      renderer.setCropRect((RectF) null);
      renderer.setScale(new float[]{1, 1});
      renderer.setTranslation(new float[]{0, 0});
      renderer.setRotation((float) mCurrentClip.rotationDegrees);
    } else {
      renderer.setCropRect(mCurrentClip.scaleRect);
      float rectRatio = (float) mCurrentClip.getScaledWidth() / mCurrentClip.getScaledHeight();
      float canvasRatio = outputRes.ratio();
      float fitScale = 1.E0F; // fit canvas ratio
      // For example, a scaled rect ratio of 0.5 on a canvas ratio of 1.0 gives fitScale 2, which
      // is then multiplied by the clip's own scale.
      if (mEngineResource.editorConfig.fitToCanvas && rectRatio < canvasRatio) {
        fitScale = canvasRatio / rectRatio;
      }
      renderer.setScale(new float[]{ fitScale * mCurrentClip.scale,  fitScale * mCurrentClip.scale});
      renderer.setTranslation(new float[]{mCurrentClip.translation.x, mCurrentClip.translation.y});
      renderer.setRotation((float) mCurrentClip.extraRotation);
    }

    renderer.setScaleType(RenderScaleType.CENTER_INSIDE);
    renderer.setOutputSize(new VESize(inputRes));
    renderer.setInputSize(new VESize(outputRes));
    renderer.viewport = new int[]{0, 0, outputRes.mWidth, outputRes.mHeight};
    // Draws inputTexture into outputTexture using the settings above.
    renderer.getTextureIndexFromArray(new int[] { inputTexture }, outputTexture);
  }

  @Override
  public boolean changeClipWithTime(MediaClip clip, long time) {
    // Dropping the cached texture forces the next getNextVideoFrame to decode the new clip.
    mCurrentClip = clip;
    if (cachedFrame != null) {
      mEngineResource.renderEnv.releaseTexture(cachedFrame.mTexture);
      cachedFrame = null;
    }
    return true;
  }

  @Override
  public VEFrameLite getNextVideoFrame(long time) {
    // renderer is null before prepareDecoder runs or after its program failed to load, so no frame
    // is produced.
    if (renderer == null) {
      return null;
    }
    // A true result means the cached decode no longer matches the clip and must be redone.
    boolean needsRedecode = mEngineResource.sourceTable.applyPendingEdits(mCurrentClip);
    if (cachedFrame != null) { // frame has been decoded
      if (!needsRedecode) {
        return createFrame(time);
      }
      mEngineResource.renderEnv.releaseTexture(cachedFrame.mTexture);
      cachedFrame = null;
    }

    // Step0: compute decode size
    mTargetRes = mCurrentClip.sourceResolution;

    // Step1: decode
    FrameInfo frameInfo;
    if (mCurrentClip.cropRect != null) {
      int left = mCurrentClip.cropRect.left;
      int top = mCurrentClip.cropRect.top;
      int right = mCurrentClip.cropRect.right;
      int bottom = mCurrentClip.cropRect.bottom;
      Rect srcRect = new Rect(left, top, right, bottom);
      LELogcat.Log(2, "VEImageDecoder",
          "srcCropRect: " + mCurrentClip.cropRect + ", rotate rect: " + srcRect);
      frameInfo = ImageUtils.decodeImage(EngineHolder.INSTANCE.engine.context.getContentResolver(),
          mCurrentClip.path, srcRect, mTargetRes.mWidth, mTargetRes.mHeight);
    } else {
      frameInfo = ImageUtils.decodeImage(EngineHolder.INSTANCE.engine.context.getContentResolver(),
          mCurrentClip.path, null, mTargetRes.mWidth, mTargetRes.mHeight);
    }
    if (frameInfo == null) {
      LELogcat.Log(4, "VEImageDecoder", "decode image falied!!!");
      return null;
    }
    VEResolution sourceRes = new VEResolution(frameInfo.width, frameInfo.height);
    LELogcat.Log(2, "VEImageDecoder",
        "decode image!! imageInfo=[size: " + sourceRes + ", mimeType: " + frameInfo.path
            + ", rotate: " + frameInfo.index + "]");

    // Step2: allocate texture and render the decoded image into it
    int sourceTexture = mEngineResource.renderEnv.allocateBitmapTexture(sourceRes.mWidth, sourceRes.mHeight,
        frameInfo.bitmap);
    // The bitmap is no longer needed once uploaded. sourceTexture is only an intermediate and is
    // released after the render pass.
    ImageUtils.recycleBitmap(frameInfo.bitmap);
    int textureId = mEngineResource.renderEnv.allocateTexture(mTargetRes.mWidth, mTargetRes.mHeight);
    configureRender(sourceTexture, sourceRes, textureId, mTargetRes, true);
    mEngineResource.renderEnv.releaseTexture(sourceTexture);

    cachedFrame = new VEFrameLite(textureId, mTargetRes.mWidth, mTargetRes.mHeight);
    return createFrame(time);
  }

  @Override
  public int prepareDecoder() {
    LELogcat.Log(2, "VEImageDecoder", "prepareDecoder...");
    if (renderer == null) {
      renderer = new MvpRenderer();
      int ret = renderer.loadProgram();
      if (ret != 0) {
        // The decoder still reports 0 and isReady, but getNextVideoFrame returns null while
        // renderer is null.
        renderer = null;
      }
    }
    mCurrentFrameTime = mEngineResource.sourceTable.rangeStartTime;
    isReady = true;
    return 0;
  }

  @Override
  public int releaseDecoder() {
    LELogcat.Log(2, "VEImageDecoder", "release image Decoder...");
    // Fields are set to null after freeing, so a repeated call only logs.
    if (renderer != null) {
      renderer.release();
      renderer = null;
    }
    if (cachedFrame != null) {
      mEngineResource.renderEnv.releaseTexture(cachedFrame.mTexture);
      cachedFrame = null;
    }
    isReady = false;
    return 0;
  }
}
