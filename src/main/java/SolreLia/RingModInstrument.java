/*
 * Plays Mandelbrot parameters on a ring-modulation circuit. The constructor wires the circuit's
 * two output channels to a stereo LineOut and builds its envelopes, and open starts both units.
 * play sets frequencies, resonance and pan at the note time and requeues both envelopes, and close
 * clears them and stops everything shortly after the given time.
 */
package SolreLia;

import elvovik.RingModCircuit;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLRandom;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthAlert;
import com.softsynth.jsyn.SynthException;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** SolreLia 
	Mandel instrument built on a RingModCircuit, driven by queued envelope data.
*/

public class RingModInstrument extends MandelInstrument 
{
	public RingModCircuit ring;
	public LineOut out;
	
	public RingModInstrument () {
		try {
			ring = new RingModCircuit();
			out = new LineOut();
			ring.output.connect(0,out.input,0);
			ring.output.connect(1,out.input,1);
			ring.buildEnvelopes(2.0);
			
		} catch (SynthException e) {SynthAlert.showError(e);}
	}
	
	/**
	 * Starts the units at once, not at playTime.
	 */
	public double open(double playTime) {
		out.start(); 
		ring.start();
		return playTime;
	}
	
	public double close(double playTime) {
		int itime = (int)JMSL.clock.timeToNative(playTime);
		// Every stop action is pushed 0.2 seconds past playTime, with tick rate times 0.2 giving
		// that offset in ticks.
		ring.modAmpEnv.envelopePort.clear(itime + (int)(Synth.getTickRate() * 0.2));
		ring.filterEnv.envelopePort.clear(itime + (int)(Synth.getTickRate() * 0.2));
		ring.stop(itime + (int)(Synth.getTickRate() * 0.2));
		out.stop(itime + (int)(Synth.getTickRate() * 0.2));
		JMSL.out.println("RingModInstrument.close() stop()'ed its JSyn units");
		return playTime;
	}
	
	public double play(double playTime, double timeStretch, double[] daParam) { 
		int itime = (int) JMSL.clock.timeToNative(playTime);
		// Carrier runs from 100 to 2100 Hz as dar[1] goes from 0 to 1, so 0.5 gives 1100. The
		// modulator is the carrier times 0.75 to 1.25 taken from dar[2], so 0.5 keeps it at 1100.
		double carfrq = daParam[1]*2000.0 + 100.0;
		double modfrq = carfrq*(daParam[2]*0.5+0.75);
		double res;
		// Resonance falls with the log of the iteration count: 1 gives 1.0, and 1000 gives (7 -
		// 6.91)/7, about 0.01. Counts below 1 take 1.0, which keeps log away from zero or negative
		// input.
		if (daParam[4] >= 1.0) {
			res = (7.0 - Math.log(daParam[4]))/7.0;
		} else {
			res = 1.0;
		}
		// dar[0] from 0 to 1 maps to pan -1 to 1. dar[3] doubled becomes the envelope rate, set
		// without a timestamp so it applies at once.
		double pan = daParam[0]*2.0-1.0;
		double attackTime = daParam[3]*2.0;
		ring.modAmpEnv.rate.set(attackTime);
		ring.filterEnv.rate.set(attackTime);
		ring.myLag.input.set(itime, 1.0);
		ring.resonance.set(itime, res);
		ring.pan.set(itime, pan);
		ring.carFreq.set(itime, carfrq);
		ring.modFreq.set(itime, modfrq);
		ring.modAmpEnv.amplitude.set(itime, 1.0);
		ring.filterEnv.amplitude.set(itime, 1.0);
		// clear queued data
		ring.modAmpEnv.envelopePort.clear(itime);
		ring.filterEnv.envelopePort.clear(itime);
		// queue up SynthEnvelope data
		ring.modAmpEnv.envelopePort.queue(itime, ring.modAmpEnvData, 0, ring.modAmpEnvData.getNumFrames());
		ring.filterEnv.envelopePort.queue(itime, ring.filterEnvData, 0, ring.filterEnvData.getNumFrames());
		
		// The next note follows after dar[3] scaled by timeStretch, so a zero distance schedules
		// it at the same time.
		return playTime + daParam[3]*timeStretch;
	}
	
  public static void main(String args[]) {
  	Synth.startEngine(0);
	JMSL.clock = new SynthClock(); 
	JMSLRandom.randomize();
	RingModInstrument test = new RingModInstrument();
	MusicShape s = new MusicShape(5); // 5 dimensions of data
	for(int i=0;i<10;i++) {   
		// The fifth value is i+1, so the iteration count passed to play is at least 1 and takes
		// the logarithm branch.
		s.add(JMSLRandom.choose(), JMSLRandom.choose(), JMSLRandom.choose(), JMSLRandom.choose(), i+1); // don't add 0 
	}
	s.setInstrument(test);
	s.launch(JMSL.now() + 2.0);
	Frame f = new Frame("Ring Mod test");
	f.addWindowListener(new WindowAdapter() 
		{ 
		public void windowClosing(WindowEvent e) { 
			Synth.stopEngine();
			System.exit(0); } 
		}
		);
	f.setSize(320,200);
	f.setVisible(true);
  }
}
