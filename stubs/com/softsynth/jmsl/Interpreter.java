/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

/** Turns an element into sound for an instrument. */
public abstract class Interpreter {
	/** Plays dar at playTime and returns the time of the next element. */
	public abstract double interpret(double playTime, double timeStretch, double[] dar, Instrument ins);
}
