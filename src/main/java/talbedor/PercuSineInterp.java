/*
 * Maps five fractal values to two percussive sine voices, one on each stereo channel. startUp and
 * shutDown start or stop the output and both voices at a native tick. interpret derives each
 * voice's frequency and peak amplitude, triggers both at the same tick and returns the next note
 * time.
 */
package talbedor;

import com.softsynth.jmsl.Instrument;
import com.softsynth.jmsl.Interpreter;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jsyn.LineOut;

public class PercuSineInterp extends Interpreter
{
    PercSineEnv sin1, sin2;
    LineOut myOut;

    public PercuSineInterp()
    {
        sin1 = new PercSineEnv();
        sin2 = new PercSineEnv();
        myOut = new LineOut();
        
        // Zero amplitude keeps both voices silent until their first noteOn.
        sin1.amplitude.set(0.0);
        sin2.amplitude.set(0.0);
        // sin1 goes to the left channel and sin2 to the right.
        sin1.output.connect(0, myOut.input, 0);
        sin2.output.connect(0, myOut.input, 1);
    }

    public void startUp(int t)
    {
        myOut.start(t);
        sin1.start(t);
        sin2.start(t);
    }

    public void shutDown(int t)
    {
        myOut.stop(t);
        sin1.stop(t);
        sin2.stop(t);
    }

    public double interpret(double playTime, double timeStretch, double[] dar,
                              Instrument ins)
    {
        //fractal parameter
        double az = dar[0];
        double bz = dar[1];
        double magnitude = dar[2];
        double distanceTravelled = dar[3];
        double iterationCount = dar[4];
        
        double baseFreq = 297.0 + (az * 600.0);
        // A non-negative count gives a factor of 1..9, e.g. 10 gives 2.
        double freqFactor = (1.0 + (iterationCount % 9.0));
        // With az=0.5, a count of 10 and bz=0.5: baseFreq 597, times 2, halved, plus 0, gives 597
        // Hz.
        double freq = ((baseFreq*freqFactor) / 2.0) + ((bz*10.0) - 5.0);
        // Capped at 0.4, which this formula reaches for any magnitude of -0.3 or more.
        double amp1 = Math.min(0.4, 0.5 + (magnitude/3.0));
        // Drops below the 0.4 cap only when magnitude exceeds 0.6.
        double amp2 = Math.min(0.4, 0.7 - (magnitude/2.0));
        
        double duration = Math.max(distanceTravelled, 0.01);
        int itime = (int) JMSL.clock.timeToNative(playTime);
        int idur = (int) (JMSL.clock.getNativeRate() * duration * timeStretch);

        sin1.noteOn(itime, baseFreq, amp1);
        sin2.noteOn(itime, freq, amp2);

        // The return is the note length, dar[3] with a 0.01 floor and scaled by timeStretch, after
        // the note start.
        return playTime + (duration * timeStretch);
    }
}
