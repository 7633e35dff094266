package SolreLia;

/** SolreLia 
	The time of the next note of an orbit: the distance travelled, at least 0.01 seconds,
	stretched.
*/
public class MandelTimeFunction
{
	public double getPlayTime(double playTime, double timeStretch, double[] dar) {
		// A dar[3] of 0 still moves on by 0.01 s, so repeats never pile up at one time.
		return playTime + Math.max(dar[3], 0.01) * timeStretch;
	}
}
