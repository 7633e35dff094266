/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

import java.lang.management.ManagementFactory;

/**
 * The engine. The stand-in renders nothing: its tick count follows the real time at a fixed
 * rate, and its usage is the JVM process's recent CPU load.
 */
public class Synth {
	static final double TICK_RATE = 1000.0;
	private static final SynthContext sharedContext = new SynthContext();
	private static long startNanos = System.nanoTime();
	private static boolean running;
	static int trace;

	/** Starts the tick count from zero, unless the engine is running already. */
	public static synchronized void startEngine(int flags) {
		if (!running) {
			startNanos = System.nanoTime();
			running = true;
		}
	}

	public static synchronized void stopEngine() {
		running = false;
	}

	/** Ticks since the engine started. */
	public static synchronized int getTickCount() {
		return (int) ((System.nanoTime() - startNanos) * TICK_RATE / 1e9);
	}

	public static double getTickRate() {
		return TICK_RATE;
	}

	/** The recent CPU load of this process, 0.0 to 1.0. */
	public static double getUsage() {
		com.sun.management.OperatingSystemMXBean os =
			(com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		return Math.max(0.0, os.getProcessCpuLoad());
	}

	public static void setTrace(int level) {
		trace = level;
	}

	public static SynthContext getSharedContext() {
		return sharedContext;
	}
}
