/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

import java.awt.Component;

/** Reports an engine error; the stand-in prints it. */
public class SynthAlert {
	public static void showError(Exception e) {
		System.err.println("JSyn error: " + e);
	}

	public static void showError(Component parent, Exception e) {
		showError(e);
	}
}
