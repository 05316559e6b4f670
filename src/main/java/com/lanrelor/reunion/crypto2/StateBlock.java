/*
 * Holds one 16-byte cipher state in two forms: 16 int words and 4 long words. The setters store
 * the given arrays themselves, and nothing keeps the two views in step, so callers such as
 * loadInput, tableRound and packWords rebuild one view after changing the other.
 */
package com.lanrelor.reunion.crypto2;

public class StateBlock {

    /**
     * State State[4, 4]
     */
    private int[] words = new int[16];

    /**
     * words to longWords
     */
    private long[] longWords = new long[4];

    public int getWord(int index) {
        return words[index];
    }

    public void setWord(int index, int value) {
        words[index] = value;
    }

    public void setLongWord(int index, long value) {
        longWords[index] = value;
    }

    public void setWords(int[] words) {
        this.words = words;
    }

    public void setLongWords(long[] longWords) {
        this.longWords = longWords;
    }

    public int[] getWords() {
        return words;
    }

    public long[] getLongWords() {
        return longWords;
    }
}
