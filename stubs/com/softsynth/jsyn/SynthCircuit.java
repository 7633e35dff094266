/* Stand-in of JSyn 1 (com.softsynth.jsyn), written from its callers in this project: it makes no sound. */
package com.softsynth.jsyn;

import java.util.ArrayList;
import java.util.List;

/** A unit made of other units; it keeps the ports that it exports under their names. */
public class SynthCircuit extends SynthUnit {
	private final List<SynthUnit> units = new ArrayList<>();
	private final List<SynthPort> ports = new ArrayList<>();
	private final List<String> portNames = new ArrayList<>();

	public void add(SynthUnit unit) {
		units.add(unit);
	}

	public void addPort(SynthPort port) {
		addPort(port, null);
	}

	public void addPort(SynthPort port, String name) {
		ports.add(port);
		portNames.add(name);
	}

	/** The exported ports that have a name, in the order they were added. */
	public List<SynthPort> getNamedPorts() {
		List<SynthPort> named = new ArrayList<>();
		for (int i = 0; i < ports.size(); i++) {
			if (portNames.get(i) != null) named.add(ports.get(i));
		}
		return named;
	}

	public String getPortName(SynthPort port) {
		return portNames.get(ports.indexOf(port));
	}

	public void compile() {
	}
}
