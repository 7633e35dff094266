/*
 * Runs the Mandelbrot jobs against a recording instrument, a recording canvas and stub
 * composables, with a new MusicClock before each test. run launches a job at the current time and
 * blocks on its thread, so every step has happened before the assertions. recorder plays nothing
 * and returns the time it was given, so a job's steps follow one another without waiting.
 */
package SolreLia;

import static org.junit.jupiter.api.Assertions.*;

import com.softsynth.jmsl.Composable;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicClock;
import com.softsynth.jmsl.MusicJob;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MandelJobsTest {
	@BeforeEach
	void clock() {
		// JMSL.clock is static, so each test gets a new clock rather than one left with an advance
		// or engine ticks by another test class.
		JMSL.clock = new MusicClock();
	}

	/** Records what it plays and takes no time over it. */
	static MandelInstrument recorder(List<double[]> played) {
		return new MandelInstrument() {
			public double open(double t) { return t; }
			public double close(double t) { return t; }
			public double play(double t, double stretch, double[] dar) {
				// Copies each element so the list keeps what was played at that step even if the
				// caller reuses its array.
				played.add(dar.clone());
				return t;
			}
		};
	}

	static double run(MusicJob job) throws InterruptedException {
		job.launch(JMSL.now());
		return job.waitForEnd();
	}

	@Test
	void theSynthJobPlaysEachStepUntilTheOrbitEscapes() throws Exception {
		List<double[]> played = new ArrayList<>();
		MandelSynthJob job = new MandelSynthJob(0.5, 0.5);
		job.setInstrument(recorder(played));
		run(job);
		// The orbit of 0.5 + 0.5i gives four steps before it escapes.
		assertEquals(4, played.size());
		MandelIterator it = new MandelIterator(0.5, 0.5);
		for (double[] dar : played) {
			it.iterate();
			assertArrayEquals(new double[] { (it.getRealPart() + 2) / 4, (it.getImaginaryPart() + 2) / 4,
				it.magnitude() / 2, it.distanceTravelled() / 4, it.getIterationCount() }, dar, 1e-12);
		}
		// The first iteration from 0 gives z = c = 0.5 + 0.5i, so the scaled real part is (0.5 +
		// 2) / 4 = 0.625 and the count is 1.
		assertEquals(0.625, played.get(0)[0], 1e-12);
		assertEquals(1, played.get(0)[4]);
	}

	@Test
	void theSynthJobEndsAfterMaxIterOrWithoutInstrument() throws Exception {
		List<double[]> played = new ArrayList<>();
		MandelSynthJob job = new MandelSynthJob(0, 0);
		job.setInstrument(recorder(played));
		run(job);
		// The orbit of 0 never escapes, so the job stops after MAX_ITER steps.
		assertEquals(MandelIterator.MAX_ITER, played.size());
		// With no instrument set, the job is expected to end at the very time it was launched at.
		double start = JMSL.now() + 0.05;
		MandelSynthJob silent = new MandelSynthJob(0, 0);
		silent.launch(start);
		assertEquals(start, silent.waitForEnd());
	}

	@Test
	void thePenDrawsTheOrbitLineByLine() throws Exception {
		List<double[]> lines = new ArrayList<>();
		MandelCanvas canvas = new MandelCanvas(null, null) {
			public void drawLine(double a1, double b1, double a2, double b2) {
				lines.add(new double[] { a1, b1, a2, b2 });
			}
		};
		MandelPenJob pen = new MandelPenJob(0.5, 0.5, canvas);
		// A time function that returns t makes the pen draw each line without waiting.
		pen.setMandelTimeFunction(new MandelTimeFunction() {
			public double getPlayTime(double t, double stretch, double[] dar) { return t; }
		});
		run(pen);
		assertEquals(4, lines.size());
		// The first line runs from the origin to c itself.
		assertArrayEquals(new double[] { 0, 0, 0.5, 0.5 }, lines.get(0));
		// Each later line must start where the one before it ended.
		for (int i = 1; i < 4; i++) {
			assertEquals(lines.get(i - 1)[2], lines.get(i)[0]);
			assertEquals(lines.get(i - 1)[3], lines.get(i)[1]);
		}
	}

	@Test
	void theTrackerFinishesTheOldestFirst() {
		ComposableTracker.composables.clear();
		boolean[] finished = new boolean[3];
		for (int i = 0; i < 3; i++) {
			int n = i;
			ComposableTracker.addComposable(new Composable() {
				public void launch(double time) {}
				public void finish() { finished[n] = true; }
				public double waitForEnd() { return 0; }
			});
		}
		// The composables were added in index order, so finishing the two oldest finishes indices
		// 0 and 1 only.
		ComposableTracker.finishOldest(2);
		assertArrayEquals(new boolean[] { true, true, false }, finished);
		ComposableTracker.finishOldest(1);
		assertTrue(finished[2]);
	}
}
