/*
 * Drives a MyBrass circuit from five-value arrays, setting frequency, amplitude, fmfcRatio, iMax
 * and pan, then scheduling three stage changes at the start, midpoint and 90% of the scaled
 * duration. open and close start and stop the line out and the circuit at the same native time.
 */
package tordania;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

public class MyBrassMandel extends MandelInstrument {
    LineOut out = new LineOut();
    MyBrass circuit = new MyBrass();

    public MyBrassMandel () {
	circuit.output.connect(0, out.input, 0);
	circuit.output.connect(1, out.input, 1);
    }
    public double open(double startTime) {
	int itime = (int ) JMSL.clock.timeToNative(startTime);
	out.start(itime);
	circuit.start(itime);
	return startTime;
    }
    public double close(double stopTime) {
	int itime = (int ) JMSL.clock.timeToNative(stopTime);
	out.stop(itime);
	circuit.stop(itime);
	return stopTime;
    }
    public double play(double playTime, double timeStretch, double dar[]) {
	// The 0.01 floor keeps the returned play time moving forward when dar[3] is zero or negative.
	double dur = Math.max(dar[3], 0.01);
	int itime = (int ) JMSL.clock.timeToNative(playTime);
	int reltime = (int )
	    (JMSL.clock.getNativeRate()*dur*timeStretch*0.5);
	int hardreltime = (int )
	    (JMSL.clock.getNativeRate()*dur*timeStretch*0.9);

        double frequency = dar[0] * 1000.;
        double amplitude = dar[1];
        // The 0.1 offset keeps the ratio above zero when dar[2] is 0; dar[2] of 0.5 gives 5.1.
        double fmfcRatio = dar[2] * 10. + 0.1;
        double iMax = dar[3] * 10.;
        // dar[4] of 0 gives -1, 500 gives 0 and 1000 gives 1.
        double pan = dar[4]/500. - 1;

	circuit.frequency.set(itime, frequency);
	circuit.amplitude.set(itime, amplitude);
	circuit.fmfcRatio.set(itime, fmfcRatio);
	circuit.iMax.set(itime, iMax);
	circuit.pan.set(itime, pan);

	circuit.setStage(itime, 0);
	circuit.setStage(itime+reltime, 1);
	circuit.setStage(itime+hardreltime, 2);
	return playTime + dur*timeStretch;
    }
}
