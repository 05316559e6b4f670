/*
 * Compressor contract offering byte-array and string forms of compress and decompress, each of
 * which may throw IOException.
 */
package com.lanrelor.reunion.orion.compress;

import java.io.IOException;

public interface ICompress extends com.evlato.sdk.core.compress.ICompress {
   byte[] compress(byte[] input) throws IOException;

   String compress(String input) throws IOException;

   byte[] decompress(byte[] data) throws IOException;

   String decompress(String data) throws IOException;
}
