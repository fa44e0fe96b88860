// Plain stand-in for the Cytoscape desktop, the host that loads an app (see the README).
// Usage: Desktop APP.jar [NETWORK.sif ...], then "load FILE" or "destroy NAME" on standard input.
package org.cytoscape.standin;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.apache.felix.framework.Felix;
import org.cytoscape.application.CyApplicationManager;
import org.cytoscape.application.swing.CyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.application.swing.CytoPanel;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.model.CyNetworkManager;
import org.cytoscape.model.events.NetworkAddedEvent;
import org.cytoscape.model.events.NetworkAddedListener;
import org.cytoscape.model.events.NetworkDestroyedEvent;
import org.cytoscape.model.events.NetworkDestroyedListener;
import org.cytoscape.view.model.CyNetworkView;
import org.cytoscape.view.model.CyNetworkViewManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceReference;

public class Desktop implements CyApplicationManager, CyNetworkManager, CyNetworkViewManager, CySwingApplication {
	private static final Logger LOG = Logger.getLogger(Desktop.class.getName());
	private static final String API = "org.cytoscape.application,org.cytoscape.application.swing,"
			+ "org.cytoscape.model,org.cytoscape.model.events,org.cytoscape.service.util,org.cytoscape.view.model";

	public final JFrame frame = new JFrame("Stand-in desktop");
	public final JMenuBar menus = new JMenuBar();
	public final WestPanel west = new WestPanel();
	private final Set<CyNetwork> networks = new CopyOnWriteArraySet<>();
	private final Felix felix;
	private final BundleContext bc;
	private volatile CyNetwork current;

	public static class WestPanel extends JTabbedPane implements CytoPanel {
	}

	public Desktop(String appBundle, String... networkFiles) throws Exception {
		felix = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
				Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, API));
		felix.start();
		bc = felix.getBundleContext();
		bc.registerService(CyApplicationManager.class, this, null);
		bc.registerService(CyNetworkManager.class, this, null);
		bc.registerService(CyNetworkViewManager.class, this, null);
		bc.registerService(CySwingApplication.class, this, null);
		bc.addServiceListener(this::serviceChanged);
		frame.setJMenuBar(menus);
		frame.add(west, BorderLayout.WEST);
		frame.setSize(900, 700);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		for (String file : networkFiles) {
			load(new File(file));
		}
		bc.installBundle(new File(appBundle).toURI().toString()).start();
		frame.setVisible(true);
	}

	public static void main(String[] args) throws Exception {
		Desktop desktop = new Desktop(args[0], Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (line.startsWith("load ")) {
					desktop.load(new File(line.substring(5).trim()));
				} else if (line.startsWith("destroy ")) {
					desktop.destroy(line.substring(8).trim());
				}
			} catch (IOException e) {
				LOG.warning("Cannot read " + e.getMessage());
			}
		}
	}

	/** Shows registered actions and panels, and takes panels away again when they go. */
	private void serviceChanged(ServiceEvent event) {
		Object service = bc.getService(event.getServiceReference());
		boolean registered = event.getType() == ServiceEvent.REGISTERED;
		// An unregistered CyAction keeps its menu item here, while Cytoscape removes the item when
		// the action goes away.
		if (service instanceof CyAction action && registered) {
			menu(action.getPreferredMenu()).add(action);
		}
		if (service instanceof CytoPanelComponent panel) {
			if (registered) {
				west.addTab(panel.getTitle(), panel.getIcon(), panel.getComponent());
			} else {
				west.remove(panel.getComponent());
			}
		}
	}

	private JMenu menu(String name) {
		for (int i = 0; i < menus.getMenuCount(); i++) {
			if (menus.getMenu(i).getText().equals(name)) {
				return menus.getMenu(i);
			}
		}
		return menus.add(new JMenu(name));
	}

	/** Reads a network, makes it the current one, and tells the listeners. */
	public void load(File file) throws IOException {
		SifNetwork network = new SifNetwork(file);
		networks.add(network);
		current = network;
		fire(NetworkAddedListener.class, listener -> listener.handleEvent(new NetworkAddedEvent(network)));
	}

	/** Destroys one network of that name, if there is one, and tells the listeners. */
	public void destroy(String name) {
		for (CyNetwork network : networks) {
			if (name.equals(network.getRow(network).get(CyNetwork.NAME, String.class))) {
				networks.remove(network);
				if (network == current) {
					current = null;
				}
				fire(NetworkDestroyedListener.class, listener -> listener.handleEvent(new NetworkDestroyedEvent()));
				return;
			}
		}
	}

	/** A listener's exception is logged and not passed on. */
	private <L> void fire(Class<L> type, Consumer<L> call) {
		try {
			for (ServiceReference<L> reference : bc.getServiceReferences(type, null)) {
				try {
					call.accept(bc.getService(reference));
				} catch (RuntimeException e) {
					LOG.log(Level.WARNING, type.getSimpleName() + " failed", e);
				}
			}
		} catch (InvalidSyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public void close() throws BundleException {
		felix.stop();
		frame.dispose();
	}

	public CyNetwork getCurrentNetwork() {
		return current;
	}

	public Set<CyNetwork> getNetworkSet() {
		return networks;
	}

	/**
	 * Every loaded network is its own view, so each has exactly one; in Cytoscape a network has
	 * views only once they are created.
	 */
	public Collection<CyNetworkView> getNetworkViews(CyNetwork network) {
		return network instanceof SifNetwork view ? List.of(view) : List.of();
	}

	/**
	 * The name is ignored and the one tab area is always returned, while Cytoscape returns the
	 * panel for the given name.
	 */
	public CytoPanel getCytoPanel(CytoPanelName name) {
		return west;
	}
}
