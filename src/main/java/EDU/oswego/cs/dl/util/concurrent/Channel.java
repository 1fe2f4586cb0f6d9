package EDU.oswego.cs.dl.util.concurrent;

/**
 * Blocking and timed hand-off of objects between threads, where poll and offer take a wait limit
 * in milliseconds.
 */
public interface Channel
{
	public void put(Object item) throws InterruptedException;

	public Object take() throws InterruptedException;

	public Object poll(long msecs) throws InterruptedException;

	public boolean offer(Object item, long msecs) throws InterruptedException;
}
