/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A port of a unit, with one part a channel. */
public class SynthPort extends SynthObject {
	final int numParts;

	SynthPort(int numParts) {
		this.numParts = numParts;
	}

	void checkPart(int part) {
		if (part < 0 || part >= numParts) {
			throw new SynthException("part " + part + " of a port with " + numParts);
		}
	}
}
