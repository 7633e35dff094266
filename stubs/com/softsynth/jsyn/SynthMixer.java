/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A matrix mixer of mono input buses onto output buses, with a gain at each crossing. */
public class SynthMixer extends SynthUnit {
	private final SynthOutput[] sources;
	private final SynthInput[] targets;
	private final double[][] gains;

	public SynthMixer(int numInputs, int numOutputs) {
		sources = new SynthOutput[numInputs];
		targets = new SynthInput[numOutputs];
		gains = new double[numInputs][numOutputs];
	}

	public void connectInput(int bus, SynthOutput source, int part) {
		source.checkPart(part);
		sources[bus] = source;
	}

	public void connectOutput(int bus, SynthInput target, int part) {
		target.checkPart(part);
		targets[bus] = target;
	}

	public void setGain(int input, int output, double gain) {
		gains[input][output] = gain;
	}
}
