/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

/**
 * A job on its own thread. Launched at a time, it waits on the clock until that time less the
 * clock's advance, opens its instrument, calls start, then repeat up to its repeats, each at the
 * time the last returned, and at the end closes its instrument and calls stop.
 */
public class MusicJob implements Composable {
	private volatile Instrument instrument;
	private int repeats = 1;
	private volatile boolean finished;
	private Thread thread;
	private double endTime;

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	public Instrument getInstrument() {
		return instrument;
	}

	public void setRepeats(int repeats) {
		this.repeats = repeats;
	}

	public double start(double playTime) throws InterruptedException {
		return playTime;
	}

	public double repeat(double playTime) throws InterruptedException {
		return playTime;
	}

	public double stop(double playTime) throws InterruptedException {
		return playTime;
	}

	public synchronized void launch(double time) {
		finished = false;
		thread = new Thread(() -> {
			try {
				endTime = run(time);
			} catch (InterruptedException e) {
				JMSL.out.println(getClass().getName() + " interrupted");
			}
		}, getClass().getName());
		thread.start();
	}

	public void finish() {
		finished = true;
	}

	boolean isFinished() {
		return finished;
	}

	double run(double time) throws InterruptedException {
		waitUntil(time);
		if (instrument != null) instrument.open(time);
		time = start(time);
		for (int i = 0; i < repeats && !finished; i++) {
			waitUntil(time);
			if (!finished) time = repeat(time);
		}
		if (instrument != null) instrument.close(time);
		return stop(time);
	}

	/** Waits until the clock, working ahead by its advance, reaches playTime. */
	static void waitUntil(double playTime) throws InterruptedException {
		JMSL.clock.sleepUntil(playTime - JMSL.clock.getAdvance());
	}

	public double waitForEnd() throws InterruptedException {
		Thread running;
		synchronized (this) {
			running = thread;
		}
		if (running != null) running.join();
		return endTime;
	}
}
