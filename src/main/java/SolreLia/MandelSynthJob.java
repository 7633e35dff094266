package SolreLia;

import com.softsynth.jmsl.Instrument;
import com.softsynth.jmsl.MusicJob;

/** SolreLia 
	Plays the orbit of the point x + iy on its instrument, one iteration a repeat, until the orbit
	escapes past magnitude 2 or MandelIterator.MAX_ITER iterations are done.
*/
public class MandelSynthJob extends MusicJob
{
	private MandelIterator iterator;

	public MandelSynthJob(double x, double y) {
		iterator = new MandelIterator(x, y);
		setRepeats(MandelIterator.MAX_ITER);
	}

	/**
	 * The values an instrument plays for the iterator's current z: az and bz from -2..2, the
	 * magnitude from 0..2 and the distance travelled from 0..4, each scaled to 0..1, then the
	 * iteration count.
	 */
	static double[] makeDar(MandelIterator it) {
		// z = 1 - i gives 0.75 for az and 0.25 for bz.
		return new double[] {
			(it.getRealPart() + 2.0) / 4.0,
			(it.getImaginaryPart() + 2.0) / 4.0,
			it.magnitude() / 2.0,
			it.distanceTravelled() / 4.0,
			it.getIterationCount() };
	}

	/**
	 * Iterates once and plays the new z; an escaped orbit, or a job with no instrument, finishes.
	 */
	public double repeat(double playTime) throws InterruptedException {
		iterator.iterate();
		Instrument ins = getInstrument();
		// The z that escapes is never played.
		if (iterator.magnitude() > 2.0 || ins == null) {
			finish();
			return playTime;
		}
		// The time the instrument returns becomes the time of the next repeat.
		return ins.play(playTime, 1.0, makeDar(iterator));
	}
}
