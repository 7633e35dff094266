/*
 * Opens SolreLiaApplet in a plain Frame as main() does, then clicks the canvas so that each click
 * launches a MandelSynthJob. It checks which instrument each job gets, that the tracked
 * composables all leave on their own, and that stop detaches instruments. It also checks how the
 * canvas maps pixels onto the plane. CHOICES lists the instrument classes in the order the control
 * panel's choice offers them. The frame is kept in a field so that close disposes it after each
 * test.
 */
package SolreLia;

import static org.junit.jupiter.api.Assertions.*;

import alnevio.JWRMandelInst;
import belbevia.MyMInstrument;
import bravovio.MandelAMInstrument;
import com.softsynth.jmsl.Composable;
import dallelor.mandel.GrainMandel;
import evlalor.WapperMandel;
import fenratia.OddInstrument;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import lorvolix.RingBoyMandel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import pelraLio.LangFractalSynthMandel;
import talbedor.PercuSineIns;
import talsabex.DoubleModMandel;
import tordania.MyBrassMandel;

class SolreLiaAppletTest {
	static final Class<?>[] CHOICES = { LangFractalSynthMandel.class, WapperMandel.class,
		GrainMandel.class, MandelAMInstrument.class, DoubleModMandel.class, MyBrassMandel.class,
		PercuSineIns.class, MyMInstrument.class, JWRMandelInst.class, OddInstrument.class,
		RingModInstrument.class, ExpSineInstrument.class, ExpSquareInstrument.class,
		FMPairInstrument.class, TapExpSquareInstrument.class, RingBoyMandel.class };
	Frame frame;

	/** As main() does. */
	SolreLiaApplet open() {
		SolreLiaApplet applet = new SolreLiaApplet();
		frame = new Frame("SolreLia");
		frame.add(applet, "Center");
		applet.init();
		applet.noAppletParent();
		applet.start();
		frame.setSize(800, 600);
		frame.setVisible(true);
		return applet;
	}

	@AfterEach
	void close() {
		if (frame != null) frame.dispose();
	}

	@Test
	void aClickPlaysTheChosenInstrumentUntilTheOrbitEnds() {
		// Past 0.6 usage a click finishes the oldest, so the collections' own leaving is counted.
		Vector<Object> left = new Vector<>();
		// Each removeElement is logged before the element goes, so the test can wait for one
		// removal per click.
		ComposableTracker.composables = new Vector<Object>() {
			public synchronized boolean removeElement(Object c) {
				left.add(c);
				return super.removeElement(c);
			}
		};
		SolreLiaApplet applet = open();
		for (int i = 0; i < CHOICES.length; i++) {
			// insChoice is static, so selecting by index picks the instrument that the next
			// click's job gets.
			MandelControlPanel.insChoice.select(i);
			applet.handleCanvasClick(0.5, 0.5);
			MandelSynthJob job = (MandelSynthJob) applet.allSynthJobs.lastElement();
			assertEquals(CHOICES[i], job.getInstrument().getClass());
		}
		// Allows fifteen seconds for all sixteen jobs to end on their own.
		assertTimeoutPreemptively(Duration.ofSeconds(15), () -> {
			while (left.size() < CHOICES.length) Thread.sleep(20);
		});
		assertTrue(ComposableTracker.composables.isEmpty());
	}

	@Test
	void stopDetachesTheInstruments() throws Exception {
		SolreLiaApplet applet = open();
		applet.handleCanvasClick(0, 0);
		MandelSynthJob job = (MandelSynthJob) applet.allSynthJobs.lastElement();
		// A snapshot taken before stop, so every composable running then can be finished and
		// waited for, leaving no job thread behind.
		List<Object> running = new ArrayList<>(ComposableTracker.composables);
		assertNotNull(job.getInstrument());
		applet.stop();
		assertNull(job.getInstrument());
		ComposableTracker.finishOldest(ComposableTracker.composables.size());
		for (Object c : running) ((Composable) c).waitForEnd();
	}

	@Test
	void theCanvasMapsAClickOntoThePlane() {
		List<double[]> clicks = new ArrayList<>();
		MandelCanvas canvas = new MandelCanvas(null, (x, y) -> clicks.add(new double[] { x, y }));
		// At 640 by 400 pixels both axes share a scale of 3 / 640 = 1.875 / 400 units a pixel.
		canvas.setSize(640, 400);
		int[][] at = { { 0, 0 }, { 640, 400 }, { 320, 200 } };
		for (int[] p : at) {
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, p[0], p[1], 1, false));
		}
		// Pixel (0, 0) is the top left at (-2, 0.9375), (640, 400) the bottom right at (1,
		// -0.9375), and the centre gives (-0.5, 0); y grows downward on screen but upward on the
		// plane.
		assertArrayEquals(new double[] { -2.0, 0.9375 }, clicks.get(0), 1e-12);
		assertArrayEquals(new double[] { 1.0, -0.9375 }, clicks.get(1), 1e-12);
		assertArrayEquals(new double[] { -0.5, 0.0 }, clicks.get(2), 1e-12);
	}
}
