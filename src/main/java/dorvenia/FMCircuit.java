/*
 * Builds a two-oscillator FM patch as one JSyn circuit: the modulator's sine output is added to a
 * base carrier frequency, and the sum drives the carrier oscillator's frequency. The carrier's
 * pitch therefore swings around the base by up to the modulator's amplitude. The modulator
 * frequency and amplitude, the carrier base frequency and amplitude, and the carrier output are
 * exported as named ports. main is a standalone test that starts the engine, plays the patch on
 * both channels and opens a SoundTester window over those ports.
 */
package dorvenia;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthCircuit;
import com.softsynth.jsyn.SynthContext;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthObject;
import com.softsynth.jsyn.SynthOutput;
import com.softsynth.jsyn.view11x.SoundTester;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* FMCircuit. */
public class FMCircuit extends SynthCircuit
{
    /* Circuit parts. */
    SineOscillator modOsc;
    SineOscillator carOsc;
    AddUnit adder;
    public SynthInput modfrequency;
    public SynthInput modamplitude;
    public SynthInput carfrequency;
    public SynthInput caramplitude;
    public SynthOutput output;

    /* Construct the internal architecture of a simple FM patch. */
    public FMCircuit()
    {
        // Builds the patch in the engine's shared context.
        this(Synth.getSharedContext());
    }

    public FMCircuit(SynthContext synthContext)
    {
        /* Create modOscillator part. */
        add( modOsc = new SineOscillator(synthContext) );
        
        /* Create carOscillator part. */
        add( carOsc = new SineOscillator(synthContext) );
        
        /* Create adder part. */
        add( adder = new AddUnit(synthContext) );
        
        /* Create internal connections. */
        modOsc.output.connect(adder.inputB);
        // The carrier then runs at inputA plus the modulator signal; with a 220 Hz base and
        // modulator amplitude 50 it sweeps from 170 to 270 Hz.
        adder.output.connect(carOsc.frequency);
        
        /* Export input/output from circuit. */
        addPort( modfrequency = modOsc.frequency, "Mod Frequency" );
        addPort( modamplitude = modOsc.amplitude, "Mod Amplitude" );
        // The exported carrier frequency is the adder's inputA, because the oscillator's own
        // frequency input is driven by the adder.
        addPort( carfrequency = adder.inputA, "Carrier Frequency" );
        addPort( caramplitude = carOsc.amplitude, "Carrier Amplitude" );
        addPort( output = carOsc.output, "Output" );
        
        /* Set initial values on ports. */
        modfrequency.setup( 0.0, 220.0, 1000.0 );
        // The modulator amplitude starts at 0, so the carrier plays a steady 220 Hz until it is
        // raised.
        modamplitude.setup( 0.0, 0.0, 1000.0 );
        carfrequency.setup( 0.0, 220.0, 4186.0 );
        caramplitude.setup( 0.0, 0.5, 1.0 );
    }

    public static void main( String args[] )
    {
        /* Create some basic units, connect them together and test them. */

        Synth.startEngine(0);

        SynthObject.enableTracking(true);

        LineOut out = new LineOut();
        
        FMCircuit sound = new FMCircuit();
        
        // The same output goes to both LineOut channels, so the test tone is mono.
        sound.output.connect( 0, out.input, 0 );
        sound.output.connect( 0, out.input, 1 );
        
        out.start();
        
        sound.start();
        
        /* Create a window with a SoundTesterPanel */
        SoundTester soundTesterPanel = new SoundTester( sound );
        Frame f = new Frame("Test sound");
        f.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { Synth.stopEngine(); System.exit(0); }});
        f.add(soundTesterPanel);
        f.pack();
        f.setVisible(true);
    }
}
