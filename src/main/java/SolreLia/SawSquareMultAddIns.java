/*
 * Maps the five dar values onto a SawSquareMultAdd. az and bz set the saw and square frequencies
 * over 0 to 1000 Hz, magnitude and distance set their envelope levels, and the iteration count
 * divided by 1000 sets the offset. Each play starts the note at playTime and releases it after 90
 * percent of its stretched duration.
 */
package SolreLia;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

/** SolreLia 
	Maps the Mandelbrot parameters (dar) onto the inputs of a SawSquareMultAdd circuit.
*/

public class SawSquareMultAddIns extends MandelInstrument 
{
	SawSquareMultAdd circuit = new SawSquareMultAdd();
	LineOut unitOut = new LineOut();
		
  public SawSquareMultAddIns() {
    circuit.output.connect(0, unitOut.input, 0);
    circuit.output.connect(0, unitOut.input, 1);
  }
 
   public double open(double startTime) {
	int itime = (int)JMSL.clock.timeToNative(startTime);
    unitOut.start(itime);
    return startTime;
  }
  
  public double close(double stopTime) {
  	int itime = (int)JMSL.clock.timeToNative(stopTime);
    	unitOut.stop(itime);
    return stopTime;
  }
  
  public double play(double playTime, double timeStretch, double[] dar) {
  
  	double minFreq = 0.0;
  	double maxFreq = 1000.0;
  	
  	// normalized mandelbrot input params
	double azNormal = dar[0];
	double bzNormal = dar[1];
	double magnitudeNormal = dar[2];
	double distanceNormal = dar[3];
	int kount = (int) dar[4];
  
    // Distance becomes the duration, floored at 0.01 so the next note always comes later.
    double duration = Math.max(distanceNormal, 0.01);
  	double freq1 = (maxFreq - minFreq) * azNormal + minFreq;
  	double freq2 = (maxFreq - minFreq) * bzNormal + minFreq;
  	int ontime = (int)JMSL.clock.timeToNative(playTime);
  	// For example, distance 0.5 and timeStretch 1 put the release 0.45 after onset and the next
  	// note at 0.5.
  	int offtime = (int)JMSL.clock.timeToNative(playTime + duration * timeStretch * 0.9);
  	circuit.sawamp.set(ontime,magnitudeNormal);
  	circuit.sqramp.set(ontime,distanceNormal);
  	circuit.sawfreq.set(ontime,freq1); 
  	circuit.sqrfreq.set(ontime,freq2);
  	// An iteration count of 500 gives an offset of 0.5.
  	circuit.addvalue.set(ontime,(kount/1000.0)); 
  	circuit.setStage(ontime, 0);
  	circuit.setStage(offtime, 1);

    // return time for next note
    return playTime + duration*timeStretch;
  	}
}
