/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

/**
 * A clock in seconds since it was made, counted natively in milliseconds of the system time.
 * Jobs work ahead of it by its advance.
 */
public class MusicClock {
	private final long startNanos = System.nanoTime();
	private volatile double advance;

	/** The clock's count in its native units. */
	protected double getNativeTime() {
		return (System.nanoTime() - startNanos) * getNativeRate() / 1e9;
	}

	/** Native units a second. */
	public double getNativeRate() {
		return 1000.0;
	}

	public double getTime() {
		return getNativeTime() / getNativeRate();
	}

	public double timeToNative(double time) {
		return time * getNativeRate();
	}

	public void setAdvance(double advance) {
		this.advance = advance;
	}

	public double getAdvance() {
		return advance;
	}

	/** Waits until the clock reaches the given time. */
	public void sleepUntil(double time) throws InterruptedException {
		long millis;
		while ((millis = (long) Math.ceil((time - getTime()) * 1000.0)) > 0) {
			Thread.sleep(millis);
		}
	}
}
