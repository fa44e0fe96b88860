/*
 * Adds a menu item under Apps, and each activation constructs a new CycleCore. The title and
 * application manager go to AbstractCyAction, and the desktop service is fetched from CyActivator.
 */
package org.cytoscape.cycle.internal;

import java.awt.event.ActionEvent;

import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.AbstractCyAction;
import org.cytoscape.application.swing.CySwingApplication;

public class MenuAction extends AbstractCyAction{
	private CyApplicationManager cyApplicationManager;
	private CySwingApplication cyDesktopService;
	
	public MenuAction(CyApplicationManager cyApplicationManager, String menuTitle) {
		super(menuTitle, cyApplicationManager, null, null);
		setPreferredMenu("Apps");
		this.cyApplicationManager = cyApplicationManager;
		cyDesktopService = CyActivator.getCyDesktopService();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
			new CycleCore();
	}

}
