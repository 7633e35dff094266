/*
 * Plays one fixed orbit element through each instrument and reads back, by reflection, the values
 * that element left on two of its synthesis ports. port walks a dotted field path from the
 * instrument, looks for each name in the current object's class and then in its superclasses, and
 * reads the SynthInput at the end of the path. Before any instrument is opened, the test installs
 * a SynthClock and starts the engine. Each case then opens, plays and closes its instrument at one
 * time before its ports are checked.
 */
package SolreLia;

import static org.junit.jupiter.api.Assertions.*;

import alnevio.JWRMandelInst;
import belbevia.MyMInstrument;
import bravovio.MandelAMInstrument;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthInput;
import dallelor.mandel.GrainMandel;
import evlalor.WapperMandel;
import fenratia.OddInstrument;
import java.lang.reflect.Field;
import lorvolix.RingBoyMandel;
import org.junit.jupiter.api.Test;
import pelraLio.LangFractalSynthMandel;
import talbedor.PercuSineIns;
import talsabex.DoubleModMandel;
import tordania.MyBrassMandel;

class InstrumentMappingTest {
	/** The value of the port at a dotted path of fields, e.g. "circuit.frequency". */
	static double port(Object o, String path) throws Exception {
		// split takes a regular expression, so the dot is escaped; each name steps one object
		// deeper, so "interpreter.sin1.frequency" reads three fields in turn.
		for (String name : path.split("\\.")) {
			Class<?> c = o.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					o = f.get(o);
					break;
				} catch (NoSuchFieldException e) {
					// Inherited fields are found by climbing the superclasses; a name found
					// nowhere climbs past Object to a null class and ends in a
					// NullPointerException.
					c = c.getSuperclass();
				}
			}
		}
		// The path must end on a SynthInput, or this cast throws ClassCastException.
		return ((SynthInput) o).get();
	}

	@Test
	void eachInstrumentMapsTheOrbitOntoItsPorts() throws Exception {
		// A SynthClock counts in the engine's ticks, so it is installed and the engine started
		// before any instrument converts times.
		JMSL.clock = new SynthClock();
		Synth.startEngine(0);
		// Laid out as MandelSynthJob hands elements over in MandelJobsTest: scaled real and
		// imaginary parts, half the magnitude, a quarter of the distance, then the iteration
		// count, here 200, which the expected values using sin(200) and log(200) depend on.
		double[] dar = { 0.5, 0.25, 0.5, 0.5, 200 };
		// Each row holds an instrument followed by pairs of a port path and the value expected on
		// that port.
		Object[][] cases = {
			{ new LangFractalSynthMandel(), "circuit.amp_az", 0.45, "circuit.cutOff_mag", 6000.0 },
			{ new WapperMandel(), "circuit.frequency", 400.0, "circuit.freqMult2", 1.0 },
			{ new GrainMandel(), "circuit.frequency", 200.0, "circuit.gdens", 55.0 },
			{ new MandelAMInstrument(), "circuit.frequency", 500.0, "circuit.mod_depth1", 0.1 },
			{ new DoubleModMandel(), "circuit.ModFreq2", 750.0, "circuit.modAmp2", 600.0 },
			{ new MyBrassMandel(), "circuit.fmfcRatio", 5.1, "circuit.pan", -0.6 },
			{ new PercuSineIns(), "interpreter.sin1.frequency", 597.0, "interpreter.sin2.frequency", 893.0 },
			{ new MyMInstrument(), "circuit.triAmp", 0.75 / 1.2 - 0.5 / 30 + 0.1, "circuit.panValue", Math.sin(200) },
			{ new JWRMandelInst(), "osc.freq2", 330.0, "osc.resonance", 200.0 },
			{ new OddInstrument(), "newSound.frequency", 750.0, "newNoise.noiseEnvPlay.amplitude", 0.5 },
			{ new RingModInstrument(), "ring.carFreq", 600.0, "ring.resonance", (7 - Math.log(200)) / 7 },
			{ new ExpSineInstrument(12.0), "circuit.frequency", 505.0, "circuit.myPanner.pan", -0.5 },
			{ new ExpSquareInstrument(5.0), "circuit.frequency", 505.0, "circuit.myPanner.pan", -0.5 },
			{ new FMPairInstrument(), "left.carfrequency", 550.0, "right.carfrequency", 325.0 },
			{ new TapExpSquareInstrument(10.0), "circuit.frequency", 505.0, "myReverb.feedback", 0.2 },
			{ new RingBoyMandel(), "circuit.freqA", 500.0, "circuit.freqB", 250.0 },
		};
		for (Object[] c : cases) {
			MandelInstrument ins = (MandelInstrument) c[0];
			String name = ins.getClass().getSimpleName();
			double now = JMSL.now();
			ins.open(now);
			// At a stretch of 1.0 every instrument must take half a second per element, returning
			// now + 0.5.
			assertEquals(now + 0.5, ins.play(now, 1.0, dar), 1e-9, name);
			ins.close(now);
			// Steps by two over the path and value pairs that follow the instrument at index 0.
			for (int i = 1; i < c.length; i += 2) {
				assertEquals((double) c[i + 1], port(ins, (String) c[i]), 1e-9, name + " " + c[i]);
			}
		}
	}
}
