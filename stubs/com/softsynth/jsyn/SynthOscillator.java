/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** An oscillator: frequency, amplitude and a mono output. */
public class SynthOscillator extends SynthUnit {
	public final SynthInput frequency = new SynthInput();
	public final SynthInput amplitude = new SynthInput();
	public final SynthOutput output = new SynthOutput();

	public SynthOscillator() {
	}

	public SynthOscillator(SynthContext context) {
		super(context);
	}
}
