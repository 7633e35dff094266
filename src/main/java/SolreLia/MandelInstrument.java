package SolreLia;

import com.softsynth.jmsl.Instrument;

/** SolreLia 
	An instrument that plays the values of a Mandelbrot orbit: dar[0..3] hold az, bz, magnitude
	and distance travelled in 0.0 to 1.0, and dar[4] the iteration count.
*/
public abstract class MandelInstrument implements Instrument
{
	/**
	 * The step that the instrument takes between notes; the pen job keeps pace with it.
	 */
	protected MandelTimeFunction myTimeFunction = new MandelTimeFunction();

	/**
	 * MandelPenJob takes this object to keep pace with the notes.
	 */
	public MandelTimeFunction getMandelTimeFunction() {
		return myTimeFunction;
	}

	/**
	 * Returns the time of the next note. dar follows the layout above.
	 */
	public abstract double play(double playTime, double timeStretch, double[] dar);
}
