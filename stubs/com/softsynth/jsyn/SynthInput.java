/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** An input port: it holds the last value set on it. A timed set takes effect at once. */
public class SynthInput extends SynthPort {
	private double value, minimum = 0.0, maximum = 1.0;
	private int signalType;

	public SynthInput() {
		this(1);
	}

	SynthInput(int numParts) {
		super(numParts);
	}

	public void set(double value) {
		this.value = value;
	}

	public void set(int time, double value) {
		set(value);
	}

	public double get() {
		return value;
	}

	/** Keeps the range of the port and sets its default value. */
	public void setup(double minimum, double value, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
		set(value);
	}

	public double getMinimum() {
		return minimum;
	}

	public double getMaximum() {
		return maximum;
	}

	public void setSignalType(int type) {
		signalType = type;
	}
}
