/*
 * Test panel that turns six scrollbar positions into the five-value parameter array a
 * MandelInstrument plays from, plus a time advance for the clock. init builds the controls, start
 * brings up the synth engine, the clock and a SawSquareMultAddIns instrument, and stop closes the
 * instrument before halting the engine. Every scrollbar move rereads all six bars into dar and
 * timeAdvance and relabels them. Pressing BANG sets the clock advance and plays one note at the
 * current time from those values.
 */
package SolreLia;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.AppletFrame;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthAlert;
import com.softsynth.jsyn.SynthException;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** SolreLia 
	Test panel for a MandelInstrument: scrollbars set the parameters, BANG plays a note.
*/
public class MandelInsTest extends Applet 
									implements 	AdjustmentListener,
													ActionListener
{
	
	private MandelInstrument myIns;
	private Scrollbar azScroll, bzScroll, magScroll, distScroll, iterScroll, 
												timeAdvanceScroll;
	private Label azLabel, bzLabel, magLabel, distLabel, iterLabel, 
											timeAdvanceLabel;
	private Button goButton;

	/**
	 * Lays out one label-over-scrollbar panel per parameter in a single column. The initial label
	 * texts and scrollbar start values (500, or 1 for iterations) agree with the defaults held in
	 * dar and timeAdvance.
	 */
	public void init() {
		setLayout(new GridLayout(0,1));
		Panel p;
		p = new Panel();
			p.setLayout(new BorderLayout());
				azLabel = new Label("az =  0.500");
				azScroll = new Scrollbar(Scrollbar.HORIZONTAL, 500, 0, 0, 1000);
			p.add("Center", azLabel);
			p.add("South", azScroll);
		add(p);
		p = new Panel();
			p.setLayout(new BorderLayout());
				bzLabel = new Label("bz =  0.500");
				bzScroll = new Scrollbar(Scrollbar.HORIZONTAL, 500, 0, 0, 1000);
			p.add("Center", bzLabel);
			p.add("South", bzScroll);
		add(p);
		p = new Panel();
			p.setLayout(new BorderLayout());
				magLabel = new Label("magnitude =  0.500");
				magScroll = new Scrollbar(Scrollbar.HORIZONTAL, 500, 0, 0, 1000);
			p.add("Center", magLabel);
			p.add("South", magScroll);
		add(p);
		p = new Panel();
			p.setLayout(new BorderLayout());
				distLabel = new Label("distance =  0.500");
				distScroll = new Scrollbar(Scrollbar.HORIZONTAL, 500, 0, 0, 1000);
			p.add("Center", distLabel);
			p.add("South", distScroll);
		add(p);
		p = new Panel();
			p.setLayout(new BorderLayout());
				iterLabel = new Label("iteration =  1");
				// Iterations start at 1 rather than 0, so dar[4] is at least 1 once the bars are
				// read.
				iterScroll = new Scrollbar(Scrollbar.HORIZONTAL, 1, 0, 1, 1000);
			p.add("Center", iterLabel);
			p.add("South", iterScroll);
		add(p);
		p = new Panel();
			p.setLayout(new BorderLayout());
				timeAdvanceLabel = new Label("time advance =  0.5");
				// This bar's maximum is 2000 rather than 1000, so after the division by 1000
				// timeAdvance can go above 1.0.
				timeAdvanceScroll = new Scrollbar(Scrollbar.HORIZONTAL, 500, 0, 0, 2000);
			p.add("Center", timeAdvanceLabel);
			p.add("South", timeAdvanceScroll);
		add(p);

		goButton = new Button("BANG");
		add(goButton);
		goButton.addActionListener(this);
		azScroll.addAdjustmentListener(this);
		bzScroll.addAdjustmentListener(this);
		magScroll.addAdjustmentListener(this);
		distScroll.addAdjustmentListener(this);
		iterScroll.addAdjustmentListener(this);
		timeAdvanceScroll.addAdjustmentListener(this);
	}
	
	public void start() {
		// The clock must be installed before open(), because the instruments convert times through
		// JMSL.clock.
		Synth.startEngine(0);
		JMSL.clock = new SynthClock();
		setIns (new SawSquareMultAddIns());
		System.out.println("OPEN");
		try {
		// Opens at the current clock time; for SawSquareMultAddIns this starts its LineOut.
		myIns.open(JMSL.now());
		} catch (InterruptedException e) {
			System.out.println("Interrupted during open()"+e);
		}
		getParent().validate();
		getToolkit().sync();
	
	}
	
	public void stop() {
		try {
			// The instrument is closed while the engine still runs, and only then are tracing and
			// the engine stopped.
			myIns.close(JMSL.now());
			Synth.setTrace(0);
			Synth.stopEngine();
		} catch (SynthException e) {
			SynthAlert.showError(this, e);
			} catch (InterruptedException e) {
				
				} 
	}
	
	/** The controls stay through stop(), since start() does not build them again. */
	public void destroy() {
		removeAll();
	}
	
	/**
	 * Slots hold az, bz, magnitude, distance and iteration count, in the order the instruments
	 * read dar.
	 */
	private double dar[] = { 0.5, 0.5, 0.5, 0.5, 1.0 };
	private double timeAdvance = 0.5;
	/**
	 * Rereads every scrollbar, not only the one moved. Four values are scaled by 1/1000, so
	 * position 250 gives 0.25, while the iteration bar is used unscaled.
	 */
	void harvestScrolls() {
		dar[0] = ((double) azScroll.getValue()) / 1000.0;
		dar[1] = ((double) bzScroll.getValue()) / 1000.0;
		dar[2] = ((double) magScroll.getValue()) / 1000.0;
		dar[3] = ((double) distScroll.getValue()) / 1000.0;
		dar[4] = (double) iterScroll.getValue();
		timeAdvance = ((double) timeAdvanceScroll.getValue()) / 1000.0;
		azLabel.setText("az = "+dar[0]);
		bzLabel.setText("bz = "+dar[1]);
		magLabel.setText("mag = "+dar[2]);
		distLabel.setText("distance = "+dar[3]);
		iterLabel.setText("iteration = "+(int)dar[4]);
		timeAdvanceLabel.setText("time advance = "+timeAdvance);
	}
	
	void handleGo() {
		// The advance is applied first so the note scheduled below uses the latest setting;
		// timeStretch 1.0 leaves the instrument's own duration unchanged.
		JMSL.clock.setAdvance(timeAdvance);
		myIns.play(JMSL.now(), 1.0, dar);
	}
	
	public void adjustmentValueChanged (AdjustmentEvent e) {
		harvestScrolls();
	}
	
	public void actionPerformed (ActionEvent e) {
		Object source = e.getSource();
			if (source == goButton) {
				handleGo();
			}
	}
	
	
	
	
	public void setIns(MandelInstrument m) {
		myIns = m;
	}
	public MandelInstrument getIns() {
		return myIns;
	}
	
	/**
	 * Runs the applet in an AppletFrame window outside a browser.
	 */
	public static void main(String argv[]) {
		MandelInsTest applet = new MandelInsTest();	
		AppletFrame frame = new AppletFrame("MandelInsTest",applet);
		frame.setSize(300,300);
		frame.show();
		frame.setLayout(new FlowLayout());
		frame.test();
	}

}
