/*
 * Plays one FilteredFM voice as a MandelInstrument, turning each five-value array into scheduled
 * pitch, cutoff and resonance changes. The constructor wires the filter's low-pass output to the
 * right channel and its high-pass output to the left. open and close start and stop both units at
 * a JMSL time converted to native ticks. play stamps every parameter at that tick and returns the
 * time at which the next note may start.
 */
package alnevio;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.jsyn.SynthClock;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthException;

public class JWRMandelInst extends MandelInstrument {

  FilteredFM osc = new FilteredFM();
  LineOut myOut = new LineOut();

  public JWRMandelInst() throws SynthException { 
    osc.output0.connect( 0, myOut.input, 1);
    osc.output1.connect( 0, myOut.input, 0);
    // silent until play() is called
    osc.caramplitude.set(0.0);
    osc.modamplitude.set( 20.0 );
    // modamplitude is amount of modulation 
  }

  public double open(double playTime) { 
    int itime = (int) JMSL.clock.timeToNative( playTime );
    osc.start( itime );
    myOut.start( itime );
    return playTime;
  }

  public double close( double playTime ) { 
    int itime = (int) (JMSL.clock.timeToNative( playTime ));
    osc.stop( itime );
    myOut.stop( itime );
    return playTime;
  }

  // sets the current levels right away, without a time stamp
  public void setAll(double[]dar){
        osc.freq1.set(dar[0] * 2500);  // values from 0.0 to 1.0 of course
        osc.freq2.set(scaleUp(dar[1]));
        osc.cutoff.set(scaleUp(dar[2]));
        osc.resonance.set(dar[4]); 
  }

  /**
   * Only mutes the carrier at once; the units keep running until close is called.
   */
  public void pleaseStopNow() { 
    osc.caramplitude.set(0.0);
  }

  /**
   * With every dar value at 0.5 and timeStretch 1, both frequencies and the cutoff become 580 and
   * the method returns playTime + 0.5; a dar[3] below 0.01 is held at 0.01 so the next note always
   * starts later.
   */
  public double play(double playTime, double timeStretch, double []dar) { 
    int itime = (int) JMSL.clock.timeToNative( playTime );
    osc.freq1.set( itime, scaleUp(dar[0]) ); 
    osc.freq2.set( itime, scaleUp(dar[1]) ); 
    osc.cutoff.set( itime, scaleUp( dar[2] ));
    osc.caramplitude.set( itime, 0.15 );
    osc.modamplitude.set( itime, 40.0 );
    osc.resonance.set( itime, dar[4] ); 
    double distance = dar[3];
    double duration = Math.max( distance, 0.01 );
    return playTime + duration*timeStretch;

  }

  double scaleUp(double x) { 
    return (x*1000.0) + 80.0;
  }


  /**
   * a main method that tests the class a little by playing
   * one set of values
   */
  public static void main(String[] args) { 
    Synth.startEngine( 0 );
    JMSL.clock = new SynthClock();
    JWRMandelInst jwr = new JWRMandelInst();
  	double[]dar = {.5, .5, .5, .5, .5};
    jwr.open( JMSL.now() );
    jwr.play( JMSL.now(), 1.0, dar );
  }

}
