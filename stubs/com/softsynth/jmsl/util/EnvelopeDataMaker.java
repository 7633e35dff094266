/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl.util;

/** Samples an interpolator into envelope data: steps frames of equal duration. */
public class EnvelopeDataMaker {
	private final double duration;
	private final int steps;
	private final ExponentialDecayInterpolator interpolator;

	public EnvelopeDataMaker(double duration, int steps, ExponentialDecayInterpolator interpolator) {
		this.duration = duration;
		this.steps = steps;
		this.interpolator = interpolator;
	}

	/** Duration and value pairs: frame i reaches the curve at i / (steps - 1) of the duration. */
	public double[] getData() {
		double[] data = new double[2 * steps];
		for (int i = 0; i < steps; i++) {
			data[2 * i] = duration / steps;
			data[2 * i + 1] = interpolator.interp(duration * i / (steps - 1));
		}
		return data;
	}
}
