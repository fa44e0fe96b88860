// Stand-in for Cytoscape's CyNetwork: only the members the app calls.
package org.cytoscape.model;

import java.util.List;

public interface CyNetwork extends CyIdentifiable {
	String NAME = "name";
	String SELECTED = "selected";

	CyRow getRow(CyIdentifiable element);

	List<CyNode> getNodeList();

	List<CyEdge> getEdgeList();
}
