/*
 * Holds one 4-byte column both as four int words and as a single long value. Callers keep the two
 * in step: process sets both from a table entry, and tableRoundWord recomputes value after writing
 * words.
 */
package com.lanrelor.reunion.crypto2;

/**
 * 转秩的字，仅用于内部计算
 */

public class WordBlock {

    // words
    private int[] words = new int[4];

    // word value
    private long value = 0;

    public int getWord(int index) {
        return words[index];
    }

    public void setWord(int index, int value) {
        words[index] = value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setWords(int[] words) {
        this.words = words;
    }

    public int[] getWords() {
        return words;
    }

    public long getValue() {
        return value;
    }
}
