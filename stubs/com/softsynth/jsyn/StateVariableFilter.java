/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A resonant filter with low, high and band pass outputs. */
public class StateVariableFilter extends SynthUnit {
	public final SynthInput input = new SynthInput();
	public final SynthInput frequency = new SynthInput();
	public final SynthInput resonance = new SynthInput();
	public final SynthInput amplitude = new SynthInput();
	public final SynthOutput lowPass = new SynthOutput();
	public final SynthOutput highPass = new SynthOutput();
	public final SynthOutput bandPass = new SynthOutput();
}
