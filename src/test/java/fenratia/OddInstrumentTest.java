/*
 * Checks that OddInstrument starts its noise note at the play time converted to the clock's native
 * units: with a MusicClock at 1000 units a second, playing at 1000.0 seconds must call noteOn at
 * 1000000, which the NoiseTester subclass records.
 */
package fenratia;

import static org.junit.jupiter.api.Assertions.*;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicClock;
import org.junit.jupiter.api.Test;

class OddInstrumentTest {
	@Test
	void theNoteStartsAtThePlayTime() {
		JMSL.clock = new MusicClock();
		StringBuilder times = new StringBuilder();
		OddInstrument ins = new OddInstrument();
		ins.newNoise = new NoiseTester() {
			public void noteOn(int time, double frequency, double amp) {
				times.append(time);
			}
		};
		ins.play(1000.0, 1.0, new double[] { 0.5, 0.5, 0.5, 0.5, 1 });
		assertEquals("1000000", times.toString());
	}
}
