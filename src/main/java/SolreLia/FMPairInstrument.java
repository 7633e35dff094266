package SolreLia;

import dorvenia.FMCircuit;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

/**
 * Two FM circuits, the left one pitched by az and the right one by bz; the distance travelled
 * sets both modulation depths and the magnitude both amplitudes.
 */
public class FMPairInstrument extends MandelInstrument {
	FMCircuit left = new FMCircuit();
	FMCircuit right = new FMCircuit();
	LineOut unitOut = new LineOut();

	public FMPairInstrument() {
		left.output.connect(0, unitOut.input, 0);
		// Each circuit's mono channel 0 goes to its own side of the stereo out.
		right.output.connect(0, unitOut.input, 1);
	}

	public double open(double time) {
		int itime = (int) JMSL.clock.timeToNative(time);
		left.start(itime);
		right.start(itime);
		unitOut.start(itime);
		return time;
	}

	public double close(double time) {
		int itime = (int) JMSL.clock.timeToNative(time);
		left.stop(itime);
		right.stop(itime);
		unitOut.stop(itime);
		return time;
	}

	public double play(double playTime, double timeStretch, double[] dar) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		// dar[0] of 0.5 gives 100 + 450 = 550 Hz. The range is 100..1000 Hz.
		setVoice(left, itime, 100.0 + 900.0 * dar[0], dar);
		setVoice(right, itime, 100.0 + 900.0 * dar[1], dar);
		return myTimeFunction.getPlayTime(playTime, timeStretch, dar);
	}

	/** The modulator runs at the carrier's frequency, 0..1000 deep; amplitudes stay under 0.5. */
	private void setVoice(FMCircuit fm, int itime, double freq, double[] dar) {
		fm.carfrequency.set(itime, freq);
		fm.modfrequency.set(itime, freq);
		// A dar[3] of 0.25 gives a depth of 250.
		fm.modamplitude.set(itime, dar[3] * 1000.0);
		// Each circuit has a channel to itself, so neither channel goes past 0.5.
		fm.caramplitude.set(itime, dar[2] * 0.5);
	}
}
