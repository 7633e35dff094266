package talsabex;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

/**
  MandelInstrument to go with the DoubleMod circuit.
  Frequency modulates a sine wave with two sine waves.
*/
public class DoubleModMandel extends MandelInstrument {
	LineOut out;
	DoubleMod circuit;

	public DoubleModMandel() {
		out = new LineOut();
		circuit = new DoubleMod();
		// The mono circuit output feeds both stereo channels.
		circuit.output.connect( 0, out.input, 0 );
		circuit.output.connect( 0, out.input, 1 );
	}

	public double open(double startTime) {
		int itime = (int)JMSL.clock.timeToNative( startTime );
		this.out.start( itime );
		this.circuit.start( itime );
		return startTime;
	}

	public double close(double stopTime) {
		int itime = (int)JMSL.clock.timeToNative( stopTime );
		this.out.stop( itime );
		this.circuit.stop( itime );
		return stopTime;
	}

	/**
		Steps the circuit through stages 0, 1 and 2 at the start,
		halfway and at 90% of the note.
		dar[0] is the first modulating frequency for modulating the carrier
		dar[1] is the second modulating frequency
		dar[2] is the carrier amplitude
		dar[3] is the amplitude of the first modulator and the duration
		dar[4] is the amplitude of the second modulator
		ignore the rest of the array
	 */
	public double play(double playTime, double timeStretch, double []dar) {
		// dar[3] is both the note duration and the first modulator's amplitude, floored at 0.01 s.
		double duration = Math.max( dar[3], 0.01 );
		int itime = (int)JMSL.clock.timeToNative( playTime );
		// Offsets are in native ticks. At 44100 ticks per second, with dar[3] = 0.5 and
		// timeStretch 1, reltime is 11025 and hardreltime is 19845.
		int reltime = (int)( JMSL.clock.getNativeRate()*duration*timeStretch*0.5 );
		int hardreltime = (int)( JMSL.clock.getNativeRate()*duration*timeStretch*0.9 );
		double ModFreq1 = dar[0] * 3000.0;
		double ModFreq2 = dar[1] * 3000.0;
		double Amp = dar[2];
		// dar[3] = 0.5 gives ModAmp1 = 1500, while ModAmp2 spans only 0..3.
		double ModAmp1 = dar[3] * 3000.0;
		double ModAmp2 = dar[4] * 3.0;
		circuit.ModFreq1.set(itime, ModFreq1);
		circuit.ModFreq2.set(itime, ModFreq2);
		circuit.amplitude.set(itime, Amp);
		// Both modulation depths are floored at 0.5.
		circuit.modAmp1.set(itime, Math.max(0.5, ModAmp1));
		circuit.modAmp2.set(itime, Math.max(0.5, ModAmp2));
		// All three stage changes are scheduled now at their offsets, so a later play() can land
		// before stage 2 of this note.
		circuit.setStage( itime, 0 );
		circuit.setStage( itime+reltime, 1 );
		circuit.setStage( itime+hardreltime, 2 );
		// The next note time follows the full stretched duration, so stage 2 fires at 90% of it.
		return playTime + (duration*timeStretch);
	}


}
