/*
 * Mixes a tone voice and a NoiseTester noise voice through a three-input mixer into a panner that
 * feeds both line-out channels. open starts the mixer, panner, output and both voices at one
 * native time, and close stops them. play sets pitch, loudness, pan and the tone-to-noise balance
 * for one event and triggers both voices. SynthExceptions are printed through JMSL.out rather than
 * thrown, so play still returns the next start time.
 */
package fenratia;

import SolreLia.MandelInstrument;

import elvovik.newSoundTester;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.PanUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthMixer;

public class OddInstrument extends MandelInstrument {

	SineOscillator osc = new SineOscillator();
	LineOut myOut = new LineOut();
	PanUnit myPan = new PanUnit();
	SynthEnvelope oddEnv;
	EnvelopePlayer oddEnvPlay;
	SynthMixer noiseMixer;
	newSoundTester newSound = new newSoundTester();
	NoiseTester newNoise = new NoiseTester();

	public OddInstrument() throws SynthException {
		noiseMixer = new SynthMixer(3, 1);

		noiseMixer.connectInput(0, newSound.output, 0);
		noiseMixer.connectInput(1, newNoise.output, 0);

		noiseMixer.connectOutput(0, myPan.input, 0);

		myPan.output.connect(0, myOut.input, 0);
		myPan.output.connect(1, myOut.input, 1);
	}

	public double open(double playTime) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		try {
			noiseMixer.start(itime);
			myOut.start(itime);
			myPan.start(itime);
			newSound.start(itime);
			newNoise.start(itime);
		} catch (SynthException e) {
			JMSL.out.println("ERROR3: " + e);
		}
		return playTime;
	}

	public double close(double playTime) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		try {
			osc.stop(itime);
			myOut.stop(itime);
			noiseMixer.stop(itime);
			myPan.stop(itime);
			newSound.stop(itime);
			newNoise.stop(itime);
			JMSL.out.println("OddInstrument.close() stop()'ed its JSyn units");
		} catch (SynthException e) {
			JMSL.out.println("ERROR2: " + e);
		}
		return playTime;
	}

	public double play(double playTime, double timeStretch, double[] dar) {
		int itime = (int) JMSL.clock.timeToNative(playTime);
		double duration = dar[3];
		duration = Math.max(duration, 0.01);

		double tempPan = dar[0];
		double tempPitch = dar[1];
		// Maps dar[0] from 0..1 onto the panner's -1..1 range; for example, 0.75 gives 0.5.
		tempPan = (tempPan * 2) - 1;
		tempPitch *= 3000;
		// dar[4] (0..1000) sets the share of noise in the mix
		double tempNoiseAmount = dar[4] / 1000;
		try {
			// Pan is set with no time stamp, so it changes at once rather than at itime.
			myPan.pan.set(tempPan);
			newSound.frequency.set(itime, tempPitch);
			newNoise.amplitude.set(itime, dar[2]);
			// Cross-fades the two inputs: dar[4] = 250 gives the tone a gain of 0.75 and the noise
			// a gain of 0.25.
			noiseMixer.setGain(0, 0, 1 - tempNoiseAmount);
			noiseMixer.setGain(1, 0, tempNoiseAmount);
			newSound.amplitude.set(itime, dar[2]);
			newNoise.noteOn(itime, tempPitch, dar[2]);
			newSound.noteOn(itime, tempPitch, dar[2]);

		} catch (SynthException e) {
			JMSL.out.println("ERROR1: " + e);
		}

		return playTime + duration * timeStretch;
	}

}
