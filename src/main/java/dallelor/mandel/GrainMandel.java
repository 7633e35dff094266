/*
 * Turns each five-value data point into a grain-cloud note on a GrainInstrument, whose two outputs
 * feed the left and right channels of a LineOut. open starts both units at the given time and
 * close stops them, so notes sound only between the two. play sets the circuit's ports from the
 * values and schedules its release.
 */
package dallelor.mandel;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

/**
 *   This Class takes data points from the Mandelbrot set and creates sound!
 *
 *   Values for the Mandelbrot set are distributed across
 *   several variables which control different parts of the sound.
 */
public class GrainMandel extends MandelInstrument {
    LineOut out;
    GrainInstrument circuit;

    // constructor makes the circuit
    public GrainMandel() {
    	out = new LineOut();
        circuit = new GrainInstrument();
        circuit.output1.connect(0, out.input, 0);
        circuit.output2.connect(0, out.input, 1);
    }

    public double open( double startTime )
    {
        int itime = (int) JMSL.clock.timeToNative(startTime);
        out.start( itime );
        circuit.start( itime );
        return startTime;
    }



    public double close( double stopTime )
    {
        int itime = (int) JMSL.clock.timeToNative(stopTime);
        out.stop(itime);
        circuit.stop(itime);
        return stopTime;
    }



    public double play( double playTime, double timeStretch, double[] dar )
    {
        // The 0.01 floor keeps a zero or negative dar[3] from making a zero-length note.
        double duration = Math.max(dar[3], 0.01);
        int itime = (int) JMSL.clock.timeToNative(playTime);
        // The release comes at 90% of the stretched duration in native ticks; with duration 0.5,
        // stretch 1 and a rate of 1000 this is 450 ticks.
        int reltime = (int) (JMSL.clock.getNativeRate() * duration * timeStretch * 0.9);
        // dar[1] from 0 to 1 spans four octaves, 100 to 1600 Hz; 0.5 gives 400 Hz.
        double frequency = 100*Math.pow(2,4*dar[1]);
        double freqoffset = frequency * (0.05+dar[3]/2);
        double ampoffset = 0.05+dar[2]*0.20;
        // dar[4] above 50 counts as 50, so the density stays at most 55.
        double gdens    = 5 + Math.min(dar[4],50);
        // Peaks at 70 when dar[0] is 0.5 and falls to 20 at 0 or 1.
        double gdur     = 70 - 100.0*Math.abs(dar[0]-0.5);

        circuit.frequency.set(itime,frequency);
        circuit.amplitude.set(itime,0.2);
        circuit.freqoffset.set(itime,freqoffset);
        circuit.ampoffset.set(itime,ampoffset);
        circuit.gdur.set(itime,gdur);
        circuit.gdens.set(itime,gdens);
        circuit.setStage(itime,0);
        circuit.setStage(itime+reltime,1);

        // The next note starts after the full stretched duration, not at the 90% release point.
        return (playTime + (duration*timeStretch));
    }
}
