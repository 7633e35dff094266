/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** An output port; connections are checked but nothing flows through them. */
public class SynthOutput extends SynthPort {
	public SynthOutput() {
		this(1);
	}

	SynthOutput(int numParts) {
		super(numParts);
	}

	public void connect(SynthInput input) {
		connect(0, input, 0);
	}

	public void connect(int part, SynthInput input, int inputPart) {
		checkPart(part);
		input.checkPart(inputPart);
	}
}
