package elvovik;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthNote;

/** A sine tone shaped by a one-shot amplitude envelope; the sine twin of fenratia.NoiseTester. */
public class newSoundTester extends SynthNote {
	SineOscillator myOsc;
	SynthEnvelope sineEnv;
	EnvelopePlayer sineEnvPlay;

	public newSoundTester() {
		add(myOsc = new SineOscillator());
		add(sineEnvPlay = new EnvelopePlayer());

		// Frames of duration and value: a quick rise, a short decay, a hold and a fade to 0.
		double[] envelopeData = { 0.01, 1.0, 0.05, 0.6, 0.2, 0.5, 0.15, 0.0 };
		// There is no sustain loop, so the envelope runs through to 0 with no note-off.
		sineEnv = new SynthEnvelope(envelopeData);

		// Gate the sine
		sineEnvPlay.output.connect(0, myOsc.amplitude, 0);

		// Export ports; amplitude scales the whole envelope.
		addPort(frequency = myOsc.frequency, "frequency");
		addPort(amplitude = sineEnvPlay.amplitude, "amplitude");
		addPort(output = myOsc.output, "output");
	}

	/** Restarts the envelope from its first frame at the given pitch and level. */
	public void noteOn(int time, double frq, double amp) {
		// Clearing first drops any frames still queued, so a new note cuts off the old one.
		sineEnvPlay.envelopePort.clear(time);
		frequency.set(time, frq);
		amplitude.set(time, amp);
		// All four frames are queued at once: 0.01 + 0.05 + 0.2 + 0.15 = 0.41 s in all.
		sineEnvPlay.envelopePort.queue(time, sineEnv, 0, sineEnv.getNumFrames());
	}
}
