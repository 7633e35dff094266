/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** An error of the synthesis engine; unchecked, since units are built outside try blocks. */
public class SynthException extends RuntimeException {
	public SynthException(String message) {
		super(message);
	}
}
