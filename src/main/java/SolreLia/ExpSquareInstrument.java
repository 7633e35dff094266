package SolreLia;

import elvovik.ExpSquareCircuit;

/**
 * ExpSineInstrument played on the band-limited square voice.
 */
public class ExpSquareInstrument extends ExpSineInstrument {
	public ExpSquareInstrument(double steepness) {
		// The wiring, open, close and the note mapping all come from ExpSineInstrument; only the
		// voice differs.
		super(new ExpSquareCircuit(steepness));
	}
}
