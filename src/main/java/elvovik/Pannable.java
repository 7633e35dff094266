package elvovik;

/**
 * A voice whose place between the left and right channels can be set: -1 left to 1 right.
 */
public interface Pannable {
	/**
	 * time is in native ticks, as the callers convert it with JMSL.clock.timeToNative().
	 */
	public void setPan(int time, double pan);
}
