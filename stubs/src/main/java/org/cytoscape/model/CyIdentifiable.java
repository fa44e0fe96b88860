// Stand-in for Cytoscape's CyIdentifiable: anything that has a row in a network.
package org.cytoscape.model;

public interface CyIdentifiable {
}
