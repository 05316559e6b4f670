/*
 * Fills a DecryptTables from a flat byte buffer by reading fixed-size records in one sequence:
 * index tables, key blocks, two sets of round blocks, then two sets of mask tables. Each reader
 * loops over its target array's dimensions and converts every record with ByteUtils before storing
 * it. The buffer layout must therefore match this order and these counts exactly.
 */
package com.lanrelor.reunion.crypto2;

import com.lanrelor.reunion.bytes.ByteUtils;

import java.nio.ByteBuffer;

public class TableLoader {

    /**
     * Reads 2 × 16 × 256 records of 16 bytes each (131072 bytes in all). Each record is kept in a
     * StateBlock as both int words and long words.
     */
    private void readKeyBlocks(ByteBuffer buf, DecryptTables decTables) {
        final int table = 2;
        final int byte_ = 16;
        final int round = 256;

        byte[] sigBytes = new byte[16];

        for (int i = 0; i < table; i++) {
            for (int j = 0; j < byte_; j++) {
                for (int k = 0; k < round; k++) {
                    buf.get(sigBytes, 0, sigBytes.length);

                    int[] words = ByteUtils.bytesToInts(sigBytes);
                    long[] longWords = ByteUtils.bytesToLongs(sigBytes);

                    StateBlock b = new StateBlock();
                    b.setWords(words);
                    b.setLongWords(longWords);
                    decTables.keyBlocks[i][j][k] = b;
                    sigBytes = new byte[16];
                }
            }
        }
    }

    /**
     * Reads 9 × 16 × 256 four-byte records (147456 bytes in all). isAlt chooses whether they go
     * into the primary or the alternate round array.
     */
    private void readCipherBlocks(ByteBuffer buf, DecryptTables decTables, boolean isAlt) {
        final int round = 9;
        final int byte_ = 16;
        final int col = 256;

        byte[] sigBytes = new byte[4];

        for (int i = 0; i < round; i++) {
            for (int j = 0; j < byte_; j++) {
                for (int k = 0; k < col; k++) {
                    buf.get(sigBytes, 0, sigBytes.length);

                    int[] words = ByteUtils.bytesToInts(sigBytes);
                    long value = ByteUtils.readUint32LE(sigBytes);

                    WordBlock b = new WordBlock();
                    b.setWords(words);
                    b.setValue(value);

                    if (isAlt) {
                        decTables.roundBlocksAlt[i][j][k] = b;
                    } else {
                        decTables.roundBlocks[i][j][k] = b;
                    }

                    sigBytes = new byte[4];
                }
            }
        }
    }

    /**
     * Reads 2 × 15 × 32 records of 128 bytes each (122880 bytes in all). Each record becomes one
     * int array, stored directly.
     */
    private void readIndexTables(ByteBuffer buf, DecryptTables decTables) {
        final int table = 2;
        final int round = 15;
        final int byte_ = 32;

        byte[] sigBytes = new byte[128];

        for (int i = 0; i < table; i++) {
            for (int j = 0; j < round; j++) {
                for (int k = 0; k < byte_; k++) {
                    buf.get(sigBytes, 0, sigBytes.length);
                    int[] words = ByteUtils.bytesToInts(sigBytes);
                    decTables.indexTables[i][j][k] = words;
                    sigBytes = new byte[128];
                }
            }
        }
    }

    /**
     * Reads 9 × 12 × 8 records of 128 bytes each (110592 bytes) per call. isPrimary true fills
     * maskTables; false fills maskTablesAlt.
     */
    private void readMaskTables(ByteBuffer buf, DecryptTables decTables, boolean isPrimary) {
        final int round = 9;
        final int col = 12;
        final int byte_ = 8;

        byte[] sigBytes = new byte[128];

        for (int i = 0; i < round; i++) {
            for (int j = 0; j < col; j++) {
                for (int k = 0; k < byte_; k++) {
                    buf.get(sigBytes, 0, sigBytes.length);
                    int[] words = ByteUtils.bytesToInts(sigBytes);

                    if (isPrimary) {
                        decTables.maskTables[i][j][k] = words;
                    } else {
                        decTables.maskTablesAlt[i][j][k] = words;
                    }

                    sigBytes = new byte[128];
                }
            }
        }
    }

    /**
     * Consumes 770048 bytes from the buffer's current position, in the order below; reordering the
     * calls would put data into the wrong tables. If fewer bytes remain, ByteBuffer.get throws
     * BufferUnderflowException partway through and leaves decTables partly filled. Returns true
     * whenever it completes.
     */
    boolean load(DecryptTables decTables, ByteBuffer buf) {

        DecryptTables d = new DecryptTables();

        // begin to read data
        readIndexTables(buf, decTables);
        readKeyBlocks(buf, decTables);
        readCipherBlocks(buf, decTables, false);
        readCipherBlocks(buf, decTables, true);
        readMaskTables(buf, decTables, true);
        readMaskTables(buf, decTables, false);

        return true;
    }
}
