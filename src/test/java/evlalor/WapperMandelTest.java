/*
 * Checks the times at which WapperMandel sets its envelope stages for one element, using a Wapper
 * subclass that only records each call. A MusicClock counts 1000 units a second, so playing at 2.0
 * seconds must give stage 0 at 2000 and stage 1 at 2250. Stage 2 must come at 2450, which is 90
 * percent of the 0.5-second step.
 */
package evlalor;

import static org.junit.jupiter.api.Assertions.*;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicClock;
import org.junit.jupiter.api.Test;

class WapperMandelTest {
	@Test
	void theHardReleaseComesAtNinetyPercentOfTheStep() {
		JMSL.clock = new MusicClock();
		StringBuilder stages = new StringBuilder();
		WapperMandel ins = new WapperMandel();
		ins.circuit = new Wapper() {
			public void setStage(int time, int stage) {
				stages.append(time).append(':').append(stage).append(' ');
			}
		};
		ins.play(2.0, 1.0, new double[] { 0.5, 0.5, 0.5, 0.5, 1 });
		assertEquals("2000:0 2250:1 2450:2 ", stages.toString());
	}
}
