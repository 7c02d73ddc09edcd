/*
 * Applies per-clip video effects to decoded GPU frames: a composer layer, a transition blend for
 * image clips, a sticker layer that may first be rescaled to a target size, and last the clip's
 * own frame effect. processFrame drives the whole chain and processImageFrame only the sticker
 * step; both record the clip and time in shared fields that renderStickerLayer reads. Effect
 * engines and renderers are created lazily on first use and torn down by release. The composer,
 * transition and sticker stages take over their input texture: on success they free it unless they
 * drew into it in place, on failure they free what they allocated and pass the input on. Sticker
 * geometry read back after a render is cached in stickerStates and signalled through lock to
 * threads blocked in getProcessorParam.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.processor.effect.EffectEngine;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoEffectRenderer {
   public EncodeSession context;
   /**
    * Timestamp of the frame being processed; it stays -1 until the first process call and is
    * compared against sticker time windows.
    */
   public long currentTime = -1L;
   /**
    * Clip of the current frame, replaced on each process call; renderStickerLayer and
    * getProcessorParam read its effect list.
    */
   public MediaClip timeline;
   public EffectEngine composerProcessor;
   public EffectEngine stickerProcessor;
   public EffectEngine transitionProcessor;
   public DecodeType decodeMode;
   /**
    * Monitor shared with getProcessorParam; renderStickerLayer notifies it after refreshing
    * sticker geometry.
    */
   public final Object lock = new Object();
   /**
    * Copy of an image clip's frame kept for the transition blend; this object owns its texture and
    * frees it when the copy is replaced or in release.
    */
   public VEFrameLite cachedFrame = null;
   /**
    * Starts true so the first rendered frame pushes every effect parameter even without a detected
    * change; cleared after each processed frame and set again by setDecodeMode for frame grabs.
    */
   public boolean forceRender = true;
   public GLBaseRender cacheRenderer;
   /**
    * Per-sticker state keyed by the effect's cacheType index; a concurrent map because
    * getProcessorParam may read it while rendering updates it.
    */
   public Map<Integer, StickerState> stickerStates;
   public GLBaseRender scaleRenderer;

   public VideoEffectRenderer(EncodeSession context) {
      this.stickerStates = new ConcurrentHashMap<>();
      this.scaleRenderer = null;
      this.context = context;
   }

   /**
    * Pushes one layer's effect parameters (0 stickers, 1 composer) to processor and renders input
    * into output's texture. Returns -1 without a processor or on a composer failure, -3 when no
    * effect of the clip is on this layer, otherwise the engine's render code, which is 0 on
    * success.
    */
   private int renderStickerLayer(long timestamp, VEFrameLite input, VEFrameLite output, int layerType, EffectEngine processor) {
      if (processor == null) {
         return -1;
      }

      int matchCount = 0;
      for (EffectParamCache effect : this.timeline.effects) {
         if (effect.cacheIndex == layerType) {
            ++matchCount;
         }
      }

      // ConcurrentHashMap's key-set iterator tolerates removal during the loop. The cleanup runs
      // before the -3 return so that removing the clip's last sticker still removes its entity
      // from the engine.
      if (layerType == 0) {
         // drop stickers whose effect is no longer on the clip
         for (Integer key : this.stickerStates.keySet()) {
            int index = key;
            boolean removed = true;
            for (EffectParamCache effect : this.timeline.effects) {
               if (effect.cacheType == index) {
                  removed = false;
               }
            }

            if (removed) {
               this.stickerStates.remove(index);
               processor.removeEntity(index);
            }
         }
      }

      if (matchCount == 0) {
         return -3;
      }

      int width = input.getRes().mWidth;
      int height = input.getRes().mHeight;
      // The engine is initialised once, at the size of the first input it sees.
      if (!processor.isInit()) {
         processor.initEffect(width, height);
      }

      // An effect counts as changed when its timestamp lags putCount, unless it is still blank (no
      // entries, timestamp -1, putCount 0). Only the first changed effect is synced before the
      // break; any others are caught on later calls.
      boolean changed = false;
      for (EffectParamCache effect : this.timeline.effects) {
         if (layerType == effect.cacheIndex && effect.timestamp != effect.putCount && (effect.entries.size() != 0 || effect.timestamp != -1L || effect.putCount != 0L)) {
            effect.timestamp = effect.putCount;
            changed = true;
            break;
         }
      }

      // Parameter pushing is skipped unless in image-play mode, forced, or changed; the render
      // below still runs either way.
      if (this.decodeMode != DecodeType.VE_DECODE_PLAY_IMAGE && !this.forceRender && !changed) {
         LELogcat.Log(1, "VEVideoProcess", "filter is not changed");
      } else {
         MediaClip clip = this.timeline;
         // Layer 1 sets composer nodes and layer 0 syncs stickers; any other layer pushes nothing.
         if (layerType != 0) {
            if (layerType == 1) {
               for (EffectParamCache effect : clip.effects) {
                  if (effect.cacheIndex == 1 && effect.get("composer info") != null) {
                     Map<String, Float> composerInfo = effect.get("composer info").value.mapValue;
                     if (composerInfo != null) {
                        Set<String> keys = composerInfo.keySet();
                        HashSet<String> keyCopy = new HashSet<>(keys);
                        // The arrays are sized for every key, but keys without the separator are
                        // skipped, so count can end up smaller.
                        int size = keyCopy.size();
                        String[] nodePaths = new String[size];
                        String[] nodeTags = new String[size];
                        float[] nodeValues = new float[size];
                        int count = 0;

                        // keys are "path%%%tag"
                        for (String key : keyCopy) {
                           // For example "beauty%%%smooth" gives path "beauty" and tag "smooth";
                           // text after a second separator is ignored.
                           String[] parts = key.split("%%%");
                           if (parts.length >= 2) {
                              nodePaths[count] = parts[0];
                              nodeTags[count] = parts[1];
                              Float value = composerInfo.get(key);
                              if (value != null) {
                                 nodeValues[count] = value;
                              } else {
                                 nodeValues[count] = 1.0F;
                              }

                              ++count;
                           }
                        }

                        // Trimming drops unused trailing slots so the engine gets exactly count
                        // nodes; nodeValues keeps its length, but only its first count entries are
                        // read.
                        nodePaths = Arrays.copyOf(nodePaths, count);
                        nodeTags = Arrays.copyOf(nodeTags, count);
                        // The node list must be set before any node value is updated; a non-zero
                        // code aborts the whole render with -1.
                        if (this.composerProcessor.setComposerNodesWithTags(nodePaths, nodeTags) != 0) {
                           LELogcat.Log(4, "VEVideoProcess", "set composer param failed");
                           return -1;
                        }

                        for (int n = 0; n < count; ++n) {
                           if (this.composerProcessor.updateComposerNode(nodePaths[n], nodeTags[n], nodeValues[n]) != 0) {
                              LELogcat.Log(4, "VEVideoProcess", "update composer param failed");
                              return -1;
                           }
                        }
                     }
                  }
               }
            }
         } else {
            for (EffectParamCache effect : clip.effects) {
               if (effect.cacheIndex == 0) {
                  int index = effect.cacheType;
                  // An entity is added once per index; on failure no state is stored, so the add
                  // is retried on the next parameter push.
                  if (this.stickerStates.get(index) == null) {
                     StickerParamEntry pathEntry = effect.get("sticker resource path");
                     String resourcePath = pathEntry != null ? pathEntry.value.stringValue : null;
                     StickerParamEntry infoEntry = effect.get("sticker info param");
                     String[] infoParams = infoEntry != null ? infoEntry.value.stringArray : null;
                     if (this.stickerProcessor.addEntityWithIndex(resourcePath, infoParams, index) < 0) {
                        LELogcat.Log(4, "VEVideoProcess", "addEntityWithIndex failed! ");
                        continue;
                     }

                     this.stickerStates.put(index, new StickerState());
                  }

                  StickerState state = this.stickerStates.get(index);
                  StickerParamEntry rotateEntry = effect.get("sticker rotate");
                  // Rotation, layer and alpha are pushed only when non-zero, so a value of 0 never
                  // reaches the engine.
                  if (rotateEntry != null && 0.0F != rotateEntry.value.floatValue) {
                     this.stickerProcessor.setEntityRotate(index, rotateEntry.value.floatValue);
                  }

                  StickerParamEntry scaleEntry = effect.get("sticker scale");
                  // Scale is pushed only when it differs from the scale recorded in the sticker's
                  // state.
                  if (scaleEntry != null && state.scale != scaleEntry.value.floatValue) {
                     this.stickerProcessor.setEntityScale(index, scaleEntry.value.floatValue);
                  }

                  StickerParamEntry timeEntry = effect.get("sticker start end time");
                  boolean visible;
                  // Window bounds are cast to long before multiplying by 1000, so fractions are
                  // dropped: a window of 1.5 to 3.9 checks currentTime against 1000 and 3000. A
                  // sticker with no window is always visible.
                  if (timeEntry != null && (this.currentTime < (long) timeEntry.value.floatArray[0] * 1000L || this.currentTime > (long) timeEntry.value.floatArray[1] * 1000L)) {
                     visible = false;
                  } else {
                     visible = true;
                  }

                  if (state.visible != visible) {
                     this.stickerProcessor.setEntityVisible(index, visible);
                     state.visible = visible;
                  }

                  StickerParamEntry layerEntry = effect.get("sticker layer");
                  if (layerEntry != null && layerEntry.value.intValue != 0) {
                     this.stickerProcessor.setEntityLayer(index, layerEntry.value.intValue);
                  }

                  StickerParamEntry alphaEntry = effect.get("alpha of stikcer");
                  if (alphaEntry != null && 0.0F != alphaEntry.value.floatValue) {
                     this.stickerProcessor.setEntityAlpha(index, alphaEntry.value.floatValue);
                  }

                  StickerParamEntry positionEntry = effect.get("sticker position");
                  if (positionEntry != null) {
                     float[] position = {positionEntry.value.floatArray[0], positionEntry.value.floatArray[1]};
                     float y = position[1];
                     VEResolution outputResolution = this.context.sourceTable.outputResolution;
                     // In image-play mode without a transform, y is squeezed into the band the
                     // clip fills in the output. Example: display 1080x1920 (ratio 1.778) and
                     // output 1080x1080 give scaleY 0.5625, so y 0 becomes 0.219, y 1 becomes
                     // 0.781 and y 0.5 stays 0.5.
                     if (this.decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE && !this.timeline.hasTransform() && outputResolution.isValid()) {
                        float clipRatio = this.timeline.displayResolution.mHeight * 1.0F / this.timeline.displayResolution.mWidth;
                        float scaleY = outputResolution.mHeight * 1.0F / outputResolution.mWidth / clipRatio;
                        y = y * scaleY + (1.0F - scaleY) / 2.0F;
                     }

                     position[1] = y;
                     this.stickerProcessor.setEntityPosition(index, position);
                  }
               }
            }
         }
      }

      // Runs on every call, even when parameter pushing was skipped, so visibility follows
      // currentTime; in image-play mode every entity is shown. Only indices that already have a
      // state are touched.
      for (EffectParamCache effect : this.timeline.effects) {
         if (effect.cacheIndex == layerType) {
            int index = effect.cacheType;
            StickerParamEntry timeEntry = effect.get("sticker start end time");
            boolean visible = true;
            if (this.decodeMode != DecodeType.VE_DECODE_PLAY_IMAGE && timeEntry != null && (this.currentTime < (long) timeEntry.value.floatArray[0] * 1000L || this.currentTime > (long) timeEntry.value.floatArray[1] * 1000L)) {
               visible = false;
            }

            StickerState state = this.stickerStates.get(index);
            if (state != null && state.visible != visible) {
               this.stickerProcessor.setEntityVisible(index, visible);
               state.visible = visible;
            }
         }
      }

      // The engine takes arrays of inputs; here a single input is rendered at its own size into
      // output's texture.
      int[] inputTextures = new int[]{input.mTexture};
      int[] inputWidths = new int[]{width};
      int[] inputHeights = new int[]{height};
      int outputTexture = output.mTexture;
      processor.setEffectWidthHeight(width, height);
      LELogcat.Log(1, "VEVideoProcess", "renderEffect in " + input.mTexture + ", out " + outputTexture + ", size: " + input.getRes());
      int result = processor.renderEffect(inputTextures, inputWidths, inputHeights, outputTexture, width, height, timestamp, 0L);
      if (result != 0) {
         return result;
      }

      // After a sticker render that applied changes, geometry is read back from the engine so
      // getProcessorParam can answer from stickerStates.
      if (layerType == 0 && changed) {
         for (Map.Entry<Integer, StickerState> entry : this.stickerStates.entrySet()) {
            int index = entry.getKey().intValue();
            StickerState state = entry.getValue();
            float[] boundingBox = new float[4];
            this.stickerProcessor.getEntityBoundingBox(index, boundingBox);
            // Box entries 2 and 3 and the position's y go through adjustYForAspect, undoing the
            // remap applied when positions were set.
            boundingBox[2] = this.adjustYForAspect(boundingBox[2]);
            boundingBox[3] = this.adjustYForAspect(boundingBox[3]);
            state.boundingBox = boundingBox;
            float[] position = new float[2];
            this.stickerProcessor.getEntityPosition(index, position);
            position[1] = this.adjustYForAspect(position[1]);
            state.position = position;
            state.visible = this.stickerProcessor.getEntityVisible(index) == 0;
            state.ready = true;
         }

         // This notify is what wakes a getProcessorParam caller before its 2 s timeout; ready is
         // set first so the woken thread sees filled states.
         synchronized (this.lock) {
            this.lock.notify();
         }
      }

      return 0;
   }

   // maps a y coordinate from the output frame back into the clip's own aspect
   private float adjustYForAspect(float y) {
      VEResolution outputResolution = this.context.sourceTable.outputResolution;
      // Inverse of the remap in renderStickerLayer: with display 1080x1920 and output 1080x1080
      // the ratio is 1.778, so y 0.219 maps back to 0 and 0.5 stays 0.5.
      if (this.decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE && !this.timeline.hasTransform() && outputResolution.isValid()) {
         float ratio = this.timeline.displayResolution.mHeight * 1.0F / this.timeline.displayResolution.mWidth / (outputResolution.mHeight * 1.0F / outputResolution.mWidth);
         y = y * ratio + (1.0F - ratio) / 2.0F;
      }

      return y;
   }

   /**
    * Runs the sticker layer on frame, first rescaling it with a centre-inside fit when the clip
    * has no transform and its size differs from the target. On any failure the textures allocated
    * here are freed and frame is returned unchanged.
    */
   private VEFrameLite applyStickersWithResize(VEFrameLite frame, long timestamp) {
      if (this.timeline.effects.isEmpty()) {
         return frame;
      }

      VEFrameLite output = frame.copy();
      VEResolution targetResolution;
      // Image-play mode targets the clip's display size, other modes the session's output size.
      if (this.decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
         targetResolution = this.timeline.displayResolution;
      } else {
         targetResolution = this.context.sourceTable.outputResolution;
      }

      if (!this.timeline.hasTransform() && targetResolution.isValid() && !frame.getRes().equals(targetResolution)) {
         output.mTexture = this.context.renderEnv.allocateTexture(targetResolution.mWidth, targetResolution.mHeight);
         output.setRes(targetResolution);
         int scaledTexture = this.context.renderEnv.allocateTexture(targetResolution.mWidth, targetResolution.mHeight);
         VEFrameLite scaled = new VEFrameLite(scaledTexture, targetResolution.mWidth, targetResolution.mHeight);
         // The scale renderer is built once; if its program fails to load it is dropped, so the
         // next call tries again.
         if (this.scaleRenderer == null && (this.scaleRenderer = new MvpRenderer()).loadProgram() != 0) {
            this.scaleRenderer.release();
            this.scaleRenderer = null;
            this.context.renderEnv.releaseTexture(scaled.mTexture);
            this.context.renderEnv.releaseTexture(output.mTexture);
            return frame;
         }

         // Centre-inside fit with letterbox bars cleared to opaque black.
         this.scaleRenderer.setScaleType(RenderScaleType.CENTER_INSIDE);
         this.scaleRenderer.clearColor = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
         this.scaleRenderer.setOutputSize(new VESize(targetResolution));
         this.scaleRenderer.setInputSize(new VESize(frame.getRes()));
         this.scaleRenderer.viewport = new int[]{0, 0, targetResolution.mWidth, targetResolution.mHeight};
         this.scaleRenderer.getTextureIndexFromArray(new int[]{frame.mTexture}, scaled.mTexture);
         // Stickers render from the rescaled copy into output; the copy is freed whatever the
         // result.
         int result = this.renderStickerLayer(timestamp, scaled, output, 0, this.stickerProcessor);
         this.context.renderEnv.releaseTexture(scaled.mTexture);
         if (result != 0) {
            this.context.renderEnv.releaseTexture(output.mTexture);
            return frame;
         }
      } else {
         // An ImageBlendEffect draws into the input texture itself, so nothing is allocated and
         // nothing must be freed on failure.
         output.mTexture = this.stickerProcessor instanceof ImageBlendEffect ? frame.mTexture : this.context.renderEnv.allocateTexture(frame.getRes().mWidth, frame.getRes().mHeight);
         if (this.renderStickerLayer(timestamp, frame, output, 0, this.stickerProcessor) != 0) {
            if (!(this.stickerProcessor instanceof ImageBlendEffect)) {
               this.context.renderEnv.releaseTexture(output.mTexture);
            }

            return frame;
         }
      }

      // Ownership passes to the result: the caller's texture is freed once a new one replaces it.
      if (output.mTexture != frame.mTexture) {
         this.context.renderEnv.releaseTexture(frame.mTexture);
      }

      return output;
   }

   /**
    * Runs the full chain for one decoded frame of clip. A null clip returns frame untouched, after
    * recording the time and clearing timeline.
    */
   public final VEFrameLite processFrame(long timestamp, VEFrameLite frame, MediaClip clip) {
      if (this.composerProcessor == null) {
         // The composer engine is created once, by reflection from its class name.
         this.composerProcessor = (EffectEngine) ReflectInvoker.newInstance("com.ss.android.velitevideo.processor.VEStickerProcessor", new Class[0], new Object[0]);
      }

      // An ImageBlendEffect left by processImageFrame is destroyed and replaced, and sticker
      // states are cleared because their indices belonged to that engine.
      if (this.stickerProcessor == null || this.stickerProcessor instanceof ImageBlendEffect) {
         if (this.stickerProcessor != null) {
            this.stickerProcessor.destroyEffect();
            this.stickerStates.clear();
         }

         this.stickerProcessor = (EffectEngine) ReflectInvoker.newInstance("com.ss.android.velitevideo.processor.VE2DEngineProcessor", new Class[0], new Object[0]);
      }

      this.currentTime = timestamp;
      this.timeline = clip;
      if (clip == null) {
         return frame;
      }

      VEFrameLite current;
      if (this.timeline.effects.isEmpty()) {
         current = frame;
      } else {
         current = frame.copy();
         current.mTexture = this.context.renderEnv.allocateTexture(frame.getRes().mWidth, frame.getRes().mHeight);
         // Composer output goes into a new texture; on failure it is freed and frame passes on, on
         // success the input texture is freed.
         if (this.renderStickerLayer(timestamp, frame, current, 1, this.composerProcessor) != 0) {
            this.context.renderEnv.releaseTexture(current.mTexture);
            current = frame;
         } else {
            this.context.renderEnv.releaseTexture(frame.mTexture);
         }
      }

      // The transition path runs only outside frame grabs, with frame.isSeeking negative, for
      // image clips with a start or end keyframe.
      if (this.decodeMode != DecodeType.VE_DECODE_GETIMAGE && frame.isSeeking < 0 && this.timeline.clipType == ClipType.IMAGE && (this.timeline.keyframeStart != null || this.timeline.keyframeEnd != null)) {
         VEFrameLite transitionFrame = current.copy();
         // transitionFrame is allocated up front, so every branch that does not keep it must free
         // it.
         transitionFrame.mTexture = this.context.renderEnv.allocateTexture(current.getRes().mWidth, current.getRes().mHeight);
         if (this.timeline.clipType == ClipType.IMAGE) {
            // Once timestamp passes 100000 before keyframeStart.offset (offset 2000000 means from
            // 1900000 on), the current frame is copied into cachedFrame at most once per clip; a
            // copy from another clip is freed first.
            if (this.timeline.keyframeStart != null && timestamp > this.timeline.keyframeStart.offset - 100000L) {
               if (this.cachedFrame == null || this.cachedFrame.clip != current.clip) {
                  if (this.cachedFrame != null) {
                     this.context.renderEnv.releaseTexture(this.cachedFrame.mTexture);
                     this.cachedFrame = null;
                  }

                  if (this.cacheRenderer == null) {
                     this.cacheRenderer = new MvpRenderer();
                     this.cacheRenderer.loadProgram();
                  }

                  this.cachedFrame = FrameCopier.copyFrame(this.context.renderEnv, this.cacheRenderer, current);
               }
            }

            // From keyframeEnd.offset (inclusive) to keyframeEnd.position (exclusive) the cached
            // frame is blended with the current one.
            if (this.timeline.keyframeEnd != null && this.currentTime >= this.timeline.keyframeEnd.offset && this.currentTime < this.timeline.keyframeEnd.position) {
               if (this.cachedFrame == null) {
                  LELogcat.Log(4, "VEVideoProcess", "no cache frame for transition!!!");
                  this.context.renderEnv.releaseTexture(transitionFrame.mTexture);
               } else {
                  // The transition engine is rebuilt only when the effect path changes, and is
                  // initialised with -1, -1 rather than a frame size.
                  if (this.transitionProcessor == null || !this.timeline.keyframeEnd.path.equals(this.transitionProcessor.getEffectName())) {
                     if (this.transitionProcessor != null) {
                        this.transitionProcessor.destroyEffect();
                     }

                     String transitionName = this.timeline.keyframeEnd.path;
                     this.transitionProcessor = new TransitionEffect(transitionName);
                     this.transitionProcessor.initEffect(-1, -1);
                  }

                  // Progress is time since the clip's start over the transition length: startTime
                  // 1000000, length 500000 and timestamp 1250000 give 0.5.
                  float progress = (float) (timestamp - this.timeline.startTime) / this.timeline.keyframeEnd.length;
                  if (this.transitionProcessor.renderEffect(new int[]{this.cachedFrame.mTexture, current.mTexture}, transitionFrame.mTexture, new VEResolution[]{this.cachedFrame.getRes(), current.getRes()}, transitionFrame.getRes(), progress, false) == 0) {
                     this.context.renderEnv.releaseTexture(current.mTexture);
                     current = transitionFrame;
                  } else {
                     LELogcat.Log(4, "VEVideoProcess", "render transition effect failed!");
                     this.context.renderEnv.releaseTexture(transitionFrame.mTexture);
                  }
               }
            } else {
               this.context.renderEnv.releaseTexture(transitionFrame.mTexture);
            }
         } else {
            this.context.renderEnv.releaseTexture(transitionFrame.mTexture);
         }
      }

      VEFrameLite result = this.applyStickersWithResize(current, timestamp);
      if (this.timeline.frameEffect != null) {
         result = this.timeline.frameEffect.process(this.context.renderEnv, result, timestamp);
      }

      // Clearing here means only the first frame after construction or a switch to frame-grab mode
      // forces a full parameter push.
      if (this.forceRender) {
         this.forceRender = false;
      }

      return result;
   }

   /**
    * Blocks the caller up to 2 s for a pending sticker change to render, then up to another 2 s if
    * the state is not ready. Only rendering issues the notify, so calling this on the render
    * thread just waits out the timeouts. Interrupts are logged and the interrupt status is restored.
    */
   public final Object getProcessorParam(int index, String key) {
      synchronized (this.lock) {
         MediaClip clip = this.timeline;
         if (clip != null) {
            // wait for a pending sticker update to be rendered
            boolean pending = false;
            for (EffectParamCache effect : clip.effects) {
               // Same test as renderStickerLayer's change check, but read-only, so it stays true
               // until a render syncs the effect.
               if (effect.cacheIndex == 0 && effect.timestamp != effect.putCount && (effect.entries.size() != 0 || effect.timestamp != -1L || effect.putCount != 0L)) {
                  pending = true;
                  break;
               }
            }

            if (pending) {
               try {
                  this.lock.wait(2000L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
                  Thread.currentThread().interrupt();
               }
            }
         }
      }

      // A second wait covers a sticker whose state is missing or not ready, since ready is set
      // only by a render that applied changes.
      StickerState state = this.stickerStates.get(index);
      if (state == null || !state.ready) {
         synchronized (this.lock) {
            try {
               this.lock.wait(2000L);
            } catch (InterruptedException e) {
               e.printStackTrace();
               Thread.currentThread().interrupt();
            }
         }
      }

      // Read again because a render during the wait may have created the state.
      StickerState current = this.stickerStates.get(index);
      if (current == null) {
         LELogcat.Log(4, "VEVideoProcess", "invalid index when getProcessorParam!!!");
         return null;
      } else if (key.equals("sticker bounding box")) {
         return current.boundingBox;
      } else {
         // Only the bounding-box and position keys are answered; any other key yields null.
         return key.equals("sticker position") ? current.position : null;
      }
   }

   /**
    * Destroys every engine and renderer and frees the cached frame's texture; a later process call
    * recreates engines lazily, while timeline, decodeMode and currentTime are kept.
    */
   public final void release() {
      if (this.composerProcessor != null) {
         this.composerProcessor.destroyEffect();
         this.composerProcessor = null;
      }

      if (this.stickerProcessor != null) {
         this.stickerProcessor.destroyEffect();
         this.stickerProcessor = null;
      }

      if (this.transitionProcessor != null) {
         this.transitionProcessor.destroyEffect();
         this.transitionProcessor = null;
      }

      if (this.cacheRenderer != null) {
         this.cacheRenderer.release();
         this.cacheRenderer = null;
      }

      if (this.scaleRenderer != null) {
         this.scaleRenderer.release();
         this.scaleRenderer = null;
      }

      if (this.cachedFrame != null) {
         this.context.renderEnv.releaseTexture(this.cachedFrame.mTexture);
         this.cachedFrame = null;
      }

      this.stickerStates.clear();
   }

   /**
    * Switching to frame-grab mode sets forceRender so the next render pushes all parameters even
    * when nothing changed.
    */
   public final void setDecodeMode(DecodeType mode) {
      this.decodeMode = mode;
      if (mode == DecodeType.VE_DECODE_GETIMAGE) {
         this.forceRender = true;
      }

   }

   /**
    * Sticker-only path: installs an ImageBlendEffect if no sticker engine exists yet and skips the
    * composer and transition stages; an engine already made by processFrame stays in use.
    */
   public final VEFrameLite processImageFrame(long timestamp, VEFrameLite frame, MediaClip clip) {
      if (this.stickerProcessor == null) {
         this.stickerProcessor = new ImageBlendEffect();
      }

      this.currentTime = timestamp;
      this.timeline = clip;
      if (clip == null) {
         return frame;
      } else {
         VEFrameLite result = this.applyStickersWithResize(frame, timestamp);
         if (this.forceRender) {
            this.forceRender = false;
         }

         return result;
      }
   }
}
