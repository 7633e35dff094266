/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl.jsyn;

import com.softsynth.jmsl.MusicClock;
import com.softsynth.jsyn.Synth;

/** A clock that counts in the synthesis engine's ticks, so that times convert to ticks. */
public class SynthClock extends MusicClock {
	protected double getNativeTime() {
		return Synth.getTickCount();
	}

	public double getNativeRate() {
		return Synth.getTickRate();
	}
}
