/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Envelope data: frames of a duration and a value, with loops for sustain and release. */
public class SynthEnvelope extends SynthObject {
	private final double[] data;
	int sustainBegin = -1, sustainEnd = -1, releaseBegin = -1, releaseEnd = -1;

	public SynthEnvelope(double[] durationValuePairs) {
		data = durationValuePairs.clone();
	}

	public int getNumFrames() {
		return data.length / 2;
	}

	public void setSustainLoop(int begin, int end) {
		sustainBegin = begin;
		sustainEnd = end;
	}

	public void setReleaseLoop(int begin, int end) {
		releaseBegin = begin;
		releaseEnd = end;
	}
}
