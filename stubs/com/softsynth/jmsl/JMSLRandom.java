/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

import java.util.Random;

/** Random choices. */
public class JMSLRandom {
	private static final Random random = new Random();

	/** Seeds the choices from the time. */
	public static void randomize() {
		random.setSeed(System.nanoTime());
	}

	/** 0.0 up to 1.0. */
	public static double choose() {
		return random.nextDouble();
	}

	/** 0 up to n. */
	public static int choose(int n) {
		return random.nextInt(n);
	}

	public static double choose(double low, double high) {
		return low + (high - low) * random.nextDouble();
	}

	/** -range up to range. */
	public static double choosePlusMinus(double range) {
		return choose(-range, range);
	}
}
