/*
 * Instrument that passes every note to a PercuSineInterp. open and close convert seconds to native
 * ticks and start or stop its voices. play returns the interpreter's next time.
 */
package talbedor;

import SolreLia.MandelInstrument;

import com.softsynth.jmsl.Interpreter;
import com.softsynth.jmsl.JMSL;

public class PercuSineIns extends MandelInstrument
{
    /* Instance variables */
    Interpreter interpreter;

    public PercuSineIns()
    {
        interpreter = new PercuSineInterp();
    }

    public double open(double t)
    {
        int itime = (int) JMSL.clock.timeToNative(t);
        ((PercuSineInterp)interpreter).startUp(itime);
        return t;
    }

    public double close(double t)
    {
        int itime = (int) JMSL.clock.timeToNative(t);
        ((PercuSineInterp)interpreter).shutDown(itime);
        return t;
    }

    public double play(double playTime, double timeStretch, double[] dar)
    {
        if( interpreter != null)
            playTime = interpreter.interpret( playTime, timeStretch, dar, this );
        return playTime;
    }
}
