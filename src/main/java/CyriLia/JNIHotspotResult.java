package CyriLia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Collects Hotspot entries and hands them back ranked by pixel count, largest first.
 */
public class JNIHotspotResult implements Serializable
{
	private ArrayList<Hotspot> _hotspots;
	private HotspotsComparator comparator;

	public JNIHotspotResult()
	{
		comparator = new HotspotsComparator();
		_hotspots = new ArrayList<Hotspot>();
	}
	
	public void addHotspot(Hotspot h)
	{
		_hotspots.add(h);
	}
	
	public int getNumberOfHotspots()
	{
		return _hotspots.size();
	}
	
	/**
	 * Sorts the internal list in place on each call and returns that same list, not a copy, so
	 * callers' edits change this result.
	 */
	public ArrayList<Hotspot> getHotspotList()
	{
		Collections.sort(_hotspots, comparator);
		return _hotspots;
	}

	public class HotspotsComparator implements Comparator<Hotspot>, Serializable
	{
		@Override
		public int compare(Hotspot lhs, Hotspot rhs)
		{
			// Subtracting lhs from rhs gives descending order. For example, 50 versus 20 returns
			// -30, so the 50-pixel hotspot comes first.
			return rhs.getNumOfPixels() - lhs.getNumOfPixels();
		}
	}
}
