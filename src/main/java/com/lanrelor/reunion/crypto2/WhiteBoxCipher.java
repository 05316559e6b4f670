/*
 * Decrypts 16-byte blocks using only lookup tables read from a stream at construction. process
 * first runs a key layer: one lookup per input byte, merged pairwise through 15 combining tables
 * into one state. Then come rounds-1 middle rounds, each making two passes of 16 column lookups
 * merged by three tables per column. A final key layer shaped like the first but fed through the R
 * permutation ends the block. tableRound and tableRoundWord merge values a nibble at a time, and
 * copyState keeps working blocks off the loaded table objects.
 */
package com.lanrelor.reunion.crypto2;

import com.lanrelor.reunion.bytes.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * 基于白盒查找表的分组加解密
 */
public class WhiteBoxCipher extends CipherBase {

    /**
     * 字节置换
     */
    private static final int[] shiftRows = new int[]{
            0, 5, 10, 15,
            4, 9, 14, 3,
            8, 13, 2, 7,
            12, 1, 6, 11
    };
    /**
     * 逆字节置换
     */
    private static final int[] invShiftRows = new int[]{
            0, 13, 10, 7,
            4, 1, 14, 11,
            8, 5, 2, 15,
            12, 9, 6, 3
    };

    /**
     * 加密白盒表
     */
    private DecryptTables encKeys;

    /**
     * 解密白盒表
     */
    private DecryptTables decKeys;

    /**
     * reset comes first so rounds is 10 and both flags are false. loadTables then sets only the
     * flag for the table kind it loaded, so a table that fails to load leaves decReady false and
     * decryptBlock throws StateException.
     */
    WhiteBoxCipher(boolean forEncryption, InputStream in) {
        reset();

        long startTime = System.currentTimeMillis();
        loadTables(forEncryption, in);
        long endTime = System.currentTimeMillis();
    }

    /**
     * A decrypting cipher whose tables are read from the stream.
     */
    public WhiteBoxCipher(InputStream in) {
        this(false, in);
    }

    /**
     * out must hold 16 entries for every started 16-byte block of len, because each block yields
     * 16 values.
     */
    public void decrypt(byte[] in, /*out*/int[] out, long len) {
        decryptBlocks(in, out, len);
    }

    /**
     * 取半字节
     */
    private static int getNibble(int[] biggerTensor, int index) {
        // Each table int packs two 4-bit entries: index 4 reads element 2 shifted right by 4, and
        // index 5 reads element 2 whole. tableRound masks its second lookup with 0x0F.
        int e = biggerTensor[index / 2];
        return (index % 2 == 0) ? (e >> 4) : e;
    }

    /**
     * Gives target fresh copies of both arrays. Later in-place setWord calls on y1 or y0 entries
     * therefore never write into the loaded keyBlocks entries they came from.
     */
    private static void copyState(StateBlock source, StateBlock target) {
        // 拷贝longWords
        target.setLongWords(Arrays.copyOf(source.getLongWords(), source.getLongWords().length));
        // 拷贝words
        target.setWords(Arrays.copyOf(source.getWords(), source.getWords().length));
    }


    private static void tableRound(StateBlock target, StateBlock first,
                                   StateBlock second,
                                   int[][] tb) {
        // target is the same object as first in every call. This stays correct because each pass
        // reads byte i of first and second before writing byte i of target, and touches no other
        // index.
        for (int i = 0; i < 16; i++) {
            // x1 joins the high nibbles of the two bytes and x2 the low nibbles; for first 0xAB
            // and second 0xCD, x1 is 0xA0 ^ 0x0C = 0xAC.
            int x1 = ByteUtils.toUnsigned(first.getWord(i) & 0xF0 ^ second.getWord(i) >> 4);
            int x2 = ByteUtils.toUnsigned(first.getWord(i) << 4 ^ second.getWord(i) & 0x0F);

            // 查表返回两个半字节
            int s0 = getNibble(tb[2 * i], x1),
                    s1 = getNibble(tb[2 * i + 1], x2);
            // Java binds << and & before ^, so this is (s0 << 4) ^ (s1 & 0x0F): s0 supplies the
            // new high nibble and s1 the low one.
            target.setWord(i, ByteUtils.toUnsigned(ByteUtils.toUnsigned(s0) << 4 ^ ByteUtils.toUnsigned(s1) & 0x0F));
        }

        // Rebuilds longWords so both views of target agree after the byte-wise writes.
        target.setLongWords(ByteUtils.intsToLongs(target.getWords()));
    }

    private void packWords(StateBlock target, WordBlock[] words) {
        // After process's three merges, each column's result sits in words[4i], so only that entry
        // is read. Its value fills longWords[i], and its four bytes fill state positions 4i..4i+3.
        for (int i = 0; i < 4; i++) {
            long value = words[i * 4].getValue();
            target.setLongWord(i, value);

            // 转为字节数
            int[] temp = ByteUtils.longToInts(value);
            for (int j = i * 4, k = 0; j < i * 4 + 4; j++, k++) {
                target.setWord(j, temp[k]);
            }
        }
    }

