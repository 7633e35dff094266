package dallelor.mandel;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.LinearLag;
import com.softsynth.jsyn.MultiplyAddUnit;
import com.softsynth.jsyn.MultiplyUnit;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SquareOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthNote;
import com.softsynth.jsyn.SynthOutput;
import com.softsynth.jsyn.WhiteNoise;

/** Grains of a wandering sine, gated by a square clock alternately onto two mono outputs. */
public class GrainInstrument extends SynthNote {
	SineOscillator osc;
	WhiteNoise freqNoise, ampNoise;
	AddUnit freqAdd, ampAdd;
	EnvelopePlayer env;
	SynthEnvelope envData;
	SquareOscillator clock;
	MultiplyAddUnit raiser, inverter;
	MultiplyUnit msToSec, gate1, gate2;
	LinearLag lag1, lag2;
	public SynthInput freqoffset, ampoffset, gdens, gdur;
	public SynthOutput output1, output2;

	public GrainInstrument() {
		add(osc = new SineOscillator());
		add(freqNoise = new WhiteNoise());
		add(ampNoise = new WhiteNoise());
		add(freqAdd = new AddUnit());
		add(ampAdd = new AddUnit());
		add(env = new EnvelopePlayer());
		add(clock = new SquareOscillator());
		add(raiser = new MultiplyAddUnit());
		add(inverter = new MultiplyAddUnit());
		add(msToSec = new MultiplyUnit());
		add(lag1 = new LinearLag());
		add(lag2 = new LinearLag());
		add(gate1 = new MultiplyUnit());
		add(gate2 = new MultiplyUnit());

		// Rise, sustain on frame 0, release to 0.
		double[] data = { 0.05, 1.0, 0.3, 0.0 };
		envData = new SynthEnvelope(data);
		// Holds at frame 0's level of 1.0 until queueOff, then falls to 0 over 0.3 s.
		envData.setSustainLoop(0, 0);
		envData.setReleaseLoop(-1, -1);

		// Pitch and level wander by noise around their set values.
		freqNoise.output.connect(freqAdd.inputA);
		// Frequency is the frequency port plus noise scaled by freqoffset. A freqoffset of 0 gives
		// a steady pitch.
		freqAdd.output.connect(osc.frequency);
		ampNoise.output.connect(ampAdd.inputA);
		// Level is amplitude plus noise scaled by ampoffset.
		ampAdd.output.connect(env.amplitude);
		// The envelope shapes the sine ahead of both gates, so a release silences both outputs.
		env.output.connect(osc.amplitude);

		// The clock raised to 0..1 (clock * 0.5 + 0.5) gates lag 1 and its inverse
		// (clock * -0.5 + 0.5) gates lag 2, so the grains alternate.
		clock.amplitude.set(1.0);
		clock.output.connect(raiser.inputA);
		raiser.inputB.set(0.5);
		raiser.inputC.set(0.5);
		// The lags turn each square edge into a ramp lasting the grain length, so the gates fade
		// instead of switching.
		raiser.output.connect(lag1.input);
		clock.output.connect(inverter.inputA);
		inverter.inputB.set(-0.5);
		inverter.inputC.set(0.5);
		inverter.output.connect(lag2.input);
		// Grain length in ms becomes the lag time in seconds.
		msToSec.inputB.set(0.001);
		// A gdur of 50 ms gives a 0.05 s ramp on each gate edge.
		msToSec.output.connect(lag1.time);
		msToSec.output.connect(lag2.time);
		osc.output.connect(gate1.inputA);
		lag1.output.connect(gate1.inputB);
		osc.output.connect(gate2.inputA);
		lag2.output.connect(gate2.inputB);

		addPort(frequency = freqAdd.inputB, "frequency");
		addPort(freqoffset = freqNoise.amplitude, "freqoffset");
		addPort(amplitude = ampAdd.inputB, "amplitude");
		addPort(ampoffset = ampNoise.amplitude, "ampoffset");
		// Each clock period gives one grain on output1 and one on output2.
		addPort(gdens = clock.frequency, "gdens");
		addPort(gdur = msToSec.inputA, "gdur");
		addPort(output1 = gate1.output, "output1");
		addPort(output2 = gate2.output, "output2");
	}

	/** Stage 0 attacks, stage 1 releases. */
	public void setStage(int time, int stage) {
		switch (stage) {
			case 0:
				env.envelopePort.clear(time);
				env.envelopePort.queueOn(time, envData);
				break;
			case 1:
				env.envelopePort.queueOff(time, envData);
				break;
		}
	}
}
