// Stand-in for the jPCT renderer (not served): visibility list (empty: nothing is drawn).
package com.threed.jpct;

public class VisList {}
