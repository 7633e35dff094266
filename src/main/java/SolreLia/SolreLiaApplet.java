/*
 * Applet that turns clicks on a Mandelbrot canvas into music. Each click builds a parallel
 * collection of a pen job for the clicked point and a synth job that plays it on the instrument
 * picked in the control panel, registers it with ComposableTracker and launches it at once. start
 * must run before any click, since it creates the job list and the clock; stop detaches every
 * job's instrument and halts the engine.
 */
package SolreLia;

import dallelor.mandel.GrainMandel;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.ParallelCollection;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.Synth;

import pelraLio.LangFractalSynthMandel;

import lorvolix.RingBoyMandel;

import belbevia.MyMInstrument;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import tordania.MyBrassMandel;

import fenratia.OddInstrument;

import alnevio.JWRMandelInst;

import talsabex.DoubleModMandel;

import bravovio.MandelAMInstrument;

import evlalor.WapperMandel;

import talbedor.PercuSineIns;

/** SolreLia 
	Clicking the Mandelbrot canvas launches a pen job and a synth job for the clicked point.
*/

public class SolreLiaApplet extends Applet
														implements MandelCanvasListener
{
	/**
	 * Holds every synth job launched since start, so stop can detach their instruments.
	 */
	Vector allSynthJobs;
	private MandelCanvas canvas;
	
	public void init () {
		setLayout(new BorderLayout());
			canvas = new MandelCanvas(this, this);
			canvas.setSize(640,400);
		add("South",canvas);
		add("North",new MandelControlPanel(canvas));
		credits();
	}
	
	/**
	 * Tells the canvas that no browser hosts the applet; main calls it between init and start.
	 */
	public void noAppletParent() {
		canvas.noAppletParent();
	}
	
	public void start() {
		allSynthJobs = new Vector();
		Synth.startEngine(0);
		JMSL.clock = new SynthClock();
		JMSL.clock.setAdvance(0.01);
		canvas.start();
		getParent().validate();
		getToolkit().sync();
	}
	
	public void stop() {
		Enumeration e = allSynthJobs.elements();
		while (e.hasMoreElements()) {
			MandelSynthJob msj = (MandelSynthJob)e.nextElement();
			// Setting the instrument to null detaches it from the job before the engine stops.
			msj.setInstrument(null);
		}
		allSynthJobs.removeAllElements();
		Synth.setTrace(0);
		Synth.stopEngine();
	}
	
	public void handleCanvasClick(double x, double y) {
		// Overriding stop removes the collection from ComposableTracker when it ends, so finished
		// clicks leave the tracker.
		ParallelCollection parCol = new ParallelCollection() {
			public double stop(double playTime) {
				ComposableTracker.remove(this);
				return playTime;
			}
		};
		MandelPenJob mpj = new MandelPenJob(x,y,canvas);
		parCol.add(mpj);
		MandelSynthJob msj = new MandelSynthJob(x,y);
			// Picks one of sixteen instruments by the panel's index; an index outside 0 to 15 sets
			// none.
			switch(MandelControlPanel.getInsChoice()) {
				case 0:
					msj.setInstrument( new LangFractalSynthMandel() );
					break;
				case 1:
					msj.setInstrument( new WapperMandel() );
					break;
				case 2:
					msj.setInstrument( new GrainMandel() );
					break;
				case 3:
					msj.setInstrument( new MandelAMInstrument() );
					break;
				case 4:
					msj.setInstrument( new DoubleModMandel() );
					break;
				case 5:
					msj.setInstrument( new MyBrassMandel() );
					break;
				case 6:
					msj.setInstrument( new PercuSineIns() );
					break;
				case 7:
					msj.setInstrument( new MyMInstrument() );
					break;
				case 8:
					msj.setInstrument( new JWRMandelInst() );
					break;
				case 9:
					msj.setInstrument( new OddInstrument() );
					break;
				case 10:
					msj.setInstrument( new RingModInstrument() );
					break;
				case 11:
					msj.setInstrument( new ExpSineInstrument(12.0) );
					break;
				case 12:
					msj.setInstrument( new ExpSquareInstrument(5.0));
					break;
				case 13:
					msj.setInstrument( new FMPairInstrument() );
					break;
				case 14:
					msj.setInstrument( new TapExpSquareInstrument(10.0) );	
					break;
				case 15:
					msj.setInstrument( new RingBoyMandel() );
					break;
			}
		parCol.add(msj);
		allSynthJobs.addElement(msj);
		ComposableTracker.addComposable(parCol);
		// Set after setInstrument, since the pen job takes its time function from the instrument
		// just chosen.
		mpj.setMandelTimeFunction(((MandelInstrument)msj.getInstrument()).getMandelTimeFunction());
		parCol.launch(JMSL.now());
		// make sure that we don't overload CPU
		if (Synth.getUsage() > 0.6) {
			System.out.println("Halted oldest to guard against CPU overload "+Synth.getUsage());
			ComposableTracker.finishOldest(1); // finish the oldest composable
		}	

	}

	/**
	 * Prints attribution lines to standard output; init calls it once.
	 */
	private void credits() {
		System.out.println();
		System.out.println();
		System.out.println("SolreLia by Alex Sample");
		System.out.println("copyright 1998, Sample/Examplesoft");
		System.out.println("1 Example Street, Exampletown");
		System.out.println("EMail: author@mail.example");
		System.out.println("Mandelbrot Set image precalculated on an Amiga 3000 by AS using RealBrot, by Dr. Jordan Placeholder");
	}
	
	/**
	 * Runs without a browser: the applet is placed in a Frame, and init, noAppletParent and start
	 * are called by hand in that order.
	 */
	public static void main(String argv[]) {
		SolreLiaApplet applet = new SolreLiaApplet();
		Frame f = new Frame("SolreLia");
		f.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {System.exit(0);}});
		f.add(applet,"Center");
		applet.init();
			applet.noAppletParent();
		applet.start();
		f.setSize(800,600);
		f.setVisible(true);

	}
	
}
