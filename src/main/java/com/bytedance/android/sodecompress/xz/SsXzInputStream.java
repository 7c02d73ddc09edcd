/*
 * Decompresses an XZ stream through native code. Compressed bytes from the wrapped stream fill a
 * 32 KiB input buffer. decompressByXZ, using a native context id taken at construction, decodes
 * them into a 32 KiB output buffer. Both read methods drain that output through clientOutPos,
 * refilling input only when it is fully consumed. A nonzero state means open; close frees the
 * native context once and sets state to 0, after which reads throw IOException. The static block
 * loads the native libraries before any native method can run.
 */
package com.bytedance.android.sodecompress.xz;

import app.feed.FeatureSwitch;
import app.feed.LibraryLists;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class SsXzInputStream extends InputStream {
  public InputStream inFile;
  public byte[] inBuf;
  public int inPos;
  public int inSize;
  public byte[] outBuf;
  public int outPos;
  /**
   * Only compared against 0; nonzero means open, 0 means closed.
   */
  public long state;
  /**
   * Index of the next decoded byte to hand out; decoded bytes remain while it is below outPos.
   */
  public int clientOutPos;
  public int threadId;

  static {
    loadLibrary("xz");
    loadLibrary("xz-main");
  }

  public SsXzInputStream(InputStream inFile) {
    this.inFile = inFile;
    this.inBuf = new byte[32768];
    this.outBuf = new byte[32768];
    this.state = 1L;
    register();
  }

  private boolean readMoreInput() throws IOException {
    // Both positions reset, so any unconsumed input is dropped; callers only refill once inPos has
    // reached inSize.
    this.inPos = this.inSize = 0;

    int res;
    // Keeps reading until the buffer is full, since one read may return fewer bytes; the result is
    // false only when end of stream comes with nothing read.
    while(this.inSize < 32768) {
      res = this.inFile.read(this.inBuf, this.inSize, this.inBuf.length - this.inSize);
      if (res == -1) {
        return this.inSize > 0;
      }

      this.inSize += res;
    }

    return true;
  }

  private void decodeMoreBytes() {
    // High 32 bits: new input position, low 32 bits: number of decoded bytes.
    long res = this.decompressByXZ(this.threadId, this.inBuf, this.inPos, this.inSize, this.outBuf, this.outBuf.length);
    // For example, res = (5L << 32) | 100 gives inPos 5 and 100 decoded bytes in outPos.
    this.inPos = (int)(res >>> 32);
    this.outPos = (int)res;
    this.clientOutPos = 0;
  }

  public static void loadLibrary(String name) {
    SystemClock.uptimeMillis();
    // Names in LIBS_LOGGED are recorded through FeatureSwitch before loading.
    if (LibraryLists.LIBS_LOGGED.contains(name)) {
      FeatureSwitch.record(name, false, null);
    }

    // Names in the FK lists have "fk" or "fk2" removed before loading; the FK list is checked
    // first.
    if (LibraryLists.LIBS_FK.contains(name)) {
      System.loadLibrary(name.replace("fk", ""));
    } else if (LibraryLists.LIBS_FK2.contains(name)) {
      System.loadLibrary(name.replace("fk2", ""));
    } else {
      System.loadLibrary(name);
    }
  }

  private void register() {
    // The class lock serializes native context creation, and close uses the same lock.
    synchronized (SsXzInputStream.class) {
      this.threadId = initContext();
    }
  }

  @Override
  public int read() throws IOException {
    if (this.state == 0L) {
      throw new IOException("");
    } else {
      // Loops because one decode call may yield zero bytes; input is refilled only after it is
      // fully consumed.
      while (this.clientOutPos == this.outPos) {
        if (this.inPos == this.inSize && !this.readMoreInput()) {
          return -1;
        }

        this.decodeMoreBytes();
      }

      // The mask turns the signed byte into the 0 to 255 range that InputStream requires.
      return this.outBuf[this.clientOutPos++] & 0xFF;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // Rejects a negative offset or length and any range that runs past the end of b.
    if (len >= 0 && off >= 0 && off + len <= b.length) {
      if (this.state == 0L) {
        throw new IOException("");
      } else {
        int res = 0;
        int remaining = len;
        int outAvail;
        while (res < len) {
          if (this.clientOutPos < this.outPos) {
            // For example, with len 100 and 40 decoded bytes left, 40 are copied, and the next
            // pass decodes more for the remaining 60.
            outAvail = Math.min(remaining, this.outPos - this.clientOutPos);
            System.arraycopy(this.outBuf, this.clientOutPos, b, off, outAvail);
            this.clientOutPos += outAvail;
            remaining -= outAvail;
            off += outAvail;
            res += outAvail;
            continue;
          }

          if (this.inPos == this.inSize && !this.readMoreInput()) {
            // Returns -1 only when nothing was copied in this call; otherwise it returns the
            // partial count.
            return res == 0 ? -1 : res;
          }

          this.decodeMoreBytes();
        }

        return res;
      }
    } else {
      String.format("buf.length = %d, off = %d, len = %d", b.length, off, len);
      throw new IndexOutOfBoundsException("");
    }
  }

  @Override
  public final void close() throws IOException {
    // The wrapped stream is closed on every call, but the native context is freed only the first
    // time.
    this.inFile.close();
    if (this.state != 0L) {
      synchronized (SsXzInputStream.class) {
        closeContext(this.threadId);
      }

      this.state = 0L;
    }

  }

  @Override
  public String toString() {
    // Prints the whole 32768-entry input buffer, so the string is very long.
    return "SsXzInputStream{inBuf=" + Arrays.toString(this.inBuf) + ", inPos=" + this.inPos + ", inSize=" + this.inSize + ", outPos=" + this.outPos + ", state=" + this.state + ", clientOutPos=" + this.clientOutPos + ", threadId=" + this.threadId + '}';
  }

  public static native int initContext();

  public native long decompressByXZ(int threadId, byte[] inBuf, int inPos, int inSize, byte[] outBuf, int outBufLen);

  public static native void closeContext(int threadId);
}
