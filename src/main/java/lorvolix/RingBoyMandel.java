/*
 * Drives a RingBoy circuit from five-value arrays, setting two frequencies, two amplitudes and a
 * pan, then scheduling stage changes at three points across the note. The line out and circuit are
 * built as fields, and the constructor joins their two channels. open and close start and stop
 * both at one native time. play returns the next play time, which is the duration scaled by the
 * stretch.
 */
package lorvolix;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

// ------------------------- RingBoyMandel
public class RingBoyMandel extends MandelInstrument {
	LineOut out = new LineOut();
	RingBoy circuit = new RingBoy();

	/**
	 * Routes the circuit's two channels to the line out.
	 */
	public RingBoyMandel() {
		circuit.output.connect(0, out.input, 0);
		circuit.output.connect(1, out.input, 1);
	}

	/**
	 * Starts the line out and the circuit.
	 * 
	 * @param startTime
	 *            the time at which to start.
	 */ 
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
        // Offsets are in native ticks: at a rate of 1000, a duration of 0.2 and a stretch of 1,
        // reltime is 100 and hardreltime is 180.
        int reltime = (int )
        (JMSL.clock.getNativeRate()*duration*timeStretch*0.5);
        int hardreltime = (int )
        (JMSL.clock.getNativeRate()*duration*timeStretch*0.9);
        double freq1 = dar[0]*1000;
        double freq2 = dar[1]*1000;
        // Maps 0..1 into 0.5..1.0, so a zero value still leaves half amplitude.
        double amp1 = (dar[2]/2) + .5; 
        double amp2 = (dar[3]/2) + .5;
        // dar[4]/50 is taken as a fraction of a full cycle; dar[4] of 12.5 gives sin(pi/2) = 1.
        double pan = Math.sin(Math.PI*2 * (dar[4]/50));
        circuit.freqA.set(itime, freq1);
        circuit.freqB.set(itime, freq2);
        circuit.ampA.set(itime, amp1);
        circuit.ampB.set(itime, amp2);
        circuit.pan.set(itime, pan);
        // Stages 0, 1 and 2 fall at the note start, at half the scaled duration and at nine tenths
        // of it.
        circuit.setStage(itime, 0);
        circuit.setStage(itime+reltime, 1);
        circuit.setStage(itime+hardreltime, 2);
        return playTime + duration*timeStretch;
    }
}
