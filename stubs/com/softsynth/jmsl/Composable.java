/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

/** Something that can be launched at a time, finished early, and waited for. */
public interface Composable {
	void launch(double time);

	/** Ends it at its next step. */
	void finish();

	/** Waits until it has ended, and returns the time it ended at. */
	double waitForEnd() throws InterruptedException;
}
