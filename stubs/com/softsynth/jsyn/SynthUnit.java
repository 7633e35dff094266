/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A unit generator: it holds its ports; start and stop take effect at once. */
public class SynthUnit extends SynthObject {
	public SynthUnit() {
		this(Synth.getSharedContext());
	}

	public SynthUnit(SynthContext context) {
	}

	public void start() {
		start(Synth.getTickCount());
	}

	/**
	 * This does nothing here, while JSyn starts the unit running at the given tick.
	 */
	public void start(int time) {
	}

	public void stop() {
		stop(Synth.getTickCount());
	}

	public void stop(int time) {
	}
}
