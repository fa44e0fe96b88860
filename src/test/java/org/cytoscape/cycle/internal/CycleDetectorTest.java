package org.cytoscape.cycle.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.cytoscape.standin.Desktop;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the built bundle in the stand-in desktop, as its activator joins it there. */
public class CycleDetectorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Desktop desktop;

	@Before
	public void startDesktop() throws Exception {
		// The system property "bundle" gives the app jar. cyclic.sif has the directed ring a→b→c→a
		// with c→d hanging off it. acyclic.sif has no directed cycle, though a-b, b-c and a-c form
		// an undirected triangle. In loops.sif, "a pp a" is a self-loop, and "b pp c c" gives two
		// parallel edges b→c.
		desktop = new Desktop(System.getProperty("bundle"), sif("cyclic.sif", "a pp b\nb pp c\nc pp a\nc pp d"),
				sif("acyclic.sif", "a pp b\nb pp c\na pp c\nc pp d"), sif("loops.sif", "a pp a\nb pp c c"));
	}

	@After
	public void closeDesktop() throws Exception {
		desktop.close();
	}

	@Test
	public void theStartPutsTheItemUnderApps() {
		assertEquals("Cycle Detector", appsItem().getText());
	}

	@Test
	public void theItemOpensTheSelectedTabListingTheNetworks() throws Exception {
		desktop.west.addTab("other", new JPanel());
		Component panel = open();
		assertEquals(panel, desktop.west.getSelectedComponent());
		// Index 1, because the tab added just before takes index 0.
		assertEquals("Cycle Detector - 1.0", desktop.west.getTitleAt(1));
		assertEquals(List.of("acyclic.sif", "cyclic.sif", "loops.sif"), names(panel));
		// Loading makes the last file, loops.sif, the desktop's current network, and the panel is
		// expected to start with it chosen.
		assertEquals("loops.sif", combo(panel).getSelectedItem());
	}

	@Test
	public void exitTakesTheTabAway() throws Exception {
		Component panel = open();
		SwingUtilities.invokeAndWait(() -> button(panel, "Exit").doClick());
		// The app's panel was the only tab, so removing it leaves none.
		assertEquals(0, desktop.west.getTabCount());
	}

	@Test
	public void anAddedNetworkJoinsTheList() throws Exception {
		Component panel = open();
		desktop.load(new File(sif("added.sif", "x")));
		// The file's single name makes a network of one node and no edges; only its place at the
		// end of the list is checked.
		assertEquals(List.of("acyclic.sif", "cyclic.sif", "loops.sif", "added.sif"), names(panel));
	}

	@Test
	public void aDestroyedNetworkLeavesTheList() throws Exception {
		Component panel = open();
		desktop.destroy("acyclic.sif");
		assertEquals(List.of("cyclic.sif", "loops.sif"), names(panel));
	}

	@Test
	public void theSearchSelectsWhatLiesOnCycles() throws Exception {
		Component panel = open();
		JLabel status = (JLabel) find(panel, c -> c instanceof JLabel l && "status".equals(l.getText()));
		assertEquals("[] []", search(panel, status, "acyclic.sif", "Directed"));
		// Undirected, the triangle a, b, c is a cycle, while the one edge c-d is d's only link, so
		// d and that edge stay unselected.
		assertEquals("[a, b, c] [a (pp) b, b (pp) c, a (pp) c]", search(panel, status, "acyclic.sif", "UnDirected"));
		// c→d leaves the ring and nothing leads back to c, so d is left out.
		assertEquals("[a, b, c] [a (pp) b, b (pp) c, c (pp) a]", search(panel, status, "cyclic.sif", "Directed"));
		// Directed, both b→c edges point the same way and form no cycle, so only the self-loop on
		// a is selected.
		assertEquals("[a] [a (pp) a]", search(panel, status, "loops.sif", "Directed"));
		// Undirected, the two parallel b-c edges form a cycle between b and c.
		assertEquals("[a, b, c] [a (pp) a, b (pp) c, b (pp) c]", search(panel, status, "loops.sif", "UnDirected"));
	}

	@Test
	public void helpShowsThePage() throws Exception {
		Component panel = open();
		SwingUtilities.invokeAndWait(() -> button(panel, "Help").doClick());
		// The Help window is taken to be the first showing window other than the desktop frame.
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window != desktop.frame) {
				assertTrue(((JTextArea) find(window, c -> c instanceof JTextArea)).getText().contains("Directed"));
				window.dispose();
				return;
			}
		}
		throw new AssertionError("no Help window");
	}

	private String search(Component panel, JLabel status, String network, String type) throws Exception {
		CountDownLatch completed = new CountDownLatch(1);
		ByteArrayOutputStream view = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is redirected before the click, because the view prints its selection from the
		// worker thread during the search.
		System.setOut(new PrintStream(view));
		SwingUtilities.invokeAndWait(() -> {
			// The listener is added on the Swing thread before the clicks, so the change to
			// "Completed" cannot happen before anyone is listening.
			status.addPropertyChangeListener("text", e -> {
				if (status.getText().contains("Completed")) {
					completed.countDown();
				}
			});
			combo(panel).setSelectedItem(network);
			button(panel, type).doClick();
			button(panel, "Find Cycles in the current network").doClick();
		});
		boolean done = completed.await(10, TimeUnit.SECONDS);
		// Standard output is restored before the assertion, so a timeout does not leave it
		// captured for later tests.
		System.setOut(out);
		assertTrue(done);
		// For example, "cyclic.sif: selected nodes [a, b, c], selected edges [...]" becomes "[a,
		// b, c] [...]".
		return view.toString().replace(network + ": selected nodes ", "").replace(", selected edges ", " ").trim();
	}

	private String sif(String name, String lines) throws Exception {
		// Writes the text into a file named after the network in the per-test folder and returns
		// its path, which becomes the network's name.
		return Files.writeString(folder.getRoot().toPath().resolve(name), lines).toString();
	}

	private JMenuItem appsItem() {
		JMenu apps = desktop.menus.getMenu(0);
		assertEquals("Apps", apps.getText());
		return apps.getItem(0);
	}

	private Component open() throws Exception {
		SwingUtilities.invokeAndWait(() -> appsItem().doClick());
		// Returns the last tab, which is the panel the click just registered.
		return desktop.west.getComponentAt(desktop.west.getTabCount() - 1);
	}

	private static JComboBox<?> combo(Component panel) {
		return (JComboBox<?>) find(panel, c -> c instanceof JComboBox);
	}

	private static List<Object> names(Component panel) {
		JComboBox<?> combo = combo(panel);
		return IntStream.range(0, combo.getItemCount()).mapToObj(combo::getItemAt).collect(Collectors.toList());
	}

	private static AbstractButton button(Component panel, String text) {
		return (AbstractButton) find(panel, c -> c instanceof AbstractButton b && text.equals(b.getText()));
	}

	/**
	 * Depth-first in component order: it returns the first match, the root itself if it matches,
	 * and null if nothing matches.
	 */
	private static Component find(Component root, Predicate<Component> wanted) {
		if (wanted.test(root)) {
			return root;
		}
		if (root instanceof Container container) {
			for (Component child : container.getComponents()) {
				Component found = find(child, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
