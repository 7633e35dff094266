package belbevia;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SawtoothOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;
import com.softsynth.jsyn.SynthOutput;
import com.softsynth.jsyn.TriangleOscillator;

/**
 * A triangle and a sawtooth, each with its own envelope, are multiplied together and then panned
 * to stereo.
 */
class MyCircuit extends	SynthNote {
	TriangleOscillator myOsc;
	SawtoothOscillator sawOsc;
	private SynthEnvelope mySynthEnvelope;
	private SynthEnvelope mySynthEnvelope2;
	private EnvelopePlayer myEnvelopePlayer;
	private EnvelopePlayer myEnvelopePlayer2;
	PanUnit myPanner; 
	MultiplyUnit myMultiplier;
	
	public SynthInput triAmp;
	public SynthInput triFreq;
	public SynthInput sawAmp;
	public SynthInput sawFreq;
	public SynthOutput outputR;
	public SynthInput panValue;

	public MyCircuit() throws SynthException {
		super();
		add(myOsc = new TriangleOscillator());
		add(sawOsc = new SawtoothOscillator());
		add(myPanner = new PanUnit());
		//***envelope players
		add(myEnvelopePlayer = new EnvelopePlayer());
		add(myEnvelopePlayer2 = new EnvelopePlayer());
		// The product of the two oscillators means either envelope at zero silences the whole
		// output.
		add(myMultiplier = new MultiplyUnit());//multiplies the two oscillators
		// SynthEnvelope data is read as (duration, value) pairs, so each array here has three
		// segments.
		double data[] = { //array for the values for player
			0.2, 0.5, 
			0.7, 0.8, 
			0.01, 0.1 };
		double data1[] = { //array for the values for player
				0.3, 0.3, 
				0.8, 0.75, 
				0.11, 0.1 };
		//connect modules
		myEnvelopePlayer.output.connect(myOsc.amplitude);//player to amplitude
		myEnvelopePlayer2.output.connect(sawOsc.amplitude);
		myOsc.output.connect(myMultiplier.inputA);//oscillator to multiplier
		sawOsc.output.connect(myMultiplier.inputB);
		myMultiplier.output.connect(myPanner.input);
		//addPort: Utility method for exposing a port from a sub unit
		addPort(triAmp = myEnvelopePlayer.amplitude, "amplitude");
		addPort(triFreq = myOsc.frequency, "frequency");
		addPort(sawAmp = myEnvelopePlayer2.amplitude, "saw amplitude");
		addPort(sawFreq = sawOsc.frequency, "saw frequency");
		addPort(panValue = myPanner.pan,"pan value");
		addPort(output = myPanner.output,"stereo output");
		// Zeroing the frequencies and amplitudes keeps the voice silent until the first noteOn.
		triFreq.setSignalType(2); 
		sawFreq.setSignalType(2);
		triFreq.set(0.0); 
		triAmp.set(0.0);
		sawFreq.set(0.0); 
		sawAmp.set(0.0);
		//Create the envelopes that the envelope players will play
		mySynthEnvelope = new SynthEnvelope(data);
		mySynthEnvelope2 = new SynthEnvelope(data1);
		// compile() comes after every unit is added and connected.
		compile();
	}
	
	public void noteOn(	int	time, double frq, double ampl, double frq2) throws SynthException {
		try	{ //Set the frequencies and start both envelopes
			myOsc.frequency.set(time, frq); 
			myEnvelopePlayer.amplitude.set(time, ampl);
		    //Queue an envelope resource to a port. The supplied envelope will be written when possible.
			myEnvelopePlayer.envelopePort.clear(time); 
			myEnvelopePlayer.envelopePort.queue(time, mySynthEnvelope);
			   
			sawOsc.frequency.set(time, frq2); 
			// Both envelope players get the same amplitude. Only the frequencies differ between
			// the two voices.
			myEnvelopePlayer2.amplitude.set(time, ampl);
			myEnvelopePlayer2.envelopePort.clear(time); 
			myEnvelopePlayer2.envelopePort.queue(time, mySynthEnvelope2);
		}	catch (SynthException se) {
			System.out.println("ExpSineInstrument noteOn() error: " + se);
		}
	}
	
	public void noteOff(int time)	{
		// The same envelopes are queued again rather than a separate release shape.
		try	{ // Queue the same envelopes again
			myEnvelopePlayer.envelopePort.clear(time); 
			myEnvelopePlayer.envelopePort.queue(time,mySynthEnvelope);
			myEnvelopePlayer2.envelopePort.clear(time); 
			myEnvelopePlayer2.envelopePort.queue(time, mySynthEnvelope2);
		}	catch (SynthException se) {
			System.out.println("ExpSineInstrument noteOn() error: " + se);
		}
	}
	
	public void setPan(int time, double pan) {
       try {
    	   myPanner.pan.set(time, pan);
       } catch (SynthException e) { System.out.println("pan trouble: "+e);
       }
    }
}
