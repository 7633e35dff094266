package SolreLia;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.AppletFrame;
import com.softsynth.jsyn.Synth;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import talbedor.PercuSineIns;

/** TestMandelInstrument
 *  used to test subclass instruments, PercuSineIns, etc.
 */
public class TestMandelInstrument extends Applet implements ActionListener {
	TextField fields[] = new TextField[5]; 
	Button playButton = new Button("PLAY"); 
	Button stopButton = new Button("STOP");
	/**
	 * Created in start(), so it exists before PLAY can be pressed.
	 */
	PercuSineIns ins;
	MusicShape musicShape;
	/**
	 * Holds the last parsed values; ENTER in a field parses just that one.
	 */
	double dar[] = new double[] {0.0, 0.0, 0.0, 0.0, 0.0};
	
	/** an applet's init method */ 
	public void init() {
		setLayout(new BorderLayout());
		// add labels & our GUI components
		add("North", new Label("Enter values, hit ENTER after each"));
		Panel p = new Panel();
		// Six rows of two: five label/field pairs plus the two buttons.
		p.setLayout(new GridLayout(6,2));
		p.add(new Label("dar[0] (0.0 .. 1.0)")); p.add(fields[0] = new TextField());
		p.add(new Label("dar[1] (0.0 .. 1.0)")); p.add(fields[1] = new TextField());
		p.add(new Label("dar[2] (0.0 .. 1.0)")); p.add(fields[2] = new TextField());
		p.add(new Label("dar[3] (0.0 .. 1.0)")); p.add(fields[3] = new TextField());
		p.add(new Label("dar[4] (1..1000)")); p.add(fields[4] = new TextField());
		p.add(playButton);
		p.add(stopButton);
		// objects must know their listener
		fields[0].addActionListener(this);
		fields[1].addActionListener(this);
		fields[2].addActionListener(this);
		fields[3].addActionListener(this);
		fields[4].addActionListener(this);
		playButton.addActionListener(this);
		stopButton.addActionListener(this);
		// input panel in the center, usage display below
		add("Center", p );
		add("South", new UsageDisplay11());
		// Instruments convert JMSL time to native ticks through this clock.
		JMSL.clock = new SynthClock();
	}
	
	/** applet's start method */
	public void start() {
		// start the sound
		Synth.startEngine( 0 );
		ins = new PercuSineIns();
		getParent().validate();
		getToolkit().sync();
	}
	
	/** applet's stop method */
	public void stop() {
		// The engine is stopped; start() starts it again, and the components stay until destroy().
		Synth.stopEngine();
	}
	
	/** applet's destroy method */
	public void destroy() {
		removeAll();
	}
	
	/**
	 * Text that is not a number throws NumberFormatException and leaves dar[i] as it was.
	 */
	void handleArray(int i){dar[i] = new Double(fields[i].getText()).doubleValue();}

	void handlePlay() {
		// create a music shape, add events, and launch
		musicShape = new MusicShape(5);
		// All five fields are parsed again here, so pressing ENTER first is not required; an empty
		// field throws.
		for(int i=0; i<5; i++){
			dar[i] = new Double(fields[i].getText()).doubleValue();
			System.out.println(dar[i] + "");
		}
		// One event with five dimensions, matching MusicShape(5).
		musicShape.add( dar[0], dar[1], dar[2], dar[3], dar[4] );
		musicShape.setInstrument(ins);
		musicShape.launch( JMSL.now() );
	}
	
	void handleStop() {
		// abort any music shape that the user is listening to
		if (musicShape != null) {
			musicShape.finish();
		}
	}

	/** event handler calls this method when an event occurs */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == fields[0]) handleArray(0);
		if (source == fields[1]) handleArray(1);
		if (source == fields[2]) handleArray(2);
		if (source == fields[3]) handleArray(3);
		if (source == fields[4]) handleArray(4);
		if (source == playButton) handlePlay();
		if (source == stopButton) handleStop();
	}

	/** method to invoke when running a java application */
	public static void main(String[] args) {
		// construct the applet and frame, then show the frame
		TestMandelInstrument applet = new TestMandelInstrument();
		AppletFrame frame =
			new AppletFrame("Test Your Mandel Instrument", applet);
		frame.setSize(300,200); frame.setVisible(true);
		frame.test();
	}
}
