package com.lanrelor.reunion.http3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor of the HTTP requests.
 */
public class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute2(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
