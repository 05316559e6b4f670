/*
 * Maps a CompressAlgorithm constant to a new compressor instance, passing the stream configuration
 * through unchanged.
 */
package com.lanrelor.reunion.orion.compress;

import com.lanrelor.reunion.compress.CharStringCompressor;
import com.lanrelor.reunion.compress.DeflateCompressor;
import com.lanrelor.reunion.compress.GzipCompressor;
import com.lanrelor.reunion.compress.ZlibCompressor;
import com.lanrelor.reunion.orion.compress.core.CompressAlgorithm;
import com.lanrelor.reunion.stream.StreamConfig;

public class CompressFactory {
   public static ICompress createCompressor(CompressAlgorithm algorithm, StreamConfig... streamConfig) {
      // A null algorithm throws NullPointerException at the switch. The default branch returns a
      // Zlib compressor for any constant not listed.
      switch(algorithm) {
      case Deflater:
         return new DeflateCompressor(streamConfig);
      case GZip:
         return new GzipCompressor(streamConfig);
      case Zlib:
         return new ZlibCompressor(streamConfig);
      case Char:
         return new CharStringCompressor(streamConfig);
      default:
         return new ZlibCompressor(streamConfig);
      }
   }
}
