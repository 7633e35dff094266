/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** The sound card's two channels. */
public class LineOut extends SynthUnit {
	public final SynthInput input = new SynthInput(2);
}
