/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A sine oscillator. */
public class SineOscillator extends SynthOscillator {
	public SineOscillator() {
	}

	public SineOscillator(SynthContext context) {
		super(context);
	}
}
