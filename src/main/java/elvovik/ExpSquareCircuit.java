/*
 * Plays a decaying band-limited square tone as a JSyn note. An envelope player drives the
 * oscillator's amplitude, the oscillator output is multiplied by a linear lag acting as a 10 ms
 * on/off gate, and the result is panned to stereo. The exponential envelope is built once in the
 * constructor from the given steepness. noteOn starts the note, opens the gate and queues the full
 * envelope, while noteOff closes the gate and queues one frame near the end. The frequency and
 * amplitude ports map straight onto the oscillator and start at zero.
 */
package elvovik;

import com.softsynth.jmsl.util.EnvelopeDataMaker;
import com.softsynth.jmsl.util.ExponentialDecayInterpolator;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LinearLag;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SquareOscillatorBL;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

public class ExpSquareCircuit extends SynthNote implements Pannable {
	SquareOscillatorBL myOsc;
	SynthEnvelope myEnvData;
	EnvelopePlayer myEnv;
	PanUnit myPanner;
	LinearLag myLag;
	MultiplyUnit	lagMultiplier;	
	double  envSteepness = 32.0;
	
	public SynthInput freq;
	public SynthInput amp;
	
	public ExpSquareCircuit(double steepness) throws SynthException {
         // This is set before buildEnvelope because that method reads envSteepness; if the order
         // were swapped, the default 32.0 would be used.
         envSteepness = steepness;
		add(myOsc = new SquareOscillatorBL());
		add( myPanner = new PanUnit() );
		add( myEnv = new EnvelopePlayer() );
		add( myLag = new LinearLag() );
		add( lagMultiplier = new MultiplyUnit() );

		buildEnvelope(1.0,2.0,15);
		
		// The gate ramps over 10 ms, so note edges fade rather than step.
		myLag.time.set(0.01);
		myEnv.output.connect(0, myOsc.amplitude, 0);
		myOsc.output.connect(lagMultiplier.inputA);
		myLag.output.connect(lagMultiplier.inputB);
		lagMultiplier.output.connect(myPanner.input);
		
		// add ports
		addPort(amplitude = myOsc.amplitude, "amplitude");
		addPort(frequency = myOsc.frequency, "frequency");
		addPort(output = myPanner.output);
		
		frequency.set(0.0);
		amplitude.set(0.0);
	}
	/**
	 * Delegates with 32.0, the same value as the field default.
	 */
	public ExpSquareCircuit() throws SynthException
	{
		this(32.0);
	}
	void buildEnvelope(double amp, double dur, int steps ) throws SynthException
	{
		// envSteepness shapes the curve, and EnvelopePlayer later plays the frames that
		// EnvelopeDataMaker makes from dur and steps.
		ExponentialDecayInterpolator exp = new ExponentialDecayInterpolator(0.0,amp,dur,0.0);
		exp.setSteepness(envSteepness);

		EnvelopeDataMaker envDataMaker = new EnvelopeDataMaker(dur,steps,exp);		
		myEnvData = new SynthEnvelope(envDataMaker.getData());
	}
	public void noteOn( int time, double frq, double ampl )
	{
		try
		{
			start(time);
			myLag.input.set(time, 1.0);
			myOsc.frequency.set(time, frq);
			myEnv.amplitude.set(time, ampl);
			// Clearing before queueing makes a retrigger start again from frame 0 rather than
			// after any frames still pending.
			myEnv.envelopePort.clear(time);
			myEnv.envelopePort.queue(time, myEnvData, 0, myEnvData.getNumFrames());

		}
		catch( SynthException se )
		{
			System.out.println("ExpSquareCircuit noteOn() error: "+se) ;
		}
	}
	public void noteOff( int time )
	{
		try
		{
			myLag.input.set(time, 0.0);
			myEnv.envelopePort.clear(time);
			// Queues one frame beginning two frames before the end, e.g. from frame 13 if the
			// envelope holds 15 frames.
			myEnv.envelopePort.queue(time, myEnvData, myEnvData.getNumFrames() - 2, 1, 16);			
		}
		catch( SynthException se )
		{
			System.out.println("ExpSquareCircuit noteOff() error: "+se ) ;
		}
	}
	public void setPan( int time , double pan )
	{
		try {
			myPanner.pan.set(time, pan);
		} catch (SynthException e) {
			System.out.println("pan trouble: "+e);
		}
	}

}
