/*
 * Drives the DoubleModMandIns applet inside a Frame, calling actionPerformed directly with events
 * sourced from its play and random buttons. After typed values are played, the circuit is checked
 * for the expected modulation frequency and amplitude. After random, each field must hold a value
 * in range, and the next play must map az times 3000 onto ModFreq1.
 */
package talsabex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import org.junit.jupiter.api.Test;

class DoubleModMandInsTest {
	@Test
	void playsTypedAndRandomValues() {
		DoubleModMandIns applet = new DoubleModMandIns();
		Frame f = new Frame("MandelInstrument tester");
		f.add(applet, "Center");
		try {
			applet.init();
			applet.start();
			applet.azField.setText("0.2");
			applet.magField.setText("0.7");
			applet.actionPerformed(new ActionEvent(applet.playButton, 0, ""));
			DoubleMod circuit = ((DoubleModMandel) applet.myMandelInstrument).circuit;
			// The typed az of 0.2 times 3000 gives 600, and the typed magnitude 0.7 becomes the
			// amplitude.
			assertEquals(600, circuit.ModFreq1.get(), 1e-9);
			assertEquals(0.7, circuit.amplitude.get(), 1e-9);

			applet.actionPerformed(new ActionEvent(applet.randomButton, 0, ""));
			for (TextField t : new TextField[] { applet.azField, applet.bzField, applet.magField, applet.distField }) {
				double v = Double.parseDouble(t.getText());
				assertTrue(v >= 0 && v < 1, t.getText());
			}
			int iteration = Integer.parseInt(applet.iterField.getText());
			// The random iteration count must be a whole number from 0 to 999.
			assertTrue(iteration >= 0 && iteration < 1000);
			applet.actionPerformed(new ActionEvent(applet.playButton, 0, ""));
			assertEquals(Double.parseDouble(applet.azField.getText()) * 3000, circuit.ModFreq1.get(), 1e-9);
		} finally {
			f.dispose();
		}
	}
}
