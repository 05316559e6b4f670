/*
 * Enumerates the supported compression algorithms and ties each one to its implementing class.
 */
package com.lanrelor.reunion.orion.compress.core;

import com.lanrelor.reunion.orion.compress.ICompress;
import com.lanrelor.reunion.compress.CharStringCompressor;
import com.lanrelor.reunion.compress.DeflateCompressor;
import com.lanrelor.reunion.compress.GzipCompressor;
import com.lanrelor.reunion.compress.ZlibCompressor;

public enum CompressAlgorithm {
   Char(CharStringCompressor.class),
   Deflater(DeflateCompressor.class),
   GZip(GzipCompressor.class),
   Zlib(ZlibCompressor.class);

   /**
    * CompressFactory picks the compressor with a switch rather than through this class, so a new
    * constant also needs a case there or it gets the Zlib default.
    */
   private Class<? extends ICompress> compressClazz;

   private CompressAlgorithm(Class<? extends ICompress> compressClazz) {
      this.compressClazz = compressClazz;
   }

   public Class<? extends ICompress> getCompressClazz() {
      return this.compressClazz;
   }
}
