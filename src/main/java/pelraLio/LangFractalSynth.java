package pelraLio;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.InterpolatingDelayUnit;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.SquareOscillator;
import com.softsynth.jsyn.StateVariableFilter;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** A pulse through a resonant low pass into two delays with feedback, mono. */
public class LangFractalSynth extends SynthNote {
	SquareOscillator pulse;
	EnvelopePlayer env;
	SynthEnvelope envData, hardRelease;
	StateVariableFilter filter;
	AddUnit mix, delaySum, outSum;
	InterpolatingDelayUnit delayA, delayB;
	MultiplyUnit fbMult;
	public SynthInput freq_bz, amp_az, rate, cutOff_mag, reson;
	public SynthInput delay, delay2, feedback;

	public LangFractalSynth() {
		add(pulse = new SquareOscillator());
		add(env = new EnvelopePlayer());
		add(filter = new StateVariableFilter());
		add(mix = new AddUnit());
		// 1.0 sets how long the delay can be. delay and delay2 must stay within it.
		add(delayA = new InterpolatingDelayUnit(1.0));
		add(delayB = new InterpolatingDelayUnit(1.0));
		add(delaySum = new AddUnit());
		add(fbMult = new MultiplyUnit());
		add(outSum = new AddUnit());

		// Attack, decay to 0.6, sustain on frame 1, release to 0.
		double[] data = { 0.02, 1.0, 0.2, 0.6, 0.5, 0.0 };
		envData = new SynthEnvelope(data);
		envData.setSustainLoop(1, 1);
		envData.setReleaseLoop(-1, -1);
		// One frame: a quick fall to silence.
		double[] hard = { 0.01, 0.0 };
		hardRelease = new SynthEnvelope(hard);

		// Envelope -> pulse -> filter.
		env.output.connect(pulse.amplitude);
		pulse.output.connect(filter.input);
		// The filter gain is fixed; the level comes from the envelope through the pulse.
		filter.amplitude.set(1.0);
		// Filter plus feedback into both delays; their sum, scaled by feedback, loops back.
		filter.lowPass.connect(mix.inputA);
		fbMult.output.connect(mix.inputB);
		mix.output.connect(delayA.input);
		mix.output.connect(delayB.input);
		delayA.output.connect(delaySum.inputA);
		delayB.output.connect(delaySum.inputB);
		// Both delays feed back, so the loop gain is twice feedback. At 0.5 or more the echoes
		// never die away.
		delaySum.output.connect(fbMult.inputA);
		// Output is the dry filter plus the delays.
		filter.lowPass.connect(outSum.inputA);
		// The delays still sound after the pulse falls silent.
		delaySum.output.connect(outSum.inputB);

		addPort(amp_az = env.amplitude, "amp_az");
		addPort(rate = env.rate, "rate");
		addPort(freq_bz = pulse.frequency, "freq_bz");
		addPort(cutOff_mag = filter.frequency, "cutOff_mag");
		addPort(reson = filter.resonance, "reson");
		addPort(delay = delayA.delay, "delay");
		addPort(delay2 = delayB.delay, "delay2");
		addPort(feedback = fbMult.inputB, "feedback");
		addPort(output = outSum.output, "output");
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
				// The quick fall silences the pulse only; the echoes already in the delays keep
				// sounding.
				env.envelopePort.queue(time, hardRelease);
				break;
		}
	}
}
