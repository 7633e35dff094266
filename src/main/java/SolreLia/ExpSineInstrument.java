package SolreLia;

import elvovik.ExpSineCircuit;
import elvovik.Pannable;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.SynthNote;

/**
 * Plays Mandelbrot data on an exponential-decay voice straight to stereo out: TapExpSquareInstrument
 * without its delay. Any Pannable SynthNote can be the voice.
 */
public class ExpSineInstrument extends MandelInstrument {
	SynthNote circuit;
	LineOut unitOut = new LineOut();
	private double minFreq = 10, maxFreq = 1000;

	public ExpSineInstrument(double steepness) {
		this(new ExpSineCircuit(steepness));
	}

	/** The voice must be Pannable. */
	ExpSineInstrument(SynthNote circuit) {
		this.circuit = circuit;
		// The voice must have two output channels: channel 0 feeds the left line out and channel 1
		// the right.
		circuit.output.connect(0, unitOut.input, 0);
		circuit.output.connect(1, unitOut.input, 1);
	}

	public double open(double time) {
		int itime = (int) JMSL.clock.timeToNative(time);
		circuit.start(itime);
		unitOut.start(itime);
		return time;
	}

	/** Units stop 2.5 s after close time so the last note can die away. */
	public double close(double time) {
		int offtime = (int) JMSL.clock.timeToNative(time + 2.5);
		circuit.noteOff(offtime);
		// noteOff and stop share one time, so the voice is cut at that time rather than left to
		// release.
		circuit.stop(offtime);
		unitOut.stop(offtime);
		return time;
	}

	/** az sets the frequency, 10..1000 Hz; bz the pan, -1..1; the magnitude the amplitude. */
	public double play(double playTime, double timeStretch, double[] dar) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		// dar[0] of 0.5 gives 990 * 0.5 + 10 = 505 Hz.
		double freq = ((maxFreq - minFreq) * dar[0]) + minFreq;
		// bz of 0.25 gives a pan of -0.5. The cast throws if the voice is not Pannable.
		double pan = (dar[1] * 2.0) - 1.0;
		((Pannable) circuit).setPan(itime, pan);
		circuit.noteOn(itime, freq, dar[2]);
		return myTimeFunction.getPlayTime(playTime, timeStretch, dar);
	}
}
