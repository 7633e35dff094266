/*
 * Builds a percussive sine voice whose amplitude is driven by a fixed five-frame envelope. The
 * constructor wires an envelope player into the oscillator's amplitude and exports frequency,
 * amplitude and output as ports. noteOn restarts the whole envelope and noteOff jumps to its final
 * frame.
 */
package talbedor;

import com.softsynth.jsyn.EnvelopePlayer;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.SynthEnvelope;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthNote;

public class PercSineEnv extends SynthNote
{
    private SineOscillator         osc;          // Give us an oscillator!
    private SynthEnvelope          mySynthEnvelope;
    private EnvelopePlayer         myEnvelopePlayer;

    public PercSineEnv() throws SynthException
    {
        add(osc = new SineOscillator());
        add(myEnvelopePlayer = new EnvelopePlayer());
        // The envelope output drives the oscillator's amplitude, so the note is silent until an
        // envelope is queued.
        myEnvelopePlayer.output.connect(osc.amplitude);

        /* Export control ports so they can be accessed by JMSL. */
        addPort(frequency = osc.frequency, "Frequency");
        addPort(amplitude = myEnvelopePlayer.amplitude, "Amplitude");
        addPort(output = osc.output, "Output");

        buildEnvelope();
    }

    void buildEnvelope() throws SynthException
    {
        /* Envelope frames given as duration/value pairs. */
        double[] data = new double[] { 0.001, 1.0, 0.030, 0.200, 0.020, 0.100, 0.28, 0.0, 0.01, 0.0     };
        mySynthEnvelope = new SynthEnvelope(data);
    }

    public void noteOn( int time, double frequency, double amplitude) throws SynthException
    {
        // Clearing first drops any envelope still queued, so a retriggered note starts at frame 0
        // rather than waiting behind the old one.
        myEnvelopePlayer.envelopePort.clear(time);
        this.frequency.set(time, frequency);
        this.amplitude.set(time, amplitude);
        myEnvelopePlayer.envelopePort.queue(time, mySynthEnvelope);
    }

    public void noteOff(int time)
    {
        try {
            myEnvelopePlayer.envelopePort.clear(time);
            // Queues only the last frame, index 4, so the sound ends on that frame's value of 0.0.
            myEnvelopePlayer.envelopePort.queue(time, mySynthEnvelope, mySynthEnvelope.getNumFrames()-1, 1, 16);
        } catch (SynthException se) { System.out.println("PercSinEnv noteOff() error: " + se); }
    }
}
