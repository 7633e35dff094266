package tordania;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** FM brass: one envelope drives both the carrier level and the modulation depth; panned. */
public class MyBrass extends SynthNote {
	AddUnit freqIn, carFreq;
	MultiplyUnit modFreq, depth, envDepth;
	SineOscillator modOsc, carOsc;
	EnvelopePlayer env;
	SynthEnvelope envData, hardRelease;
	PanUnit panner;
	public SynthInput fmfcRatio, iMax, pan;

	public MyBrass() {
		add(freqIn = new AddUnit());
		add(carFreq = new AddUnit());
		add(modFreq = new MultiplyUnit());
		add(depth = new MultiplyUnit());
		add(envDepth = new MultiplyUnit());
		add(modOsc = new SineOscillator());
		add(carOsc = new SineOscillator());
		add(env = new EnvelopePlayer());
		add(panner = new PanUnit());

		// Brassy: fast rise, overshoot, settle to 0.75, sustain on frame 2, release to 0.
		double[] data = { 0.05, 0.8, 0.05, 1.0, 0.1, 0.75, 0.15, 0.0 };
		envData = new SynthEnvelope(data);
		// The sustain loop on frame 2 holds the envelope at 0.75, after the overshoot to 1.0.
		envData.setSustainLoop(2, 2);
		envData.setReleaseLoop(-1, -1);
		// One frame: a quick fall to silence.
		double[] hard = { 0.01, 0.0 };
		hardRelease = new SynthEnvelope(hard);

		// freqIn passes the frequency on (nothing on inputB).
		freqIn.output.connect(carFreq.inputA);
		freqIn.output.connect(modFreq.inputA);
		modFreq.output.connect(modOsc.frequency);
		// Depth = iMax * modulator frequency * envelope.
		modFreq.output.connect(depth.inputB);
		depth.output.connect(envDepth.inputA);
		// The envelope output includes the amplitude port, so amplitude also scales the modulation
		// depth.
		env.output.connect(envDepth.inputB);
		envDepth.output.connect(modOsc.amplitude);
		// Carrier frequency = frequency + modulator.
		modOsc.output.connect(carFreq.inputB);
		carFreq.output.connect(carOsc.frequency);
		// The same envelope sets the level, so the brightness rises and falls with the loudness.
		env.output.connect(carOsc.amplitude);
		carOsc.output.connect(panner.input);

		addPort(frequency = freqIn.inputA, "frequency");
		addPort(amplitude = env.amplitude, "amplitude");
		addPort(fmfcRatio = modFreq.inputB, "fmfcRatio");
		addPort(iMax = depth.inputA, "iMax");
		addPort(pan = panner.pan, "pan");
		addPort(output = panner.output, "output");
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
