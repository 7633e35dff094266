/*
 * A mono voice that sums a sine fundamental with two sine partials whose frequencies are the
 * fundamental times freqMult1 and freqMult2. The frequency port feeds freqIn, which fans out to
 * the fundamental oscillator and to both multipliers. env1 shapes the fundamental and env2 shapes
 * both partials, so amplitude and amp2 set their levels independently. setStage moves both
 * envelopes together: attack, release, or a fast fall to silence.
 */
package evlalor;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;

/** A sine fundamental plus two sine partials at freqMult1 and freqMult2 times it, mono. */
public class Wapper extends SynthNote {
	AddUnit freqIn, sum1, sum2;
	MultiplyUnit mult1, mult2;
	SineOscillator sine1, sine2, sine3;
	EnvelopePlayer env1, env2;
	SynthEnvelope envData, hardRelease;
	/**
	 * amp2 is env2's amplitude, so it scales both partials apart from the fundamental's level.
	 */
	public SynthInput freqMult1, freqMult2, amp2;

	public Wapper() {
		add(freqIn = new AddUnit());
		add(mult1 = new MultiplyUnit());
		add(mult2 = new MultiplyUnit());
		add(sine1 = new SineOscillator());
		add(sine2 = new SineOscillator());
		add(sine3 = new SineOscillator());
		add(env1 = new EnvelopePlayer());
		add(env2 = new EnvelopePlayer());
		add(sum1 = new AddUnit());
		add(sum2 = new AddUnit());

		// Attack, decay to 0.6, sustain on frame 1, release to 0.
		double[] data = { 0.03, 1.0, 0.1, 0.6, 0.3, 0.0 };
		envData = new SynthEnvelope(data);
		// Frame 1 loops, holding the level at 0.6 until queueOff. Release loop -1 means no loop in
		// the release part.
		envData.setSustainLoop(1, 1);
		envData.setReleaseLoop(-1, -1);
		// One frame: a quick fall to silence.
		double[] hard = { 0.01, 0.0 };
		hardRelease = new SynthEnvelope(hard);

		// freqIn passes the fundamental on (nothing on inputB).
		freqIn.output.connect(sine1.frequency);
		// For example, a 200 Hz fundamental with freqMult1 at 2.0 puts sine2 at 400 Hz.
		freqIn.output.connect(mult1.inputA);
		freqIn.output.connect(mult2.inputA);
		mult1.output.connect(sine2.frequency);
		mult2.output.connect(sine3.frequency);
		env1.output.connect(sine1.amplitude);
		env2.output.connect(sine2.amplitude);
		env2.output.connect(sine3.amplitude);
		sine1.output.connect(sum1.inputA);
		sine2.output.connect(sum1.inputB);
		sum1.output.connect(sum2.inputA);
		sine3.output.connect(sum2.inputB);

		addPort(frequency = freqIn.inputA, "frequency");
		addPort(amplitude = env1.amplitude, "amplitude");
		addPort(freqMult1 = mult1.inputB, "freqMult1");
		addPort(freqMult2 = mult2.inputB, "freqMult2");
		addPort(amp2 = env2.amplitude, "amp2");
		addPort(output = sum2.output, "output");
	}

	/** Stage 0 attacks, stage 1 releases, stage 2 falls quickly to silence; both envelopes. */
	public void setStage(int time, int stage) {
		switch (stage) {
			case 0:
				// Clearing first drops any frames still queued, so a retriggered note restarts
				// from the attack frame.
				env1.envelopePort.clear(time);
				env1.envelopePort.queueOn(time, envData);
				env2.envelopePort.clear(time);
				env2.envelopePort.queueOn(time, envData);
				break;
			case 1:
				env1.envelopePort.queueOff(time, envData);
				env2.envelopePort.queueOff(time, envData);
				break;
			case 2:
				// Each queue is cleared before hardRelease is queued, so the one 0.01 s frame runs
				// at once instead of waiting behind sustain or release frames.
				env1.envelopePort.clear(time);
				env1.envelopePort.queue(time, hardRelease);
				env2.envelopePort.clear(time);
				env2.envelopePort.queue(time, hardRelease);
				break;
		}
	}
}
