/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn.view11x;

import com.softsynth.jsyn.SynthInput;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

/** A labelled scrollbar from min to max that sets its port. */
public class PortFader extends Panel {
	static final int STEPS = 1000;
	private final SynthInput port;
	private final String name;
	private final Label label = new Label();
	private final Scrollbar scrollbar;

	public PortFader(SynthInput port, String name, double value, double min, double max) {
		super(new BorderLayout());
		this.port = port;
		this.name = name;
		int position = (int) Math.round((value - min) / (max - min) * STEPS);
		scrollbar = new Scrollbar(Scrollbar.HORIZONTAL, position, 0, 0, STEPS);
		scrollbar.addAdjustmentListener(e -> setValue(min + (max - min) * e.getValue() / STEPS));
		add(label, BorderLayout.NORTH);
		add(scrollbar, BorderLayout.CENTER);
		setValue(value);
	}

	private void setValue(double value) {
		port.set(value);
		label.setText(name + " = " + value);
	}
}
