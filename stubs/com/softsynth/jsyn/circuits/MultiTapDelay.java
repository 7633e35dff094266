/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn.circuits;

import com.softsynth.jsyn.SynthCircuit;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthOutput;

/** A delay line with a tap at each delay, each tap with its gain, and feedback. */
public class MultiTapDelay extends SynthCircuit {
	public final SynthInput input = new SynthInput();
	public final SynthInput feedback = new SynthInput();
	public final SynthOutput output = new SynthOutput();

	/**
	 * The delays and gains are ignored here, while JSyn builds a tap for each delay.
	 */
	public MultiTapDelay(double[] delays, double[] gains) {
	}
}
