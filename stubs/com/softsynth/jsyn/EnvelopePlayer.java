/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Plays queued envelope frames, scaled by amplitude, at a rate. */
public class EnvelopePlayer extends SynthUnit {
	public final SynthInput amplitude = new SynthInput();
	public final SynthInput rate = new SynthInput();
	public final SynthOutput output = new SynthOutput();
	public final SynthEnvelopeQueue envelopePort = new SynthEnvelopeQueue();

	public EnvelopePlayer() {
		amplitude.set(1.0);
		rate.set(1.0);
	}
}
