/*
 * Plays a decaying sine tone as a JSyn note. An envelope player drives the oscillator's amplitude,
 * the oscillator output is multiplied by a linear lag that works as an on/off gate, and the
 * product goes to a stereo panner. The constructor builds the exponential envelope once. noteOn
 * starts the note, opens the gate and queues the whole envelope; noteOff closes the gate and
 * queues one frame near the envelope's end. The public frequency and amplitude ports are the
 * oscillator's own inputs and start at zero.
 */
package elvovik;

import com.softsynth.jmsl.util.EnvelopeDataMaker;
import com.softsynth.jmsl.util.ExponentialDecayInterpolator;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LinearLag;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

public class ExpSineCircuit extends SynthNote implements Pannable {
	SineOscillator myOsc;
	SynthEnvelope myEnvData;
	EnvelopePlayer myEnv;
	PanUnit myPanner;
	LinearLag myLag;
	MultiplyUnit	lagMultiplier;	
	double  envSteepness = 32.0;
	
	public SynthInput freq;
	public SynthInput amp;
	
	public ExpSineCircuit(double steepness) throws SynthException {
         // This must be assigned before buildEnvelope runs, because that method reads
         // envSteepness; otherwise the field default of 32.0 would shape the curve.
         envSteepness = steepness;
		add(myOsc = new SineOscillator());
		add( myPanner = new PanUnit() );
		add( myEnv = new EnvelopePlayer() );
		add( myLag = new LinearLag() );
		add( lagMultiplier = new MultiplyUnit() );

		buildEnvelope(1.0,2.0,15);
		
		// The gate's ramp time, so starts and stops fade over 5 ms instead of jumping between 0
		// and 1.
		myLag.time.set(0.005);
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
	void buildEnvelope(double amp, double dur, int steps ) throws SynthException
	{
		// The curve's steepness comes from envSteepness, and dur and steps are passed on to
		// EnvelopeDataMaker, whose data becomes myEnvData.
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
			// Clearing first drops anything still queued, so a retrigger restarts the envelope at
			// frame 0 instead of waiting behind the old frames.
			myEnv.envelopePort.clear(time);
			myEnv.envelopePort.queue(time, myEnvData, 0, myEnvData.getNumFrames());

		}
		catch( SynthException se )
		{
			System.out.println("ExpSineCircuit noteOn() error: "+se) ;
		}
	}
	public void noteOff( int time )
	{
		try
		{
			myLag.input.set(time, 0.0);
			myEnv.envelopePort.clear(time);
			// Queues a single frame starting two before the end; a 15-frame envelope, for example,
			// would start at frame 13.
			myEnv.envelopePort.queue(time, myEnvData, myEnvData.getNumFrames() - 2, 1, 16);			
		}
		catch( SynthException se )
		{
			System.out.println("ExpSineCircuit noteOff() error: "+se ) ;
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
