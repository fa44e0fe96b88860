// Stand-in for Cytoscape's CyRow, the attribute values of one node, edge or network.
package org.cytoscape.model;

public interface CyRow {
	<T> T get(String column, Class<T> type);

	void set(String column, Object value);
}
