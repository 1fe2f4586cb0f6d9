package com.evrinex.valrinor.room3d;

import com.threed.jpct.GenericVertexController;
import com.threed.jpct.SimpleVector;

public class GridVertexController extends GenericVertexController {

	private static final long serialVersionUID = 1L;
	private SimpleVector[] m_points = null;
	
	/**
	 * Sets the points used as an update of the positions of the mesh to which
	 * this controller is applied.
	 * 
	 * @param points The points of the mesh.
	 */
	public void setPoints(SimpleVector[] points) {
		// Points are copied, so later changes by the caller do not alter the pending update.
		m_points =  new SimpleVector[points.length];
		
		for (int i=0; i<points.length; i++) {
			m_points[i] = new SimpleVector(points[i]);
		}
	}
	
	/**
	 * This applies the new XYZ transformations of the points to the mesh
	 */
	@Override
	public void apply() {
		// Each setPoints is applied once; m_points is cleared afterwards, so later apply calls
		// leave the mesh untouched.
		if(m_points != null) {
			SimpleVector[] destMesh = getDestinationMesh();
			
			// m_points needs at least as many entries as the destination mesh, or this loop
			// throws.
			for(int i=0; i<destMesh.length; i++) {
				destMesh[i] = m_points[i];
			}
			
			m_points = null;
		}
	}	
}
