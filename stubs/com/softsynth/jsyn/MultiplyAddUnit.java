/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Multiplies inputA by inputB and adds inputC. */
public class MultiplyAddUnit extends MultiplyUnit {
	public final SynthInput inputC = new SynthInput();
}
