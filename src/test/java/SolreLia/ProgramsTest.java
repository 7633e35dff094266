/*
 * Drives three programs as a user would. Two applets are shown in AppletFrames, their controls are
 * set, and their buttons are pressed with dispatched ActionEvents. MandelIterator runs as a java
 * process of its own. find, from DemoMainsTest, collects components of a type, and port, from
 * InstrumentMappingTest, reads instrument ports by field path. Each applet test disposes its frame
 * in finally, so a failing assertion leaves no window open.
 */
package SolreLia;

import static SolreLia.DemoMainsTest.find;
import static SolreLia.InstrumentMappingTest.port;
import static org.junit.jupiter.api.Assertions.*;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.AppletFrame;
import java.awt.Button;
import java.awt.Component;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.jupiter.api.Test;
import talbedor.PercuSineIns;

class ProgramsTest {
	static void press(Component c) {
		// Component.dispatchEvent delivers the event on the calling thread, so the button's
		// listeners have run by the time press returns.
		c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	void mandelInsTestBangsTheScrollbarValues() {
		MandelInsTest applet = new MandelInsTest();
		AppletFrame frame = new AppletFrame("MandelInsTest", applet);
		try {
			frame.setSize(300, 300);
			frame.setVisible(true);
			frame.test();
			// One value per scrollbar in order: the first two are frequencies taken as they stand,
			// and the last four are read back divided by 1000, e.g. 42 gives 0.042 and 100 gives a
			// clock advance of 0.1.
			int[] values = { 250, 750, 300, 400, 42, 100 };
			List<Scrollbar> bars = find(applet, Scrollbar.class);
			for (int i = 0; i < values.length; i++) bars.get(i).setValue(values[i]);
			// The listener is called directly, with no event, to make the applet read the
			// scrollbar values.
			applet.adjustmentValueChanged(null);
			press(find(applet, Button.class).get(0));
			SawSquareMultAdd circuit = ((SawSquareMultAddIns) applet.getIns()).circuit;
			assertEquals(250, circuit.sawfreq.get(), 1e-9);
			assertEquals(750, circuit.sqrfreq.get(), 1e-9);
			assertEquals(0.3, circuit.sawamp.get(), 1e-9);
			assertEquals(0.4, circuit.sqramp.get(), 1e-9);
			assertEquals(0.042, circuit.addvalue.get(), 1e-9);
			assertEquals(0.1, JMSL.clock.getAdvance(), 1e-9);

			// A browser stops and starts the applet again without init(): the controls stay.
			applet.stop();
			applet.start();
			// Still six scrollbars after stop and start, so start adds no second set of controls.
			assertEquals(6, find(applet, Scrollbar.class).size());
		} finally {
			frame.dispose();
		}
	}

	@Test
	void testMandelInstrumentPlaysStopsAndShowsTheUsage() throws Exception {
		TestMandelInstrument applet = new TestMandelInstrument();
		AppletFrame frame = new AppletFrame("Test Your Mandel Instrument", applet);
		try {
			frame.setSize(300, 200);
			frame.setVisible(true);
			frame.test();
			String[] typed = { "0.25", "0.5", "0.5", "0.2", "12" };
			for (int i = 0; i < 5; i++) applet.fields[i].setText(typed[i]);
			press(applet.playButton);
			applet.musicShape.waitForEnd();
			// The first typed value, 0.25, gives 297 + 0.25 * 600 = 447 on the first sine.
			assertEquals(297 + 0.25 * 600, port(applet.ins, "interpreter.sin1.frequency"), 1e-9);

			// STOP while the shape is opening its instrument: the element is never played.
			CountDownLatch opening = new CountDownLatch(1);
			// This open blocks on the latch, so STOP is pressed while the shape is still inside
			// open.
			applet.ins = new PercuSineIns() {
				public double open(double t) {
					try {
						opening.await();
					} catch (InterruptedException e) {
					}
					return t;
				}
			};
			press(applet.playButton);
			press(applet.stopButton);
			opening.countDown();
			// Once the latch is released the shape must end within a second, with the frequency
			// still at 0.
			assertTimeoutPreemptively(Duration.ofSeconds(1), () -> applet.musicShape.waitForEnd());
			assertEquals(0, port(applet.ins, "interpreter.sin1.frequency"));

			applet.fields[2].setText("half");
			// A value that does not parse throws, and dar[2] keeps the 0.5 typed before.
			assertThrows(NumberFormatException.class, () -> applet.handleArray(2));
			assertEquals(0.5, applet.dar[2]);

			UsageDisplay11 usage = find(applet, UsageDisplay11.class).get(0);
			press(usage.updateButton);
			// The label must read a whole-number percentage such as "37%".
			assertTrue(usage.usageLabel.getText().matches("\\d+%"), usage.usageLabel.getText());

			applet.stop();
			applet.start();
			assertEquals(5, find(applet, TextField.class).size());
		} finally {
			frame.dispose();
		}
	}

	static List<String> mandelIterator(String... args) throws Exception {
		// Runs the same java binary with the test's own class path, so the program under test is
		// the one just compiled.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), "SolreLia.MandelIterator"));
		command.addAll(List.of(args));
		// Standard error is merged in, so the usage line is read whichever stream it is printed
		// on.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		List<String> lines = new String(p.getInputStream().readAllBytes()).lines().toList();
		p.waitFor();
		return lines;
	}

	@Test
	void mandelIteratorPrintsTenIterationsOrItsUsage() throws Exception {
		List<String> lines = mandelIterator("0.25", "0.5");
		assertEquals(10, lines.size());
		// The second line is iteration 2 for c = 0.25 + 0.5i: c squared is -0.1875 + 0.25i, and
		// adding c gives 0.0625 + 0.75i.
		assertEquals("2 0.0625 + 0.75i, mag = " + Math.sqrt(0.0625 * 0.0625 + 0.75 * 0.75), lines.get(1));
		// With no arguments the program prints the usage line and nothing else.
		assertEquals(List.of("usage: MandelIterator <real> <imaginary>"), mandelIterator());
	}
}
