/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

import java.util.ArrayList;
import java.util.List;

/** A list of elements of one dimension; each repeat plays them in turn on the instrument. */
public class MusicShape extends MusicJob {
	private final int dimension;
	private final List<double[]> elements = new ArrayList<>();

	public MusicShape(int dimension) {
		this.dimension = dimension;
	}

	public void add(double... element) {
		if (element.length != dimension) {
			throw new IllegalArgumentException(element.length + " values in a shape of " + dimension);
		}
		elements.add(element.clone());
	}

	/** Plays each element at the time the play before it returned. */
	public double repeat(double playTime) throws InterruptedException {
		for (double[] element : elements) {
			if (isFinished()) break;
			waitUntil(playTime);
			Instrument instrument = getInstrument();
			if (instrument != null) playTime = instrument.play(playTime, 1.0, element);
		}
		return playTime;
	}
}
