/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** White noise of a given amplitude. */
public class WhiteNoise extends SynthUnit {
	public final SynthInput amplitude = new SynthInput();
	public final SynthOutput output = new SynthOutput();
}
