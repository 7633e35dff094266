/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A square wave oscillator. */
public class SquareOscillator extends SynthOscillator {
}
