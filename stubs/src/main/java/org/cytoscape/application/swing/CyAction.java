// Stand-in for Cytoscape's CyAction, a service the desktop shows as a menu item.
package org.cytoscape.application.swing;

import javax.swing.Action;

public interface CyAction extends Action {
	String getPreferredMenu();
}
