/*
 * Builds a white-noise note whose loudness follows a fixed envelope. The EnvelopePlayer output
 * feeds the noise amplitude, and the inherited amplitude port scales that envelope. noteOn
 * restarts the envelope at a given time.
 */
package fenratia;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthNote;
import com.softsynth.jsyn.WhiteNoise;

public class NoiseTester extends SynthNote {
	WhiteNoise myNoise;
	SynthEnvelope noiseEnv;
	EnvelopePlayer noiseEnvPlay;

	public NoiseTester() throws SynthException {
		// Noises
		add(myNoise = new WhiteNoise());

		// Initialize Envelope
		double[] envelopeData = { 0.00549153239314983, 0.6124668070761534,
				0.34787539606215745, 0.26708792482037824,
				0.08028926252615219, 0.20216349384127286,
				0.011535076759775062, 0.2839538253842294,
				0.043391911997495855, 0.7002286844720675,
				0.004135689739122425, 0.6407385166752397, 0.00941236292439324,
				0.9089536305772937, 0.002501052076056408, 0.0 };
		noiseEnv = new SynthEnvelope(envelopeData);

		// Gate the Noise
		add(noiseEnvPlay = new EnvelopePlayer());
		noiseEnvPlay.output.connect(0, myNoise.amplitude, 0);

		// Make a port; amplitude scales the envelope, which drives the noise amplitude.
		addPort(amplitude = noiseEnvPlay.amplitude);
		addPort(output = myNoise.output, "output");
	}

	public void noteOn(int time, double frequency, double amp)
		      throws SynthException
		    {
		    	// Clearing first drops any frames still queued from an earlier note, so a
		    	// retrigger restarts the envelope at that time instead of playing after the old
		    	// one.
		    	noiseEnvPlay.envelopePort.clear( time );
		    	amplitude.set( time, amp );
		    	// Queues every frame of the envelope from frame 0, so the note lasts as long as
		    	// the envelope does.
		    	noiseEnvPlay.envelopePort.queue( time, noiseEnv, 0, noiseEnv.getNumFrames() );
		    }
	
	public static void main(String[] args) {
		try {
			Synth.startEngine(0);

			NoiseTester newNoise = new NoiseTester();
		} catch (SynthException e) {
			System.out.println("JSyn trouble: " + e);
		}
	}
}
