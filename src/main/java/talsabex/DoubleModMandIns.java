/*
 * Offers a small AWT form whose five fields become dar[0] to dar[4] for one DoubleModMandel note.
 * start boots the JSyn engine, installs a SynthClock as JMSL.clock and opens the instrument. Play
 * parses the fields and plays at the current time with a time stretch of 1. stop closes the
 * instrument and shuts the engine down.
 */
package talsabex;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLRandom;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.Synth;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
  Applet for trying out the DoubleModMandel instrument
  with typed-in or random values.
*/
public class DoubleModMandIns extends Applet implements ActionListener {
	Button playButton, randomButton;
	TextField  azField, bzField, magField, distField,
		iterField;
	MandelInstrument myMandelInstrument;
	double [] dar;

	public void init() {
		setLayout( new GridLayout( 0,2 ));
		add( new Label("az (0..1)"));
		add( azField = new TextField("0.00") );
		add( new Label("bz (0..1)"));
		add( bzField = new TextField("0.00") );
		add( new Label("magnitude (0..1)"));
		add( magField = new TextField("0.00") );
		add( new Label("distance travelled (0..1)"));
		add( distField = new TextField("0.00") );
		add( new Label("iteration count (0..1000)"));
		add( iterField = new TextField("0") );
		add( randomButton = new Button("Random Values"));
		add( playButton = new Button("Play"));
		randomButton.addActionListener( this );
		playButton.addActionListener( this );
		dar = new double[5];
	}

	public void start() {
		Synth.startEngine( 0 );
		JMSL.clock = new SynthClock();
		// The clock must be set before this, since the instrument's open and play convert JMSL
		// times with JMSL.clock.
		myMandelInstrument = new DoubleModMandel();

		try {
			myMandelInstrument.open( JMSL.now() );
		} catch ( InterruptedException e ) {
			/* ignore */
		}
	}	

	public void stop() {
		try {
			myMandelInstrument.close( JMSL.now() );
		} catch ( InterruptedException e ) {
			/* ignore */
		}
		Synth.stopEngine();
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == playButton)
			handlePlay();
		if (source == randomButton)
			handleRandom();
	}

	void handlePlay() {
		// Any field that is not a number makes the Double constructor throw NumberFormatException,
		// and no note plays.
		dar[0] = (new Double(azField.getText())).doubleValue();
		dar[1] = (new Double(bzField.getText())).doubleValue();
		dar[2] = (new Double(magField.getText())).doubleValue();
		dar[3] = (new Double(distField.getText())).doubleValue();
		dar[4] = (new Double(iterField.getText())).doubleValue();
		// The null check skips playing if Play is pressed before start has created the instrument.
		if (myMandelInstrument != null)
			myMandelInstrument.play( JMSL.now(), 1.0, dar);
	}

	void handleRandom() {
		azField.setText( ""+JMSLRandom.choose() );
		bzField.setText( ""+JMSLRandom.choose() );
		magField.setText( ""+JMSLRandom.choose() );
		distField.setText( ""+JMSLRandom.choose() );
		// Nothing is played here; the new values take effect on the next Play.
		iterField.setText( ""+JMSLRandom.choose(1000) ); 
	}

	public static void main(String[] args) {
		JMSLRandom.randomize();
		DoubleModMandIns applet = new DoubleModMandIns();
		Frame f = new Frame("MandelInstrument tester");
		f.addWindowListener( new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Exits directly, so the applet's stop is not run and the instrument is never
				// closed from here.
				System.exit(0);     
			}
		} );
		f.add( applet, "Center" );
		applet.init();
		applet.start();
		f.setSize( 400,200 );
		f.setVisible( true );
	}

}
