package SolreLia;

/** SolreLia 
	Told of each click on the Mandelbrot canvas, as the complex point x + iy under it.
*/
public interface MandelCanvasListener
{
	/**
	 * x is the real part and y the imaginary part, in MandelCanvas's ranges.
	 */
	public void handleCanvasClick(double x, double y);
}
