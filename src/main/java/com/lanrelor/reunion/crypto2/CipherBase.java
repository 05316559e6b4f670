/*
 * Splits ciphertext into blocks of up to 16 bytes and zero-pads each block into a StateBlock. It
 * then hands each block to the subclass's process method, which appends 16 table-lookup results
 * per block. decryptBlocks is the entry point. decryptBlock refuses to run until decReady is true
 * and rejects block sizes outside 0..16. reset must run first, so that rounds is 10 and both ready
 * flags start false.
 */
package com.lanrelor.reunion.crypto2;

import com.lanrelor.reunion.bytes.ByteUtils;
import com.lanrelor.reunion.exception.CryptoException;
import com.lanrelor.reunion.exception.StateException;

import java.util.ArrayList;
import java.util.List;

/**
 * 白盒分组加解密基类
 */

public abstract class CipherBase {

    // 加密算法的轮数
    int rounds;

    // 加密表状态
    boolean encReady;

    // 解密表状态
    boolean decReady;

    /**
     * Copies the first len bytes as unsigned values into words 0..len-1 and zeroes the rest, so a
     * 3-byte block leaves words 3..15 at 0. longWords is then rebuilt from words so both views of
     * the state match.
     */
    private void loadInput(StateBlock x, byte[] in, int len) {
        for (int i = 0; i < len; i++) {
            x.setWord(i, ByteUtils.toUnsigned(in[i]));
        }

        for (int i = len; i < 16; i++)
            x.setWord(i, 0);

        x.setLongWords(ByteUtils.intsToLongs(x.getWords()));
    }

    /**
     * 解密
     */
    private void decryptBlock(byte[] in, /*out*/List<Integer> out, int len) {
        if (!this.decReady) {
            throw new StateException("白盒解密表初始化异常！");
        }

        if (len > 16 || len < 0) {
            throw new CryptoException("数据块大小（0 <= blockSize <= 16）异常！");
        }

        StateBlock X = new StateBlock();
        // fill input into state
        loadInput(X, in, len);
        process(X, out, false);

        // process has already appended 16 values to out, which is why set(i) works here. Only the
        // first len values are XORed with 0x10, so padding positions keep the raw table output.
        for (int i = 0; i < len; i++) {
            out.set(i, out.get(i) ^ 0x10);
        }
    }

    void reset() {
        // 加密算法的轮数
        this.rounds = 10;
        this.decReady = false;
        this.encReady = false;
    }

    /**
     * 加解密功能
     *
     * @param encryption 加密标记
     */
    protected abstract void process(StateBlock x, List<Integer> out, boolean encryption);

    /**
     * 解密
     *
     * @param in  密文
     * @param out 明文（输出）
     * @param len 密文大小
     */
    void decryptBlocks(byte[] in, /*out*/int[] out, long len) {
        List<Integer> iOut = new ArrayList<>();

        int offset = 0;
        long nRemain = len;
        byte[] tdst = null;
        while (nRemain > 0) {
            // 一次处理最多16个字节
            int size = (nRemain - 16 > 0) ? 16 : (int) nRemain;
            tdst = new byte[size];
            System.arraycopy(in, offset, tdst, 0, size);

            List<Integer> tmp = new ArrayList<>(16);
            decryptBlock(tdst, tmp, size);
            iOut.addAll(tmp);

            offset += size;
            nRemain -= size;
        }

        // iOut holds 16 values per block, even for a short last block, so out needs room for 16
        // times the block count: len 20 fills 32 entries.
        for (int i = 0; i < iOut.size(); i++) {
            out[i] = iOut.get(i);
        }
    }
}
