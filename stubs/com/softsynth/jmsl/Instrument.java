/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

/** What a job plays on: opened before its first element, closed after its last. */
public interface Instrument {
	double open(double time) throws InterruptedException;

	double close(double time) throws InterruptedException;

	/** Plays one element at playTime and returns the time of the next. */
	double play(double playTime, double timeStretch, double[] dar) throws InterruptedException;
}
