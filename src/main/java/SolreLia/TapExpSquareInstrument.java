package SolreLia;

import elvovik.ExpSquareCircuit;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthMixer;
import com.softsynth.jsyn.circuits.MultiTapDelay;

/**
 * Plays Mandelbrot data through an ExpSquareCircuit whose dry signal goes to stereo out and
 * through a three-tap delay that is mixed back in.
 */
public class TapExpSquareInstrument extends MandelInstrument {
	ExpSquareCircuit circuit;
	LineOut unitOut;
	MultiTapDelay myReverb;
	SynthMixer mixer;
	private double minFreq = 10, maxFreq = 1000;
	
	public TapExpSquareInstrument(double steepness){
		try {
			// create some JSyn objects
			circuit = new ExpSquareCircuit(steepness);
			unitOut = new LineOut();
			// Three taps at 50, 119 and 290.1 ms; the two negative gains invert those echoes.
			double[] delays = {0.05, 0.119, 0.2901};
			double[] gains  = {0.3,-0.4,-0.3};
			myReverb = new MultiTapDelay(delays,gains);
			// Three input buses (dry left, dry right, reverb return) and three output buses (left,
			// right, reverb send).
			mixer = new SynthMixer(3,3);
			// feed the circuit's output into the first 2 input buses
			mixer.connectInput(0, circuit.output, 0);
			mixer.connectInput(1, circuit.output, 0);
			// 1st 2 output buses go to LineOut
			mixer.connectOutput(0, unitOut.input, 0);
			mixer.connectOutput(1, unitOut.input, 1);
			// 3rd output bus goes to the reverb
			mixer.connectOutput(2, myReverb.input, 0);
			// reverb output comes back on the 3rd input bus
			mixer.connectInput(2, myReverb.output, 0);
			// dry and reverb signal to the LineOut, dry signal to the reverb
			mixer.setGain(0,0,.5);
			mixer.setGain(1,1,.5);
			// Reverb return reaches both outputs at half gain, so the wet signal is centred.
			mixer.setGain(2,0,.5);
			mixer.setGain(2,1,.5);
			// Both dry buses feed the reverb send at half gain each.
			mixer.setGain(0,2,.5);
			mixer.setGain(1,2,.5);
		} catch (SynthException e) {
			System.err.println(e);
		}
	}
	
	public TapExpSquareInstrument() {
		this(32.0);
	}
	
	/** called when MandelPlayer prepares the virtual instrument before it plays notes.
	 *  we should start our play units
	 */
	public double open(double time) throws InterruptedException {
		try {
			// JSyn start and stop times are native ticks, so JMSL time is converted first.
			int itime = (int) JMSL.clock.timeToNative(time);
			circuit.start(itime);
			myReverb.start(itime);
			mixer.start(itime);
			unitOut.start(itime);
		} catch (SynthException e) {
			System.err.println(e);
		}
		return time;
	}
	
	/** called when finishing. stop our play units */
	public double close(double time) throws InterruptedException {
		try {
			int itime = (int) JMSL.clock.timeToNative(time);
			// Units stop 2.5 s after close time so the note release and delay tail can die away.
			int offtime = (int) JMSL.clock.timeToNative(time + 2.5);
			circuit.noteOff(itime);
			circuit.stop(offtime);
			myReverb.stop(offtime);
			mixer.stop(offtime);
			unitOut.stop(offtime);
			JMSL.out.println("TapExpSineInstrument.close() stop()'ed its JSyn units");
		} catch (SynthException e) {
			System.err.println(e);
		}
		return time;
	}
	
	/** called when we need to start playing a note */
	public double play(double playTime, double timeStretch, double[] dar) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		double azNormal = dar[0]; // az is xVal
		double bzNormal = dar[1]; // bz is yVal
		double magnitudeNormal = dar[2];
		double distanceNormal = dar[3];
		int kount = (int) dar[4];
		// use dar[4] to change reverb feedback
		double feedback = dar[4] / 1000.0;
		try {
			myReverb.feedback.set(feedback);
		} catch (SynthException e) {
			JMSL.out.println(e + "");
		}
		// Maps azNormal 0..1 onto 10..1000 Hz; 0.5 gives 505 Hz.
		double freq = ((maxFreq - minFreq) * azNormal) + minFreq;
		// Maps bzNormal 0..1 onto pan -1..1; 0.5 is centre.
		double pan = (bzNormal * 2.0) - 1.0;
		double amp = magnitudeNormal;
		circuit.setPan(itime, pan);
		circuit.noteOn(itime, freq, amp);
		return myTimeFunction.getPlayTime(playTime, timeStretch, dar);
	}
	
	/** test */
	public static void main(String[] args) {
		MusicShape s = new MusicShape(5);
		int numEls = 4;
		for(int i=0;i<numEls;i++){
			// Alternates pan between 1.0 and -1.0 and az between 0.5 and 0.75; the fifth value is
			// 0, 250, 500, 750.
			double pan = 1.0 - 2 * (i%2);
			double az = 0.5 + (i%2) * 0.25;
			s.add(az,(pan+1.0)/2.0,1.0,1.0,i*1000/numEls);
		}
		try {
			Synth.startEngine(0);
			JMSL.clock = new SynthClock();
			// Clock must be a SynthClock before launch so timeToNative returns JSyn ticks.
			s.setInstrument( new TapExpSquareInstrument(10.0) );
			s.launch(JMSL.now()+2.0);
		} catch ( SynthException except ) {
			JMSL.out.println( "Synth error: " + except );
		}
	}
	
}
