package bravovio;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.MultiplyAddUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** Amplitude modulation of a sine carrier by a sine and a 6 Hz tremolo, panned to stereo. */
public class MandelAM extends SynthNote {
	SineOscillator carrier, mod1, mod2;
	AddUnit modSum;
	MultiplyAddUnit ampMod;
	EnvelopePlayer env;
	SynthEnvelope envData;
	PanUnit panner;
	public SynthInput mod_frequency1;
	public SynthInput mod_depth1;
	public SynthInput mod_depth2;
	public SynthInput panning;

	public MandelAM() {
		add(carrier = new SineOscillator());
		add(mod1 = new SineOscillator());
		add(mod2 = new SineOscillator());
		add(modSum = new AddUnit());
		add(ampMod = new MultiplyAddUnit());
		add(env = new EnvelopePlayer());
		add(panner = new PanUnit());

		// Attack, decay to 0.7, sustain on frame 1, release to 0.
		double[] data = { 0.05, 1.0, 0.1, 0.7, 0.4, 0.0 };
		envData = new SynthEnvelope(data);
		// The sustain loop on frame 1 holds the envelope at 0.7 until queueOff.
		envData.setSustainLoop(1, 1);
		envData.setReleaseLoop(-1, -1);

		// Carrier amplitude = envelope * (mod1 + mod2) + envelope.
		mod1.output.connect(modSum.inputA);
		mod2.output.connect(modSum.inputB);
		modSum.output.connect(ampMod.inputA);
		env.output.connect(ampMod.inputB);
		// With both modulators at 0 the carrier follows the envelope alone. Depths summing past 1
		// can drive the carrier amplitude negative.
		env.output.connect(ampMod.inputC);
		ampMod.output.connect(carrier.amplitude);
		carrier.output.connect(panner.input);

		// Second modulator is a fixed 6 Hz tremolo.
		mod2.frequency.set(6.0);

		// This scales the envelope, and so the carrier level and the AM depth together.
		addPort(amplitude = env.amplitude, "amplitude");
		addPort(frequency = carrier.frequency, "frequency");
		addPort(mod_frequency1 = mod1.frequency, "mod_frequency1");
		addPort(mod_depth1 = mod1.amplitude, "mod_depth1");
		addPort(mod_depth2 = mod2.amplitude, "mod_depth2");
		addPort(panning = panner.pan, "panning");
		addPort(output = panner.output, "output");
	}

	/** Stage 0 attacks, stage 1 releases. */
	public void setStage(int time, int stage) {
		switch (stage) {
			case 0:
				env.envelopePort.clear(time);
				env.envelopePort.queueOn(time, envData);
				// The instrument never starts this circuit itself, so the attack does.
				start(time);
				break;
			case 1:
				// Only the envelope is released. This class never stops the circuit.
				env.envelopePort.queueOff(time, envData);
				break;
		}
	}
}
