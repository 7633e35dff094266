/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl.util;

/** Falls from (x1, y1) to (x2, y2) along an exponential; a larger steepness falls faster. */
public class ExponentialDecayInterpolator {
	private final double x1, y1, x2, y2;
	private double steepness = 1.0;

	public ExponentialDecayInterpolator(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public void setSteepness(double steepness) {
		this.steepness = steepness;
	}

	public double interp(double x) {
		double floor = Math.exp(-steepness);
		double fall = (Math.exp(-steepness * (x - x1) / (x2 - x1)) - floor) / (1.0 - floor);
		return y2 + (y1 - y2) * fall;
	}
}
