// Stand-in for Cytoscape's AbstractCyAction: a titled Swing action with a preferred menu.
package org.cytoscape.application.swing;

import javax.swing.AbstractAction;

import org.cytoscape.application.CyApplicationManager;

public abstract class AbstractCyAction extends AbstractAction implements CyAction {
	private String preferredMenu;

	/** Only the title is used here; the other arguments are taken as the app passes them. */
	public AbstractCyAction(String name, CyApplicationManager applicationManager, String enableFor, Object networkViewManager) {
		super(name);
	}

	public void setPreferredMenu(String menu) {
		preferredMenu = menu;
	}

	public String getPreferredMenu() {
		return preferredMenu;
	}
}
