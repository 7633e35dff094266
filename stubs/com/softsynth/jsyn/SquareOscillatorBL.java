/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A band-limited square wave oscillator. */
public class SquareOscillatorBL extends SynthOscillator {
}
