package SolreLia;

/** SolreLia 
	Iterates z = z^2 + c for a point c of the complex plane.
*/

public class MandelIterator
{
	public static final int MAX_ITER = 1000; // max number of iterations
/**
* Real part of the constant C.
*/
	private double aconst;

/**
* Imaginary part of the constant C.
*/
	private double bconst;

	/**
	 * The current z, starting at the origin.
	 */
	private double az;
	private double bz;

	// variables to keep track of last iteration
	private double lastAz;
	/**
	 * The previous z, kept only so distanceTravelled() can measure the last step.
	 */
	private double lastBz;
	

	private int iterationCount;
	
/**
* Create a new MandelIterator with C (aconst, bconst)
*/

	public MandelIterator(double realPart, double imaginaryPart) {
		aconst = realPart;
		bconst = imaginaryPart;
		az = 0.0;
		bz = 0.0;
		lastAz = 0.0;
		lastBz = 0.0;
		iterationCount = 0;
	}
	
	public int getIterationCount() {
		return iterationCount;
	}
	
	public double getRealPart() {
		return az;
	}
	
	public double getImaginaryPart() {
		return bz;
	}
	
/**
* Calculates next iterated value.
*/
// z = z^2+c

	public synchronized void iterate() {
			// Both new components need the old az and bz, so they are saved first. Updating az in
			// place would corrupt bz. For example, z = 1+1i and c = 0 give az = 0 and bz = 2.
			lastAz = az; lastBz = bz;
			az = lastAz*lastAz - lastBz*lastBz + aconst;
			bz = 2 * lastAz*lastBz + bconst;
			iterationCount++;
	}
	
	public double magnitude() {
		return Math.sqrt(az*az + bz*bz);
	}
	
	/**
	 * This is 0 before the first iterate(), since z and the last z are both the origin.
	 */
	public double distanceTravelled() {
		return Math.sqrt((az - lastAz)*(az - lastAz) + (bz - lastBz)*(bz - lastBz));
	}
	
	  public static void main(String args[]) {
		if (args.length != 2){ 
			System.out.println("usage: MandelIterator <real> <imaginary>");
			System.exit(0);
		  }
		 double real, imag;
			real = (new Double(args[0])).doubleValue();
			imag = (new Double(args[1])).doubleValue();
			MandelIterator myMandelIterator = new MandelIterator(real, imag);
			for (int i = 0; i < 10; i++) {
				myMandelIterator.iterate();
				int kount = myMandelIterator.getIterationCount();
				double az = myMandelIterator.getRealPart();
				double bz = myMandelIterator.getImaginaryPart();
				double mag = myMandelIterator.magnitude();
				System.out.println(kount+" "+az+" + "+bz+"i, mag = "+mag);
			}	
	  }
	
}
