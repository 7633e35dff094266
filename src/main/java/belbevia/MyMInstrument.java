/*
 * Plays a MyCircuit voice through a LineOut, turning each five-value data array into a pan setting
 * and a note with two oscillator frequencies and one amplitude. The constructor joins the
 * circuit's two output channels to the line out. open starts both at a clock time, play schedules
 * notes, and close requeues the envelopes before stopping both. Times are converted from the JMSL
 * clock to native time and truncated to int.
 */
package belbevia;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLRandom;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.SynthException;

public class MyMInstrument extends MandelInstrument {
	MyCircuit circuit;
	LineOut myOut;
    private double minFreq = 40;
    private double maxFreq = 12000;

	public MyMInstrument() {
		try {
			circuit = new MyCircuit(); //pointer to the actual MyCircuit object of the sound "voice"
			myOut = new LineOut();
			circuit.output.connect(0, myOut.input, 0);//connect out of the sound/circut
			circuit.output.connect(1, myOut.input, 1);
		} catch (SynthException e) {
			System.err.println(e);
		}
	}

	public double open(double time) throws InterruptedException {
		try {		
			int itime = (int) JMSL.clock.timeToNative(time);
			circuit.start(itime);
			myOut.start(itime);
		} catch (SynthException e) {
			System.err.println(e);
		}
		return time;
	}
	
	public double close(double time) throws InterruptedException {
		try {		
			int itime = (int) JMSL.clock.timeToNative(time);
			// The stop is set half a time unit after noteOff, so the requeued envelopes get that
			// long to play before the circuit and line out halt.
			int offtime = (int) JMSL.clock.timeToNative(time + 0.5);
			circuit.noteOff(itime);
			circuit.stop(offtime);
			myOut.stop(offtime);
		} catch (SynthException e) {
			System.err.println(e);
		}
		return time;
	}

	public double play(double playTime, double timeStretch, double dar[]) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		JMSLRandom.choosePlusMinus(30);
		
		double az = dar[0];
		double bz = dar[1];
		double magnitude = dar[2];
		double distance = dar[3];
		int kount = (int) dar[4];
		
		// Maps az linearly from minFreq to maxFreq: az 0 gives 40, az 1 gives 12000, and az 0.5
		// gives 11960 * 0.5 + 40 = 6020.
		double freq = (maxFreq - minFreq)*az + minFreq;
		double freq2 = (maxFreq - minFreq)*distance + minFreq;
		// The sine of the integer count stays within -1..1; a count of 2 gives about 0.909.
		double pan = Math.sin(kount);
		
		// Example: magnitude 0.6, bz 0.6, distance 3 and az 0.5 give 1.2 / 1.2 - 0.1 + 0.1 = 1.0.
		double amp = (magnitude + bz)/1.2 - distance/30 + az/5;
		circuit.setPan(itime, pan);
		circuit.noteOn(itime, freq, amp, freq2); 
		
		// The 0.01 floor keeps a zero or negative distance from stalling the schedule.
		double duration = Math.max(distance, 0.01);
		return playTime + duration*timeStretch;
	}
}
