/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A sawtooth oscillator. */
public class SawtoothOscillator extends SynthOscillator {
}
