/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl.util;

import com.softsynth.jmsl.JMSLRandom;

/** Envelope data of four frames: attack to a peak, decay and sustain at a level, release to 0. */
public class ADSRDataMaker {
	private final double attack, decay, sustain, release, peak, level;

	public ADSRDataMaker(double attack, double decay, double sustain, double release,
			double peak, double level) {
		this.attack = attack;
		this.decay = decay;
		this.sustain = sustain;
		this.release = release;
		this.peak = peak;
		this.level = level;
	}

	/** Times of 0.01 to 1 second, a peak of 0.5 to 1 and a level up to the peak. */
	public static ADSRDataMaker randomADSRDataMaker() {
		double peak = JMSLRandom.choose(0.5, 1.0);
		return new ADSRDataMaker(JMSLRandom.choose(0.01, 1.0), JMSLRandom.choose(0.01, 1.0),
			JMSLRandom.choose(0.01, 1.0), JMSLRandom.choose(0.01, 1.0), peak, JMSLRandom.choose(0.0, peak));
	}

	public double[] getData() {
		return new double[] { attack, peak, decay, level, sustain, level, release, 0.0 };
	}
}
