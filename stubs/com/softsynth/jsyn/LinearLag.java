/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Follows its input in straight lines taking the given time. */
public class LinearLag extends SynthUnit {
	public final SynthInput input = new SynthInput();
	public final SynthInput time = new SynthInput();
	public final SynthOutput output = new SynthOutput();
}
