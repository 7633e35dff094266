/*
 * Wraps a RingModCircuit as a playable JSyn note. The note's own envelope player drives the
 * circuit's modulator amplitude, and a linear lag multiplied with the circuit output gates what
 * reaches the note's output. The carrier frequency is fixed at construction, and the note's
 * frequency and amplitude ports are the modulator's frequency and amplitude. noteOn opens the gate
 * and restarts a fixed four-segment envelope; noteOff closes the gate and clears the envelope
 * queue. main retriggers the note ten times as a demo.
 */
package elvovik;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.LinearLag;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthNote;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class RingModSynthNote extends SynthNote
{
	RingModCircuit myRingModCircuit;
	EnvelopePlayer modAmpEnv;
	SynthEnvelope modAmpEnvData;
	LinearLag myLag;
	MultiplyUnit lagMultiplier;
	
	public RingModSynthNote( double frq ) throws SynthException 
	{
		add( myRingModCircuit = new RingModCircuit() );
		add( modAmpEnv = new EnvelopePlayer() );
		add( myLag = new LinearLag() );
		add( lagMultiplier = new MultiplyUnit() );
	
		myLag.time.set(0.001);
	
		// The note's own envelope drives the circuit's modulator amplitude port.
		modAmpEnv.output.connect(0,myRingModCircuit.modAmp,0);

		myRingModCircuit.output.connect(lagMultiplier.inputA);
		myLag.output.connect(lagMultiplier.inputB);
		
		addPort(amplitude = myRingModCircuit.modAmp,"Amplitude");
		addPort(frequency = myRingModCircuit.modFreq,"Frequency");
		// The note's frequency is therefore the modulator frequency, while the carrier keeps the
		// frq passed to the constructor.
		addPort( output = lagMultiplier.output,"Output");
		
		frequency.setSignalType( 2 );
		myRingModCircuit.carFreq.set( frq );
		
		amplitude.set( 0.0 );
		
		buildEnvelopes();
	}
	void buildEnvelopes()
	{
		try
		{
		// These are duration/value pairs: up to 0.85 in 0.05 s, to 0.65 in 0.05 s, to 0.5 over 0.8
		// s, then to 0.0 over 0.5 s, 1.4 s in all. On a SynthException the error is printed and
		// modAmpEnvData stays null.
		double [] data = {0.05,0.85, 0.05,0.65, 0.8,0.5, 0.5,0.0};
		modAmpEnvData = new SynthEnvelope(data);
		}
		catch( SynthException e )
		{
			System.out.println("Trouble in buildEnvelopes(): "+e);
		}
	}
	public void noteOn(int time, double frq, double amp )
	{
		try
		{
			myLag.input.set(time, 1.0);
			frequency.set( time, frq );
			amplitude.set( time, amp );
			modAmpEnv.amplitude.set( time, amp );					
			// Clearing first lets a retrigger restart at frame 0 instead of queueing behind the
			// current envelope.
			modAmpEnv.envelopePort.clear(time);
			modAmpEnv.envelopePort.queue(time,modAmpEnvData,0,modAmpEnvData.getNumFrames());
		}
		catch( SynthException se )
		{
			System.out.println("RingModSynthNote noteOn() error: "+se);
		}
	}
	public void noteOff( int time )
	{
		try
		{
			myLag.input.set(time, 0.0);
			// No release segment is queued here; silencing relies on the lag fading the output to
			// zero over 1 ms.
			modAmpEnv.envelopePort.clear( time );			
		}
		catch( SynthException se )
		{
			System.out.println("RingModSynthNote noteOff() error: "+se );
		}
	}
	public void setModFreq( int time, double freq ) throws SynthException 
	{
		myRingModCircuit.modFreq.set( time, freq );
	}
public static void main( String arg[] )
{
	Synth.startEngine(0);
	LineOut out = new LineOut();
	RingModSynthNote ring = new RingModSynthNote( 440.0);
	
	ring.output.connect(0, out.input, 0);
	ring.output.connect(0, out.input, 1);
	
	out.start();
	ring.start();
	
	int when = Synth.getTickCount();	
	for( int i = 0; i<10;i++)
	{
		// Ten retriggers one second apart. Each also sets the modulator frequency to i*20, from 0
		// up to 180 Hz, at the same tick where noteOn set it to 440.
		when += Synth.getTickRate();
		ring.noteOn(when,440.0, 0.5);
		ring.setModFreq(when,i*20);
	}
	
    // Closing this window stops playback and the engine and then exits.
    Frame f = new Frame("Ring Mod SynthNote test");   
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
