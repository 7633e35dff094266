/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Pans a mono input onto two channels. */
public class PanUnit extends SynthUnit {
	public final SynthInput input = new SynthInput();
	public final SynthInput pan = new SynthInput();
	public final SynthOutput output = new SynthOutput(2);
}
