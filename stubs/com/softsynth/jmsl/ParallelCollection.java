/* Small working replacement of JMSL (com.softsynth.jmsl), written from its callers in this project. */
package com.softsynth.jmsl;

import java.util.List;
import java.util.Vector;

/** Launches its children together; its stop hook runs once all of them have ended. */
public class ParallelCollection extends MusicJob {
	private final List<Composable> children = new Vector<>();

	public void add(Composable child) {
		children.add(child);
	}

	double run(double time) throws InterruptedException {
		for (Composable child : children) child.launch(time);
		double end = time;
		for (Composable child : children) end = Math.max(end, child.waitForEnd());
		return stop(end);
	}

	public void finish() {
		super.finish();
		for (Composable child : children) child.finish();
	}
}
