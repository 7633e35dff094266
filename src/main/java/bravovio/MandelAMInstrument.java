/*
 * Turns a five-value data array into stereo sound by setting the controls of a MandelAM circuit
 * and switching its stages on the synth clock. open, play and close each convert JMSL seconds to
 * native synth ticks before scheduling. The circuit's two output channels feed a LineOut, which
 * open starts and close stops. play takes its note length from dar[3] and returns when the next
 * note may begin, and main drives the instrument with a randomly filled MusicShape.
 */
package bravovio;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLRandom;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.Synth;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MandelAMInstrument extends MandelInstrument{
	
	LineOut out = new LineOut();
	MandelAM circuit = new MandelAM();
	
	public MandelAMInstrument(){
		// Channel 0 goes to the left input and channel 1 to the right, so the circuit's own
		// panning control places each note.
		circuit.output.connect(0, out.input,0);
		circuit.output.connect(1, out.input,1);
	}
	
	public double open( double startTime )
	{
	    int itime = (int)JMSL.clock.timeToNative( startTime );
	    out.start(    itime );
		return startTime ;
	}

	public double close( double stopTime )
	{
		// LineOut and circuit both stop at the same tick, two seconds after the last note's stop
		// time.
		int itime = (int) JMSL.clock.timeToNative( stopTime+2 );// give extra two seconds to rel value
	    out.stop(    itime );
		circuit.stop(itime);
		return stopTime ;
	}

	/** Set the circuit parameters and schedule the envelope stages. */
	public double play( double playTime, double timeStretch, double[] dar)
	{
	    // dar[3] sets the note length, with a floor of 0.01 seconds so that stage 1 never falls on
	    // the same tick as stage 0.
	    double duration = Math.max(dar[3],0.01);
		int itime = (int)  JMSL.clock.timeToNative( playTime );
		// reltime counts ticks from the note start to its release, e.g. dar[3]=0.3 and
		// timeStretch=2 give 0.6 seconds of ticks.
		int reltime =(int)(JMSL.clock.getNativeRate() *duration*timeStretch);
		int stealTime =(int)(JMSL.clock.getNativeRate()*duration*timeStretch +0.7);
		
		double freq = dar[0]*1000;
		double mod_freq1 = dar[1]*500;
		// Maps 0..1 onto -1..1, so 0.5 gives a centred 0.0.
		double pan = dar[2]*2 - 1.0;
		double mod_depth2 = dar[3] / 2.0;
		double mod_depth1 = (dar[4]/ 1000.0)/ 2.0;
		
		// Amplitude is the mean of the first two values, e.g. 0.2 and 0.6 give 0.4.
		circuit.amplitude.set(itime,(dar[0]+dar[1])/2);
		circuit.frequency.set(itime, freq);
		circuit.mod_frequency1.set(itime, mod_freq1);
		
		circuit.mod_depth1.set(itime, mod_depth1);
		circuit.mod_depth2.set(itime, mod_depth2);
			
		circuit.panning.set(itime, pan);

		// Stage 0 starts the note and stage 1, reltime ticks later, starts its release.
		circuit.setStage(itime,0);
		circuit.setStage(itime+reltime,1);
		
		return  playTime+ duration*timeStretch;
	}
	
	public static void main(String[] args)
	{
	    Frame f = new Frame();
	    f.setSize( 320, 200 );
	    f.addWindowListener(new WindowAdapter () {
	        public void windowClosing(WindowEvent e) { Synth.stopEngine(); System.exit(0); }
	     } );
	    f.setVisible( true );
	    Synth.startEngine( 0 );

	    // The clock must be set before the shape launches, because each instrument method reads
	    // JMSL.clock; the 0.1 advance schedules events ahead of real time.
	    JMSL.clock = new SynthClock();
	    JMSL.clock.setAdvance(0.1);
		
		 MusicShape s = new MusicShape(5);

		 // Each of the 100 elements gets four random values plus a fifth of i*10.
		 for(int i =0; i< 100; i++)
		    	s.add(JMSLRandom.choose(), JMSLRandom.choose(), JMSLRandom.choose(), JMSLRandom.choose(), i*10);
		   		    
		    s.setRepeats(10);
		    s.setInstrument(new MandelAMInstrument());
		    s.launch(JMSL.now());
	}
}
