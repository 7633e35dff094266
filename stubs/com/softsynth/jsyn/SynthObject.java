/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** Base of the engine's objects. */
public class SynthObject {
	static boolean tracking;

	/** Tracking lets tools such as SoundTester see the units; the stand-in only remembers it. */
	public static void enableTracking(boolean enable) {
		tracking = enable;
	}
}
