/*
 * Builds a ring-modulation voice. A square modulator feeds the amplitude input of a sine carrier,
 * the carrier passes through a state-variable filter, and the filter's band-pass output is
 * multiplied by a linear lag gate and then panned. Two envelope players drive the modulator
 * amplitude and the filter cutoff, and buildEnvelopes fills their data. Callers open the gate by
 * setting myLag.input and then queue the envelopes themselves. The main method demonstrates that
 * sequence on the audio line out.
 */
package elvovik;

import com.softsynth.jmsl.util.ADSRDataMaker;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.LinearLag;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SquareOscillator;
import com.softsynth.jsyn.StateVariableFilter;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthCircuit;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthOutput;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class RingModCircuit extends SynthCircuit {
	
	// Units
	SquareOscillator	modOsc;			// modulator
	SineOscillator		carOsc;			// carrier
	StateVariableFilter	filter;			// filter
	public EnvelopePlayer		modAmpEnv;	// envelope player that controls modulator amplitude
	public EnvelopePlayer	filterEnv;		// controls the filter frequency
	public SynthEnvelope 		modAmpEnvData;
	public SynthEnvelope filterEnvData;
	public PanUnit		panner;
	public LinearLag 	myLag;
	MultiplyUnit		lagMultiplier;	public double 		duration;
	
	// ports
	public SynthInput	modFreq;
	public SynthInput 	modAmp;
	
	public SynthInput 	carFreq;
	
	public SynthInput	cutoff;
	public SynthInput	resonance;	
	public SynthInput	pan;
	public SynthOutput	output;	
	
	public RingModCircuit() throws SynthException {
		
		// create and add units
		add( modOsc = new SquareOscillator() );
		add( carOsc = new SineOscillator() );
		add( filter = new StateVariableFilter() );
		add( modAmpEnv = new EnvelopePlayer() ); 
		add( filterEnv = new EnvelopePlayer() ); 
		add( panner = new PanUnit() );
		add( lagMultiplier = new MultiplyUnit() );
		add( myLag = new LinearLag() );
		
		// The output gate ramps over 1 ms whenever a caller changes myLag.input.
		myLag.time.set(0.001);
		
		// Envelope values drive the modulator amplitude and the filter cutoff. Nothing plays
		// through them until envelope data has been built and queued.
		modAmpEnv.output.connect(0,modOsc.amplitude,0);
		filterEnv.output.connect(0,filter.frequency,0);
		
		modOsc.output.connect( carOsc.amplitude ); // connect very low frequency modulator into the Amplitude input of the carrier
		carOsc.output.connect( filter.input ); // send modulated carrier into the filter
		filter.bandPass.connect( lagMultiplier.inputA ); // send filtered audio to lag for envelope control
		myLag.output.connect( lagMultiplier.inputB ); // connect lag for volume control
		lagMultiplier.output.connect( panner.input ); // connect volume control to panner
		

		addPort( modFreq=modOsc.frequency, "Mod Frequency" );
		addPort( modAmp=modOsc.amplitude, "Mod Amplitude" );
		
		addPort( carFreq=carOsc.frequency,"Carrier Frequency" );

		addPort( cutoff = filter.frequency, "Filter Cutoff Freq" );
		addPort( resonance = filter.resonance, "Filter Resonance" );
		
		addPort( pan = panner.pan, "Pan" );
	addPort( output = panner.output, "Output" );
		
		cutoff.setSignalType( 0 );
		modFreq.setSignalType( 2 );
		modAmp.setSignalType( 2 );
		
	}
	void setDuration( double dur )
	{
		duration = dur;
	}
	/**
	 * Each call replaces both envelope data objects with freshly randomized ADSR data. Call it
	 * before queueing, because queue reads these fields.
	 */
	public void buildEnvelopes( double dur )
	{
		ADSRDataMaker myDataMaker_modAmp = new ADSRDataMaker(dur*0.05,dur*0.05,dur*0.5,dur*0.4,0.5,0.4);
		modAmpEnvData = new SynthEnvelope(ADSRDataMaker.randomADSRDataMaker().getData());

		filterEnvData = new SynthEnvelope(ADSRDataMaker.randomADSRDataMaker().getData());
	}
	
	/**
	 * Starts the engine, sends the circuit to both line-out channels and schedules ten parameter
	 * changes two seconds apart. A window then keeps the program running, and closing it stops the
	 * units, the engine and the JVM.
	 */
	public static void main (String arg[])
	{
		Synth.startEngine(0);
		
		LineOut out = new LineOut();
		RingModCircuit ring = new RingModCircuit();

		ring.output.connect( 0, out.input,0);
		ring.output.connect( 0, out.input,1);
		
		out.start();
		ring.start();
		
		// Envelope data must exist before the loop below queues it.
		ring.buildEnvelopes(2.0);
		
		int when = Synth.getTickCount();
	
		// Opens the output gate at the first tick. This demo never closes it.
		ring.myLag.input.set(when,1.0);
		
		for( int i = 0; i<10;i++)
		{
			// Tick rate times 2.0 is two seconds' worth of ticks; the compound assignment
			// truncates the double back to int.
			when += Synth.getTickRate()*2.0;
			// As i runs from 0 to 9 the carrier goes 0, 220, 440 and so on up to 1980 Hz, while
			// resonance steps from 0.0 to 0.9.
			ring.carFreq.set(when,440.0*i*0.5);
			ring.resonance.set(when,i/10.0);
		ring.modFreq.set(when,ring.carFreq.get()*0.001);
		ring.modAmp.set(when,1.0);
		
		ring.modAmpEnv.amplitude.set(when,1.0);
		ring.filterEnv.amplitude.set(when,1.0);
		// Each event clears both queues, so both envelopes restart from frame 0 at the same tick.
		ring.modAmpEnv.envelopePort.clear(when);
		ring.filterEnv.envelopePort.clear(when);
		ring.modAmpEnv.envelopePort.queue(when, ring.modAmpEnvData, 0, ring.modAmpEnvData.getNumFrames());
		ring.filterEnv.envelopePort.queue(when, ring.filterEnvData, 0, ring.filterEnvData.getNumFrames());
		}
		
        // Closing the window is the only exit path; it stops playback before exiting.
        Frame f = new Frame("Ring Mod test");   
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
            	out.stop();
            	ring.stop();
            	
                Synth.stopEngine();
                System.exit(0);
            }
        });
        f.setSize(320,200);
        f.setVisible(true);
		
	}
}
