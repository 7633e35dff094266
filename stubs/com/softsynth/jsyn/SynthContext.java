/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

/** A context that units are created in; the stand-in has one shared context and nothing in it. */
public class SynthContext extends SynthObject {
}
