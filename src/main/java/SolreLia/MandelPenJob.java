package SolreLia;

import com.softsynth.jmsl.MusicJob;

/** SolreLia 
	Draws the orbit of the point x + iy on the canvas, a line from each z to the next, at the pace
	of the instrument's time function, until the orbit escapes past magnitude 2.
*/
public class MandelPenJob extends MusicJob
{
	private MandelIterator iterator;
	private MandelCanvas canvas;
	private MandelTimeFunction timeFunction = new MandelTimeFunction();

	public MandelPenJob(double x, double y, MandelCanvas canvas) {
		iterator = new MandelIterator(x, y);
		this.canvas = canvas;
		// This is only an upper bound on the lines drawn; an escape finishes the job sooner.
		setRepeats(MandelIterator.MAX_ITER);
	}

	public void setMandelTimeFunction(MandelTimeFunction f) {
		timeFunction = f;
	}

	public double repeat(double playTime) {
		// The old z is kept so the line runs from it to the new z.
		double lastAz = iterator.getRealPart();
		double lastBz = iterator.getImaginaryPart();
		iterator.iterate();
		if (iterator.magnitude() > 2.0) {
			finish();
			return playTime;
		}
		canvas.drawLine(lastAz, lastBz, iterator.getRealPart(), iterator.getImaginaryPart());
		// A stretch of 1.0 matches MandelSynthJob, so with the instrument's time function the pen
		// and the notes stay in step.
		return timeFunction.getPlayTime(playTime, 1.0, MandelSynthJob.makeDar(iterator));
	}
}
