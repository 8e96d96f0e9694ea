/*
 * Reports whether asynchronous buffer callbacks are supported; it always answers false, whatever
 * the arguments.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class CodecAdapterUtil {

  public static boolean isAsyncSupported(
      MediaCodecAdapter codecAdapter, MediaCodecAdapter.OnBufferAvailableListener listener) {
    return false;
  }
}
