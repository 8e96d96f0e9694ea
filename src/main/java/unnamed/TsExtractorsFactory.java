/*
 * ExtractorsFactory whose plain createExtractors returns the array from TsExtractor.b(). The
 * subtitle-parser, text-transcoding and Uri-aware overloads are handed to
 * ExtractorsFactoryDefaults with this factory.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsFactory implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return TsExtractor.b();
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
    return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, enabled);
  }

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
    return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // Passes the Uri and the response header map along with this factory, so the defaults can
    // build on the plain createExtractors.
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
