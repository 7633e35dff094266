/*
 * Plays one Wapper circuit from a five-value data array, copying its single output to both stereo
 * channels. open starts the line output and the circuit, and close stops both at the given time.
 * play sets frequency and amplitude controls, then schedules three circuit stages inside the
 * note's length.
 */
package evlalor;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

public class WapperMandel extends MandelInstrument
{	
	LineOut out = new LineOut();
	Wapper circuit = new Wapper();
	
	public WapperMandel()
	{
		circuit.output.connect( 0, out.input, 0 );
		// Channel 0 feeds both sides, so the sound is mono.
		circuit.output.connect( 0, out.input, 1 );
	}

	public double open ( double startTime )
	{
	    int itime = (int)( JMSL.clock.timeToNative( startTime ) );
	    out.start( itime );
	    circuit.start( itime );
	    return startTime;
	}

	public double close ( double stopTime )
	{
	    int itime = (int)( JMSL.clock.timeToNative( stopTime ) );
	    out.stop( itime );
	    circuit.stop( itime );
	    return stopTime;
	}

	public double play( double playTime, double timeStretch, double[] dar)
	{
		double duration = Math.max(dar[3],0.01);
		int itime = (int)( JMSL.clock.timeToNative( playTime ) );
		// rt1 and rt3 sit at 50% and 90% of the stretched note length; stages 1 and 2 are placed
		// at these tick offsets.
		int rt1 = (int)( JMSL.clock.getNativeRate() * duration * timeStretch * 0.5 );
		int rt3 = (int)( JMSL.clock.getNativeRate() * duration * timeStretch * 0.9);
		
		// Input 0..1 gives a multiplier of 0.5..2.5.
		double freq2 = dar[0]*2.0+0.5;
		double freq3 = dar[1]*2.0+0.5;
		double freq1 = dar[2]*600.0 + 100.0;
		// Larger dar[4] lowers the amplitude, e.g. dar[4]=3 gives 0.5.
		double amp1 = 2.0/(dar[4]+1.0);
		double amps2 = 2.0*dar[3]*amp1;

		// play instrument
		circuit.frequency.set(itime, freq1);
		circuit.amplitude.set(itime, amp1);
		circuit.freqMult1.set(itime, freq2);
		circuit.freqMult2.set(itime, freq3);
		circuit.amp2.set(itime, amps2);
		
		circuit.setStage(itime,0);
		circuit.setStage(itime+rt1,1);
		circuit.setStage(itime+rt3,2);

		return  playTime + duration * timeStretch;
	}

}
