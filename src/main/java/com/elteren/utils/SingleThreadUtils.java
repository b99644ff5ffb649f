package com.elteren.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread: the tasks run one after another, in the order they were given.
 */
public class SingleThreadUtils {
	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	private static SingleThreadUtils instance;

	public static synchronized SingleThreadUtils getInstance() {
		if (instance == null) {
			instance = new SingleThreadUtils();
		}
		return instance;
	}

	public static void execute(Runnable task) {
		EXECUTOR.execute(task);
	}
}
