/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A circuit played as a note: a frequency, an amplitude, an output and stages. */
public class SynthNote extends SynthCircuit {
	public SynthInput frequency;
	public SynthInput amplitude;
	public SynthOutput output;

	/** Notes override this: 0 is the attack, 1 the release. */
	public void setStage(int time, int stage) {
	}

	public void noteOn(int time, double frequency, double amplitude) {
		this.frequency.set(time, frequency);
		this.amplitude.set(time, amplitude);
		setStage(time, 0);
	}

	public void noteOff(int time) {
		setStage(time, 1);
	}
}
