/*
 * Holds the preallocated lookup tables that a table-driven block decryptor reads. TableLoader
 * fills every slot in one fixed order, so each array shape must match the record counts it reads.
 */
package com.lanrelor.reunion.crypto2;

@SuppressWarnings("all")
public class DecryptTables {

    public StateBlock[][][] keyBlocks;
    public WordBlock[][][] roundBlocks;
    public WordBlock[][][] roundBlocksAlt;
    public int[][][][] indexTables;
    public int[][][][] maskTables;
    public int[][][][] maskTablesAlt;

    /**
     * Sizes the round-indexed arrays as keyLength / 32 + 5. For a 128-bit length that is 9, the
     * round count TableLoader fills.
     */
    private static final int keyLength = KeySize.KEY128.getBits();

    public DecryptTables() {
        this.indexTables = new int[2][15][32][128];
        this.keyBlocks = new StateBlock[2][16][256];
        this.roundBlocks = new WordBlock[keyLength / 32 + 5][16][256];
        this.roundBlocksAlt = new WordBlock[keyLength / 32 + 5][16][256];
        this.maskTables = new int[keyLength / 32 + 5][12][8][128];
        this.maskTablesAlt = new int[keyLength / 32 + 5][12][8][128];
    }
}
