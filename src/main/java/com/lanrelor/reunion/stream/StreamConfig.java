/*
 * Holds a charset name and a write buffer size; createDefault fills them with "utf-8" and 1024,
 * while the plain constructor leaves charset null and bufferSize 0 until the setters run.
 */
package com.lanrelor.reunion.stream;

public class StreamConfig {

    private String charset;
    private int bufferSize;

    /**
     * 默认参数
     */
    public static StreamConfig createDefault() {
        StreamConfig config = new StreamConfig();
        config.setCharset("utf-8");
        config.setBufferSize(1024);
        return config;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * 写入的buffer大小，默认1024b
     */
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getCharset() {
        return charset;
    }
}
