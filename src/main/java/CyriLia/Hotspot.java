package CyriLia;

import java.io.Serializable;

/**
 * Holds one keyed point together with a pixel count, which JNIHotspotResult uses to rank entries.
 */
public class Hotspot implements Serializable
{
	public String _key;
	public int _x;
	public int _y;
	public int _nbOfPixels;
	
	public Hotspot(String key, int x, int y, int nbOfPixels)
	{
		_key = key;
		_x = x;
		_y = y;
		_nbOfPixels = nbOfPixels;
	}
	
	/**
	 * For example, key "a" at (3, 4) with 10 pixels prints "a: 3, 4, 10".
	 */
	public String toString()
	{
		return _key + ": " + _x + ", " + _y + ", " + _nbOfPixels; 
	}
	
	public int getX()
	{
		return _x;
	}
	
	public int getY()
	{
		return _y;
	}
	
	public int getNumOfPixels()
	{
		return _nbOfPixels;
	}
	
	public String getKey()
	{
		return _key;
	}
}
