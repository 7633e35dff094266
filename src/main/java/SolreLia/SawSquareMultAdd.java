/*
 * Defines a playable note whose output is a square oscillator times a sawtooth oscillator plus an
 * offset, all computed by one MultiplyAddUnit. Each oscillator's amplitude comes from its own
 * EnvelopePlayer, whose overall level is exposed as sqramp or sawamp beside the two frequencies
 * and the offset. setStage(0) restarts the note and queues both envelopes' attack parts, and
 * setStage(1) queues their releases, so the two calls together make up one note.
 */
package SolreLia;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.MultiplyAddUnit;
import com.softsynth.jsyn.SawtoothOscillatorBL;
import com.softsynth.jsyn.SquareOscillatorBL;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthObject;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** SolreLia 
	A square and a sawtooth oscillator, each with its own envelope, are
	multiplied by a MultiplyAddUnit and an additive term is summed in.
	The additive term can be used to DC offset the single output.
*/

public class SawSquareMultAdd extends com.softsynth.jsyn.SynthNote
{
	SquareOscillatorBL sqrOscBl1;
	SawtoothOscillatorBL sawOscBl1;
	MultiplyAddUnit multAdd1;
	public SynthInput addvalue;
	EnvelopePlayer sqrenv;
	EnvelopePlayer sawenv;
	SynthEnvelope env1;
	SynthEnvelope env2;
	public SynthInput sqrfreq;
	public SynthInput sqramp;
	public SynthInput sawfreq;
	public SynthInput sawamp;
	
	public SawSquareMultAdd() {
		
		
		// Create unit generators
	
		add( sqrOscBl1 = new SquareOscillatorBL());
		add( sawOscBl1 = new SawtoothOscillatorBL());
		add( multAdd1 = new MultiplyAddUnit());
		add( sqrenv = new EnvelopePlayer ());
		add( sawenv = new EnvelopePlayer ());
		// Pairs of duration and value, giving four frames for the square envelope.
		double[] env1_data =
		{
			0.1, 
			1.0, 
			0.0537417781149426, 
			0.75, 
			0.10469116447091015, 
			0.4875, 
			0.3051221410575613, 
			0.0, 
		};
		
		env1 = new SynthEnvelope( env1_data );
		env1_data = null;
		// The sustain loop holds on a single frame, frame 3 here and frame 2 for env2; -1 for the
		// release loop leaves it unset.
		env1.setSustainLoop( 3, 3 );
		env1.setReleaseLoop( -1, -1 );
		double[] env2_data =
		{
			0.24658685502859728, 
			0.9833333333333333, 
			0.13413062369454504, 
			0.6, 
			0.5, 
			0.0, 
		};
		
		env2 = new SynthEnvelope( env2_data );
		env2_data = null;
		env2.setSustainLoop( 2, 2 );
		env2.setReleaseLoop( -1, -1 );
		
		// Connect unit generators
		sqrOscBl1.output.connect( 0, multAdd1.inputA, 0 );
		sawOscBl1.output.connect( 0, multAdd1.inputB, 0 );
		
		// Expose inputs and outputs
		addPort( addvalue = multAdd1.inputC, "addvalue" );
		// Each setup call gives minimum, default and maximum: addvalue runs from 0 to 1 starting
		// at 0, both frequencies go up to 1000, and both envelope amplitudes go up to 1.
		addvalue.setup(0,0.0,1);
		addPort( output = multAdd1.output, "output" );
		sqrenv.output.connect( 0, sqrOscBl1.amplitude, 0 );
		sawenv.output.connect( 0, sawOscBl1.amplitude, 0 );
		
		addPort( sqrfreq = sqrOscBl1.frequency, "sqrfreq" );
		sqrfreq.setup(0,983.7131940165195,1000);
		addPort( sqramp = sqrenv.amplitude, "sqramp" );
		sqramp.setup(0,0.209,1);
		addPort( sawfreq = sawOscBl1.frequency, "sawfreq" );
		sawfreq.setup(0,856.0863279273551,1000);
		addPort( sawamp = sawenv.amplitude, "sawamp" );
		sawamp.setup(0,0.8635,1);
		
	}
	
	/**
	 * Any stage other than 0 or 1 does nothing.
	 */
	public void setStage( int time, int stage )
	{
		switch( stage )
		{
			case 0:
				// The note is stopped and both queues cleared at the same tick before queueing, so
				// a new note replaces one still sounding instead of adding to its queue.
				stop( time );
				sqrenv.envelopePort.clear( time );
				sqrenv.envelopePort.queueOn( time, env1 );
				sawenv.envelopePort.clear( time );
				sawenv.envelopePort.queueOn( time, env2 );
				start( time );
				break;
			case 1:
				// Queues each envelope's release part, continuing from where the sustain held.
				sqrenv.envelopePort.queueOff( time, env1 );
				sawenv.envelopePort.queueOff( time, env2 );
				break;
		}
	}
	
	/////////////////////////////
	public static void main( String args[] ) {
    	
		Synth.startEngine(0);			     
		// Plays the note through both LineOut channels and opens a SoundTester window for its
		// exposed ports.
		com.softsynth.jsyn.view11x.SoundTester panel;
		SynthObject.enableTracking(true);
		LineOut unitOut = new LineOut();
		com.softsynth.jsyn.SynthNote note;
		note = new SawSquareMultAdd();
		note.output.connect(0, unitOut.input, 0);
		note.output.connect(0, unitOut.input, 1);
		
		unitOut.start();
		panel = new com.softsynth.jsyn.view11x.SoundTester( note );
		Frame f = new Frame( "Test sound" );
		f.addWindowListener( new WindowAdapter() { public void windowClosing( WindowEvent e ) { Synth.stopEngine(); System.exit( 0 ); } } );
		f.add( panel );
		f.pack();
		f.setVisible( true );
	}
}
