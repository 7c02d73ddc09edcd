/*
 * Wraps raw frame data of four bytes per pixel in ARGB_8888 bitmaps and passes each one, with an
 * int tag, to a stored BitmapCallback. Static helpers allocate little-endian direct buffers for
 * such data.
 */
package com.ss.android.vesdklite.callback;

import app.feed.BitmapCallback;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LEVideoUtlsCallBack {
  public BitmapCallback frameListener;
  
  public static ByteBuffer allocateBuffer(int paramInt) {
    return ByteBuffer.allocateDirect(paramInt).order(ByteOrder.LITTLE_ENDIAN);
  }
  
  public static ByteBuffer allocateFrame(int paramInt1, int paramInt2) {
    // Uses four bytes per pixel; for example, 1280 by 720 gives 3,686,400 bytes.
    return ByteBuffer.allocateDirect(paramInt1 * paramInt2 * 4).order(ByteOrder.LITTLE_ENDIAN);
  }
  
  /**
   * Returns true only when the target is this class and has a listener set. Without a listener the
   * bitmap is still built, then dropped, and the method returns false.
   */
  public static boolean onFrameAvailable(Object paramObject, byte[] paramArrayOfbyte, int paramInt1, int paramInt2, int paramInt3) {
    if (paramObject instanceof LEVideoUtlsCallBack) {
      LEVideoUtlsCallBack callBack = (LEVideoUtlsCallBack)paramObject;
      ByteBuffer byteBuffer = ByteBuffer.wrap(paramArrayOfbyte);
      Bitmap bitmap = Bitmap.createBitmap(paramInt1, paramInt2, Bitmap.Config.ARGB_8888);
      bitmap.copyPixelsFromBuffer(((Buffer)byteBuffer).position(0));
      BitmapCallback bitmapCallback = callBack.frameListener;
      if (bitmapCallback != null) {
        bitmapCallback.onFrame(bitmap, paramInt3);
        return true;
      } 
    } 
    return false;
  }
  
  public BitmapCallback getFrameAvailableListener() {
    return this.frameListener;
  }
  
  public void setListener(Object paramObject) {
    // Accepts null; any other object that is not a BitmapCallback throws ClassCastException.
    this.frameListener = (BitmapCallback)paramObject;
  }
}
