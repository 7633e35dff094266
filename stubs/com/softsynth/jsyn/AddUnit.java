/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Adds inputA and inputB. */
public class AddUnit extends SynthUnit {
	public final SynthInput inputA = new SynthInput();
	public final SynthInput inputB = new SynthInput();
	public final SynthOutput output = new SynthOutput();

	public AddUnit() {
	}

	public AddUnit(SynthContext context) {
		super(context);
	}
}
