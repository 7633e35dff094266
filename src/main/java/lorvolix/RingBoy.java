package lorvolix;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** Ring modulation of two sines, shaped by an envelope and panned to stereo. */
public class RingBoy extends SynthNote {
	SineOscillator sineA, sineB;
	MultiplyUnit ringMult, envMult;
	EnvelopePlayer env;
	SynthEnvelope envData, hardRelease;
	PanUnit panner;
	public SynthInput freqA, ampA, freqB, ampB, pan;

	public RingBoy() {
		add(sineA = new SineOscillator());
		add(sineB = new SineOscillator());
		add(ringMult = new MultiplyUnit());
		add(envMult = new MultiplyUnit());
		add(env = new EnvelopePlayer());
		add(panner = new PanUnit());

		// Attack, decay to 0.7, sustain on frame 1, release to 0.
		double[] data = { 0.02, 1.0, 0.1, 0.7, 0.3, 0.0 };
		envData = new SynthEnvelope(data);
		// The sustain loop on frame 1 holds the envelope at 0.7 until queueOff.
		envData.setSustainLoop(1, 1);
		envData.setReleaseLoop(-1, -1);
		// One frame: a quick fall to silence.
		double[] hard = { 0.01, 0.0 };
		hardRelease = new SynthEnvelope(hard);

		// (A * B) * envelope -> panner.
		sineA.output.connect(ringMult.inputA);
		sineB.output.connect(ringMult.inputB);
		ringMult.output.connect(envMult.inputA);
		env.output.connect(envMult.inputB);
		envMult.output.connect(panner.input);
		// The envelope is held at full scale, so the level comes from ampA times ampB.
		env.amplitude.set(1.0);

		// An ampA of 0.5 and an ampB of 0.5 peak at 0.25 before the envelope.
		addPort(freqA = sineA.frequency, "freqA");
		addPort(ampA = sineA.amplitude, "ampA");
		addPort(freqB = sineB.frequency, "freqB");
		addPort(ampB = sineB.amplitude, "ampB");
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
				// Clearing first makes the fall start now instead of after frames still queued.
				env.envelopePort.clear(time);
				env.envelopePort.queue(time, hardRelease);
				break;
		}
	}
}
