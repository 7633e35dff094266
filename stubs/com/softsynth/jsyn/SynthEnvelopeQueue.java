/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** The queue of envelope frames of an EnvelopePlayer; frames are checked, not played. */
public class SynthEnvelopeQueue extends SynthObject {
	public void clear(int time) {
	}

	public void queue(int time, SynthEnvelope envelope) {
		queue(time, envelope, 0, envelope.getNumFrames());
	}

	public void queue(int time, SynthEnvelope envelope, int startFrame, int numFrames) {
		queue(time, envelope, startFrame, numFrames, 0);
	}

	public void queue(int time, SynthEnvelope envelope, int startFrame, int numFrames, int flags) {
		if (startFrame < 0 || numFrames < 0 || startFrame + numFrames > envelope.getNumFrames()) {
			throw new SynthException("frames " + startFrame + " to " + (startFrame + numFrames)
				+ " of an envelope of " + envelope.getNumFrames());
		}
	}

	/** Queues the frames up to the end of the sustain loop, or all of them. */
	public void queueOn(int time, SynthEnvelope envelope) {
		int end = envelope.sustainEnd < 0 ? envelope.getNumFrames() : envelope.sustainEnd + 1;
		queue(time, envelope, 0, end);
	}

	/** Queues the frames after the sustain loop. */
	public void queueOff(int time, SynthEnvelope envelope) {
		int begin = envelope.sustainEnd < 0 ? envelope.getNumFrames() : envelope.sustainEnd + 1;
		queue(time, envelope, begin, envelope.getNumFrames() - begin);
	}
}
