/*
 * Smoke tests for the demo main methods. Each windowed demo is run, and the test finds the window
 * it shows by title. It counts the PortFader sliders in that window and the MusicShape threads the
 * demo started. It then interrupts those threads and disposes the window. One test captures
 * JMSL.out and waits for the close message. The last runs two mains that have no window.
 */
package SolreLia;

import static org.junit.jupiter.api.Assertions.*;

import alnevio.FilteredFM;
import alnevio.JWRMandelInst;
import bravovio.MandelAMInstrument;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.view11x.PortFader;
import dorvenia.FMCircuit;
import elvovik.RingModCircuit;
import elvovik.RingModSynthNote;
import fenratia.NoiseTester;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class DemoMainsTest {
	/** The components of a type inside a container, in order. */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			// Recursion reaches faders inside nested panels. A matching component that is also a
			// container is counted, and its children are searched too.
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	/** The threads of running MusicShapes. */
	static Set<Thread> shapes() {
		// MusicShape threads are picked out by thread name alone. Threads under any other name are
		// not counted.
		return Thread.getAllStackTraces().keySet().stream()
			.filter(t -> t.getName().equals("com.softsynth.jmsl.MusicShape")).collect(Collectors.toSet());
	}

	/** Runs a main and returns the window it left showing under the title. */
	static Frame shown(Runnable main, String title) {
		main.run();
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().equals(title)) return f;
		}
		// fail always throws; the return only gives the method its type.
		return fail("no window " + title);
	}

	@Test
	void theDemosShowTheirWindows() {
		// Each row holds the main to run, the window title, the expected PortFader count and the
		// expected number of new MusicShape threads.
		Object[][] demos = {
			{ (Runnable) () -> RingModInstrument.main(null), "Ring Mod test", 0, 1 },
			{ (Runnable) () -> MandelAMInstrument.main(null), "", 0, 1 },
			{ (Runnable) () -> SawSquareMultAdd.main(null), "Test sound", 5, 0 },
			{ (Runnable) () -> FMCircuit.main(null), "Test sound", 4, 0 },
			{ (Runnable) () -> FilteredFM.main(null), "test FilteredFM", 6, 0 },
			{ (Runnable) () -> RingModCircuit.main(null), "Ring Mod test", 0, 0 },
			{ (Runnable) () -> RingModSynthNote.main(null), "Ring Mod SynthNote test", 0, 0 },
		};
		for (Object[] demo : demos) {
			Set<Thread> before = shapes();
			Frame f = shown((Runnable) demo[0], (String) demo[1]);
			Set<Thread> started = shapes();
			// Subtracting the earlier set leaves only this demo's threads. Threads left from
			// earlier demos then don't inflate its count.
			started.removeAll(before);
			started.forEach(Thread::interrupt);
			f.dispose();
			// Faders are counted after dispose; disposing frees the window but leaves its children
			// in the container.
			assertEquals(demo[2], find(f, PortFader.class).size(), (String) demo[1]);
			assertEquals(demo[3], started.size(), (String) demo[1]);
		}
	}

	@Test
	void tapExpSquarePlaysItsNotesThenCloses() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream saved = JMSL.out;
		// Autoflush makes each println reach the buffer, so the polling loop can see the message.
		JMSL.out = new PrintStream(out, true);
		try {
			TapExpSquareInstrument.main(null);
			assertTimeoutPreemptively(Duration.ofSeconds(15), () -> {
				while (!out.toString().contains("TapExpSineInstrument.close() stop()'ed its JSyn units")) Thread.sleep(50);
			});
		} finally {
			// Restoring in finally keeps later output on the original stream even after a timeout.
			JMSL.out = saved;
		}
	}

	@Test
	void theMainsWithoutWindowsRun() {
		// There is no assertion; the test passes if neither main throws.
		JWRMandelInst.main(null);
		NoiseTester.main(null);
	}
}
