/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

import java.io.PrintStream;

/** The clock that every job is timed by, and where messages are printed. */
public class JMSL {
	public static MusicClock clock = new MusicClock();
	public static PrintStream out = System.out;

	/** The time to play something at now: the clock's time plus its advance. */
	public static double now() {
		return clock.getTime() + clock.getAdvance();
	}
}
