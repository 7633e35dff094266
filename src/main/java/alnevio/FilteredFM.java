package alnevio;

import com.softsynth.jsyn.AddUnit;
import com.softsynth.jsyn.LineOut;
import com.softsynth.jsyn.SineOscillator;
import com.softsynth.jsyn.StateVariableFilter;
import com.softsynth.jsyn.Synth;
import com.softsynth.jsyn.SynthCircuit;
import com.softsynth.jsyn.SynthException;
import com.softsynth.jsyn.SynthInput;
import com.softsynth.jsyn.SynthObject;
import com.softsynth.jsyn.SynthOutput;
import com.softsynth.jsyn.view11x.PortFader;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * a simple FM instrument with lpf and hpf... includes a GUI
 * for experimenting w/ it.
 */
public class FilteredFM extends SynthCircuit {  
  /**
   * Two sine oscillators, an adder and a state-variable filter. The modulator's output is summed
   * into the carrier's frequency, and the filtered carrier leaves through two outputs.
   */
  SineOscillator modOsc, carOsc;
  AddUnit adder;
   //a 2-output (high and low) resonant filter
  StateVariableFilter mySVF;
  public SynthInput freq1, caramplitude, freq2, modamplitude, cutoff, resonance;
  public SynthOutput output0, output1;

  /**
   * Each added unit belongs to this circuit, so it starts and stops with the circuit.
   */
  public FilteredFM() throws SynthException { 
    add( modOsc = new SineOscillator() );
    add( carOsc = new SineOscillator() );
    add( adder = new AddUnit() );
    add( mySVF = new StateVariableFilter () );
    // modulator output is added to the carrier frequency
    modOsc.output.connect( adder.inputB );  
    // The carrier frequency is inputA plus the modulator signal. With freq2 = 440 and modamplitude
    // = 500, it swings from -60 to 940 Hz.
    adder.output.connect( carOsc.frequency );  
    carOsc.output.connect( mySVF.input );
    // The filter gain is fixed at 1.0, so output level is set only by the carrier amplitude.
    mySVF.amplitude.set(1.0);  //set amplitude
    // Ports are the inner units' own inputs, so setting freq1 sets modOsc.frequency directly.
    addPort( freq1 = modOsc.frequency, "Mod Frequency" );
    addPort( modamplitude = modOsc.amplitude, "Mod Amplitude" );  
    // freq2 is the adder's other input, so it is the carrier's centre frequency rather than an
    // oscillator input.
    addPort( freq2 = adder.inputA, "Carrier Frequency" );
    addPort( caramplitude = carOsc.amplitude, "Carrier Amplitude" );  
    addPort( cutoff = mySVF.frequency, "Cutoff Frequency" );
    addPort( resonance = mySVF.resonance, "Filter Resonance" );  
    // The same filtered signal leaves twice: low-pass on output0 and high-pass on output1.
    addPort( output0 = mySVF.lowPass, "Lo Output" );
    addPort( output1 = mySVF.highPass, "Hi Output" );
  }  


  /**
   * a main method that tests the class a little, with faders
   * for each input port
   */
  public static void main(String[] args) { 
  	try { 
  	  // The engine must be running before any unit is created.
  	  Synth.startEngine( 0 );
  	  SynthObject.enableTracking(true);
  	  Frame f = new Frame("test FilteredFM"); 
  	  // make a line out w/ JSyn and connect it
  	  LineOut out = new LineOut(); 
  	  FilteredFM fm = new FilteredFM(); 
  	  // low pass to the left channel, high pass to the right
  	  fm.output0.connect(0, out.input, 0);
  	  fm.output1.connect(0, out.input, 1); 
  	  // The line out and the circuit are started before the parameters are set, so the first
  	  // samples use the units' defaults.
  	  out.start(); 
  	  fm.start();
  	  // set initial parameters for it
  	  fm.freq1.set(440.0);
  	  fm.freq2.set(440.0);
  	  fm.modamplitude.set(500.0);
  	  fm.caramplitude.set(0.5);
  	  fm.cutoff.set( 800.0 );
  	  fm.resonance.set( 0.5 ); 
  	  f.setLayout(new GridLayout(0, 1));
  	  f.add( new PortFader( fm.freq1, "freq1", 100.0, 0.0, 300.0 )); 
  	  f.add( new PortFader( fm.freq2, "freq2", 444.0, 80.0, 1000.0 )); 
  	  f.add( new PortFader( fm.modamplitude, "modamp", 10.0, 0.0, 500.0));
  	  f.add( new PortFader( fm.caramplitude, "caramp", 0.5, 0.0, 1.0 )); 
  	  f.add( new PortFader( fm.cutoff, "cutoff", 440.0, 0.0, 1500.0));
  	  f.add( new PortFader( fm.resonance, "resonance", 0.5, 0.0, 1.0 ));

  	  // Stop the engine before exiting so audio output is released.
  	  f.addWindowListener(new WindowAdapter() {
  	    public void windowClosing(WindowEvent e) {
  	      Synth.stopEngine();
  	      System.exit(0);
  	    }
  	  }); 
  	  f.setSize(320, 200); 
  	  
  	  f.setVisible(true); 
  	} catch (SynthException e) {
  	  System.out.println("error: " + e);
  	}
  }
}
