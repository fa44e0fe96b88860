// Stand-in for Cytoscape's CyEdge: only the members the app calls.
package org.cytoscape.model;

public interface CyEdge extends CyIdentifiable {
	CyNode getSource();

	CyNode getTarget();
}
