package talsabex;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** A sine carrier frequency-modulated by two sines, mono. */
public class DoubleMod extends SynthNote {
	SineOscillator carrier, mod1, mod2;
	AddUnit modSum, freqSum;
	EnvelopePlayer env;
	SynthEnvelope envData, hardRelease;
	public SynthInput ModFreq1, modAmp1, ModFreq2, modAmp2;

	public DoubleMod() {
		add(carrier = new SineOscillator());
		add(mod1 = new SineOscillator());
		add(mod2 = new SineOscillator());
		add(modSum = new AddUnit());
		add(freqSum = new AddUnit());
		add(env = new EnvelopePlayer());

		// Attack, decay to 0.7, sustain on frame 1, release to 0.
		double[] data = { 0.02, 1.0, 0.1, 0.7, 0.3, 0.0 };
		envData = new SynthEnvelope(data);
		envData.setSustainLoop(1, 1);
		// The sustain loop on frame 1 holds the envelope at 0.7 until queueOff.
		envData.setReleaseLoop(-1, -1);
		// One frame: a quick fall to silence.
		double[] hard = { 0.01, 0.0 };
		hardRelease = new SynthEnvelope(hard);

		// Carrier frequency = centre + mod1 + mod2.
		mod1.output.connect(modSum.inputA);
		mod2.output.connect(modSum.inputB);
		modSum.output.connect(freqSum.inputA);
		// A modAmp1 of 50 swings the carrier 50 Hz either side of the centre.
		freqSum.output.connect(carrier.frequency);
		env.output.connect(carrier.amplitude);

		// This port is the centre only; the carrier also moves by both modulators.
		addPort(frequency = freqSum.inputB, "frequency");
		addPort(amplitude = env.amplitude, "amplitude");
		addPort(ModFreq1 = mod1.frequency, "ModFreq1");
		addPort(modAmp1 = mod1.amplitude, "modAmp1");
		addPort(ModFreq2 = mod2.frequency, "ModFreq2");
		addPort(modAmp2 = mod2.amplitude, "modAmp2");
		addPort(output = carrier.output, "output");
		// The instrument never sets the centre, so it stays at 440 Hz.
		frequency.set(440.0);
	}

	/** Stage 0 attacks, stage 1 releases, stage 2 falls quickly to silence. */
	public void setStage(int time, int stage) {
		switch (stage) {
			case 0:
				env.envelopePort.clear(time);
				env.envelopePort.queueOn(time, envData);
				break;
			case 1:
				env.envelopePort.queueOff(time, envData);
				break;
			case 2:
				env.envelopePort.clear(time);
				// Clearing first makes the fall start now instead of after frames still queued.
				env.envelopePort.queue(time, hardRelease);
				break;
		}
	}
}
