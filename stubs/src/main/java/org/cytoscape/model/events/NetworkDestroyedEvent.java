// Stand-in for Cytoscape's NetworkDestroyedEvent; the app reads nothing from it.
package org.cytoscape.model.events;

public class NetworkDestroyedEvent {
}
