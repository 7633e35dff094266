package SolreLia;

import com.softsynth.jmsl.Composable;

import java.util.Vector;

/** SolreLia 
	Holds the running composables, oldest first, so the oldest can be finished when the CPU is
	overloaded.
*/
public class ComposableTracker
{
	static Vector composables = new Vector();

	public static synchronized void addComposable(Composable c) {
		composables.addElement(c);
	}

	public static synchronized void remove(Composable c) {
		composables.removeElement(c);
	}

	/**
	 * Finishes the n oldest composables held, and lets go of them.
	 */
	public static synchronized void finishOldest(int n) {
		for (int i = 0; i < n && !composables.isEmpty(); i++) {
			Composable oldest = (Composable) composables.elementAt(0);
			// Taken out of the list before finish() is called, so a remove() made during finishing
			// finds nothing left to remove.
			composables.removeElementAt(0);
			oldest.finish();
		}
	}
}