    private static void tableRoundWord(WordBlock target, WordBlock first,
                                       WordBlock second,
                                       int[][] tb) {
        for (int i = 0; i < 4; i++) {
            int x1 = ByteUtils.toUnsigned(first.getWord(i) & 0xF0 ^ second.getWord(i) >> 4);
            int x2 = ByteUtils.toUnsigned(first.getWord(i) << 4 ^ second.getWord(i) & 0x0F);

            // 查表返回两个半字节
            int s0 = getNibble(tb[2 * i], x1),
                    s1 = getNibble(tb[2 * i + 1], x2);

            target.setWord(i, ByteUtils.toUnsigned(ByteUtils.toUnsigned(s0) << 4 ^ ByteUtils.toUnsigned(s1) & 0x0F));
        }

        // value is recomputed from the four new words, so the next merge or packWords sees a value
        // that matches words.
        target.setValue(ByteUtils.readUint32LEFromInts(target.getWords()));
    }

    // 加载查找表
    private void loadTables(boolean forEncryption, InputStream inputStream) {
        String key_name;
        if (forEncryption) {
            key_name = "enc_key"; // 加密表
        } else {
            key_name = "dec_key"; // 解密表
        }

        DataInputStream in = null;
        try {
            // 将inputStream内容读到buf中
            in = new DataInputStream(inputStream);
            // The whole stream is buffered in memory in 512-byte reads before parsing; available()
            // only sizes the initial buffer.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(inputStream.available(), 512));

            byte[] tmp = new byte[512];// 每次读取的数量
            int bytesRead;
            while ((bytesRead = in.read(tmp)) != -1) {
                bos.write(tmp, 0, bytesRead);
            }
            ByteBuffer buf = ByteBuffer.wrap(bos.toByteArray());

            if (forEncryption) {
                loadKeyTable(true /*encT*/, buf);
            } else {
                loadKeyTable(false /*decT*/, buf);
            }

        } catch (Exception e) {
            // Any exception while reading or parsing becomes a RuntimeException whose message
            // names the table kind and its key name.
            String errLog = String.format("初始化%s失败，请确保%s文件存在",
                    (forEncryption ? "加密表" : "解密表"),
                    key_name);
            throw new RuntimeException(errLog);
        } finally {// 关闭字节输入流
            if (in != null) {
                try {
                    // Closing the DataInputStream wrapper also closes the caller's stream.
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 加载表
    private void loadKeyTable(boolean encT, ByteBuffer buf) {
        TableLoader loader = new TableLoader();
        DecryptTables keys = new DecryptTables();

        // If load returns false, neither the ready flag nor the table field is touched.
        if (encT && loader.load(keys, buf)) {
            this.encReady = true;
            this.encKeys = keys;
        } else if (!encT && loader.load(keys, buf)) {
            this.decReady = true;
            this.decKeys = keys;
        }
    }

    @Override
    protected void process(StateBlock stateBlock, /*OUT*/List<Integer> out, boolean encryption) {

        DecryptTables keys;
        int[] R;
        // Encryption pairs encKeys with shiftRows, and decryption pairs decKeys with invShiftRows.
        // R[j] is the state position read by lookup j.
        if (encryption) {
            keys = this.encKeys;
            R = shiftRows;
        } else {
            keys = this.decKeys;
            R = invShiftRows;
        }

        /* first key layer **/
        StateBlock x = new StateBlock();
        // The first layer copies keyBlocks[0][i][input byte i] into y1[i]. The tree below then
        // merges the pairs (0,1),(2,3)..., then (0,2),(4,6)..., then (0,4),(8,12), then (0,8),
        // using indexTables[0][0..14], so the result lands in y1[0].
        StateBlock[] y1 = new StateBlock[16],
                y0 = new StateBlock[16];
        for (int i = 0; i < 16; i++) y1[i] = new StateBlock();
        for (int i = 0; i < 16; i++) y0[i] = new StateBlock();

        // These 16 column words are reused by both passes of every middle round; fresh objects per
        // call mean no state is kept between blocks besides the tables.
        WordBlock[] word2 = new WordBlock[16];
        for (int i = 0; i < 16; i++) word2[i] = new WordBlock();

        // 16 tables of the first layer
        for (int i = 0; i < 16; i++) copyState(keys.keyBlocks[0][i][stateBlock.getWord(i)], y1[i]);

        // 8 "xor table" rounds
        for (int i = 0; i < 8; i++) tableRound(y1[2 * i], y1[2 * i], y1[2 * i + 1], keys.indexTables[0][i]);

        // 4 more "xor table" rounds
        for (int i = 0; i < 4; i++) tableRound(y1[4 * i], y1[4 * i], y1[4 * i + 2], keys.indexTables[0][i + 8]);

        // 2 more "xor table" rounds
        for (int i = 0; i < 2; i++) tableRound(y1[8 * i], y1[8 * i], y1[8 * i + 4], keys.indexTables[0][i + 12]);

        // last "xor table" round
        tableRound(y1[0], y1[0], y1[8], keys.indexTables[0][14]);

        // round the output, store back to temp x
        copyState(y1[0], x);

        /* middle rounds shift rows and sub bytes */
        for (int i = 0; i < rounds - 1; i++) {
            /* in --> shifted input */
            for (int j = 0; j < 16; j += 4) {
                // Lookup j reads state byte R[j] through roundBlocks[i][j]. Both value and words
                // are set because tableRoundWord reads words and packWords reads value.
                long r1 = keys.roundBlocks[i][j][x.getWord(R[j])].getValue();
                word2[j].setValue(r1);
                word2[j].setWords(ByteUtils.longToInts(r1));

                long r2 = keys.roundBlocks[i][j + 1][x.getWord(R[j + 1])].getValue();
                word2[j + 1].setValue(r2);
                word2[j + 1].setWords(ByteUtils.longToInts(r2));

                long r3 = keys.roundBlocks[i][j + 2][x.getWord(R[j + 2])].getValue();
                word2[j + 2].setValue(r3);
                word2[j + 2].setWords(ByteUtils.longToInts(r3));

                long r4 = keys.roundBlocks[i][j + 3][x.getWord(R[j + 3])].getValue();
                word2[j + 3].setValue(r4);
                word2[j + 3].setWords(ByteUtils.longToInts(r4));

                // Column j is merged in three steps into word2[j]: (j, j+1), then (j+2, j+3), then
                // the two results. These steps use mask tables j/4*3 to j/4*3+2; for j 8 that is
                // tables 6, 7 and 8, so each round uses 12.
                tableRoundWord(word2[j], word2[j], word2[j + 1], keys.maskTables[i][j / 4 * 3]);
                tableRoundWord(word2[j + 2], word2[j + 2], word2[j + 3], keys.maskTables[i][j / 4 * 3 + 1]);
                tableRoundWord(word2[j], word2[j], word2[j + 2], keys.maskTables[i][j / 4 * 3 + 2]);
            }

            /* words to state x */
            packWords(x, word2);

            /* shifted input -> output */
            for (int j = 0; j < 16; j += 4) {
                // The second pass reads state byte j directly, without R, through roundBlocksAlt
                // and maskTablesAlt, and merges the same way.
                long r1 = keys.roundBlocksAlt[i][j][x.getWord(j + 0)].getValue();
                word2[j].setValue(r1);
                word2[j].setWords(ByteUtils.longToInts(r1));
                long r2 = keys.roundBlocksAlt[i][j + 1][x.getWord(j + 1)].getValue();
                word2[j + 1].setValue(r2);
                word2[j + 1].setWords(ByteUtils.longToInts(r2));

                long r3 = keys.roundBlocksAlt[i][j + 2][x.getWord(j + 2)].getValue();
                word2[j + 2].setValue(r3);
                word2[j + 2].setWords(ByteUtils.longToInts(r3));

                long r4 = keys.roundBlocksAlt[i][j + 3][x.getWord(j + 3)].getValue();
                word2[j + 3].setValue(r4);
                word2[j + 3].setWords(ByteUtils.longToInts(r4));

                tableRoundWord(word2[j], word2[j], word2[j + 1], keys.maskTablesAlt[i][j / 4 * 3]);
                tableRoundWord(word2[j + 2], word2[j + 2], word2[j + 3], keys.maskTablesAlt[i][j / 4 * 3 + 1]);
                tableRoundWord(word2[j], word2[j], word2[j + 2], keys.maskTablesAlt[i][j / 4 * 3 + 2]);
            }

            /* words to state x */
            packWords(x, word2);
        }

        // Shift rows and Sub byte
        for (int i = 0; i < 16; i++) {
            // The final key layer reads byte R[i] into y0 and merges it with the same tree as the
            // first layer, using indexTables[1].
            copyState(keys.keyBlocks[1][i][x.getWord(R[i])], y0[i]);
        }

        // 8 "xor table" rounds
        for (int i = 0; i < 8; i++) tableRound(y0[2 * i], y0[2 * i], y0[2 * i + 1], keys.indexTables[1][i]);

        // 4 more "xor table" rounds
        for (int i = 0; i < 4; i++) tableRound(y0[4 * i], y0[4 * i], y0[4 * i + 2], keys.indexTables[1][i + 8]);

        // 2 more "xor table" rounds
        for (int i = 0; i < 2; i++) tableRound(y0[8 * i], y0[8 * i], y0[8 * i + 4], keys.indexTables[1][i + 12]);

        // last "xor table" round
        tableRound(y0[0], y0[0], y0[8], keys.indexTables[1][14]);

        // Output
        copyState(y0[0], x);

        // Always appends exactly 16 values, whatever length the caller's block had; decryptBlock
        // relies on this.
        for (int i = 0; i < 16; i++) {
            out.add(x.getWord(i));
        }
    }
}
