/*
 * Drives a LangFractalSynth circuit from five-value arrays, mapping them to amplitude, pulse,
 * cutoff, resonance, rate, two delays and feedback, then scheduling three stage changes. open and
 * close start and stop the line out and the circuit together. play returns the next play time.
 */
package pelraLio;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLRandom;
import com.softsynth.jsyn.LineOut;

public class LangFractalSynthMandel extends MandelInstrument {
    LineOut out = new LineOut();
    LangFractalSynth circuit = new LangFractalSynth();

    public LangFractalSynthMandel () {
	circuit.output.connect(0, out.input, 0);
	// Circuit channel 0 feeds both line out inputs, so left and right carry the same signal.
	circuit.output.connect(0, out.input, 1);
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
	double duration = Math.max(dar[3], 0.01);
	int itime = (int ) JMSL.clock.timeToNative(playTime);
	int reltime = (int )
	    (JMSL.clock.getNativeRate()*duration*timeStretch*0.5);
	int hardreltime = (int )
	    (JMSL.clock.getNativeRate()*duration*timeStretch*0.9);

	double amp = dar[0] * 0.9;
	double pulse = dar[1] * 100.;
	// Inverts dar[2]: 0 gives 12000 and 1 gives 0.
	double	cutOff = (1.0 - dar[2]) * 12000.0;
	// Example: dar[4] of 200 gives a base of 40, plus a JMSLRandom.choose value with bounds 15 and
	// 25.
	double reson = (1000. - dar[4])/20. + JMSLRandom.choose(15, 15 + dar[4]/20.);
	// Falls as dar[3] grows: 0 gives 1.0 and 1 gives 0.1.
	double rate = 1. - 0.9*dar[3];
	// Both delays and the feedback scale with dar[3], so longer notes get longer delays and more
	// feedback.
	double delay = 0.5 * dar[3];
	double delay2 = 0.7 * dar[3];
	double feedback = 0.8 * dar[3];

	circuit.amp_az.set(itime, amp);
	circuit.freq_bz.set(itime, pulse);
	circuit.cutOff_mag.set(itime, cutOff);
	circuit.reson.set(itime, reson);
	circuit.delay.set(itime, delay);
	circuit.delay2.set(itime, delay2);
	circuit.rate.set(itime, rate);
	circuit.feedback.set(itime, feedback);

	circuit.setStage(itime, 0);
	circuit.setStage(itime+reltime, 1);
	circuit.setStage(itime+hardreltime, 2);
	return playTime + duration*timeStretch;
    }
}
