/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn.view11x;

import com.softsynth.jsyn.SynthCircuit;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthPort;

import java.awt.GridLayout;
import java.awt.Panel;

/** A fader for each named input port of a circuit, over the range the port was set up with. */
public class SoundTester extends Panel {
	public SoundTester(SynthCircuit circuit) {
		super(new GridLayout(0, 1));
		for (SynthPort port : circuit.getNamedPorts()) {
			if (port instanceof SynthInput) {
				SynthInput input = (SynthInput) port;
				add(new PortFader(input, circuit.getPortName(port), input.get(),
					input.getMinimum(), input.getMaximum()));
			}
		}
	}
}
