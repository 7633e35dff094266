/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Delays its input by a time that can change, up to a maximum. */
public class InterpolatingDelayUnit extends SynthUnit {
	public final SynthInput input = new SynthInput();
	public final SynthInput delay = new SynthInput();
	public final SynthOutput output = new SynthOutput();

	/**
	 * The maximum delay is ignored here, while JSyn sizes its delay buffer from it.
	 */
	public InterpolatingDelayUnit(double maxDelay) {
	}
}
