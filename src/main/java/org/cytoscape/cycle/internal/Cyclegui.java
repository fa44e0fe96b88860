/*
 * Builds the Cycle Detector side panel and turns its controls into a cycle-detection run. The
 * constructor lays out the Swing widgets, keeps the CycleCore, then fills the network combo box
 * with names from the network manager, sorted and with duplicates removed. Pressing the start
 * button maps the selected name back to a CyNetwork, takes that network's first view if it has
 * one, and starts a CycleLogic thread with the panel, network, view and undirected choice.
 * startComputation, calculatingresult and endComputation drive the status bar and label and toggle
 * the start button, while the Exit button hands closing to CycleCore.
 */
package org.cytoscape.cycle.internal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.cycle.internal.logic.CycleLogic;
import org.cytoscape.model.CyNetwork;
import org.cytoscape.view.model.CyNetworkView;

/**
 * Being a CytoPanelComponent, the panel returns itself as the component shown in the west
 * cytopanel, with a null icon.
 */
public class Cyclegui  extends JPanel implements CytoPanelComponent{

	private CycleCore core;
	
	public Cyclegui(CycleCore core){
		// initComponents must run first, because updateNetworkList writes into networkComboBox,
		// which is null until the widgets exist.
		initComponents();
		this.core = core;
		updateNetworkList();
	}
	
	public Icon getIcon() {
		return null;
	}

	public String getTitle() {
		return "Cycle Detector - 1.0";
	}

	public CytoPanelName getCytoPanelName() {
		return CytoPanelName.WEST;
	}
	
	public Component getComponent() {
		return this;
	}

	/**
	 * Creates every widget, then nests the layouts: typePanel and statusPanel inside networkPanel,
	 * the heading and networkPanel inside mainPanel, and mainPanel as the viewport of a scroll
	 * pane that fills this panel.
	 */
	private void initComponents() {

		buttonGroup1 = new ButtonGroup();
		jScrollPane1 = new JScrollPane();
		mainPanel = new JPanel();
		headingLabel = new JLabel();
		networkPanel = new JPanel();
		networkLabel = new JLabel();
		networkComboBox = new JComboBox<>();
		typePanel = new JPanel();
		UndirectedB = new JRadioButton();
		DirectedB = new JRadioButton();
		startB = new JButton();
		statusPanel = new JPanel();
		statusBar = new JProgressBar();
		statusLabel = new JLabel();
		helpB = new JButton();
		exitB = new JButton();

		// Both scroll bars always show, so the panel keeps its laid-out size and scrolls when the
		// west panel is narrower or shorter than that size.
		jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		mainPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

		headingLabel.setFont(new Font("Tahoma", Font.BOLD, 20)); // NOI18N
		headingLabel.setForeground(new Color(255, 0, 51));
		headingLabel.setText("Cycle Detector");

		networkPanel.setBorder(BorderFactory.createTitledBorder("Select the network"));

		networkLabel.setText("Network");

		typePanel.setBorder(BorderFactory.createTitledBorder("Select the type of network"));

		// One ButtonGroup keeps a single radio button selected; Undirected starts selected, so
		// startB passes true unless Directed is chosen.
		buttonGroup1.add(UndirectedB);
		UndirectedB.setSelected(true);
		UndirectedB.setText("UnDirected");

		buttonGroup1.add(DirectedB);
		DirectedB.setText("Directed");

		GroupLayout typePanelLayout = new GroupLayout(typePanel);
		typePanel.setLayout(typePanelLayout);
		typePanelLayout.setHorizontalGroup(
				typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(typePanelLayout.createSequentialGroup()
						.addGap(17, 17, 17)
						.addComponent(UndirectedB)
						.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(DirectedB)
						.addGap(19, 19, 19))
				);

		typePanelLayout.setVerticalGroup(
				typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)

				.addGroup(typePanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(UndirectedB)
								.addComponent(DirectedB))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		startB.setText("Find Cycles in the current network");
		startB.setToolTipText("");
		startB.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// Each button listener only delegates to a private handler method below.
		startB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				startBActionPerformed(evt);
			}
		});

		statusPanel.setBorder(BorderFactory.createTitledBorder("Status bar"));

		statusLabel.setText("status");

		GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
		statusPanel.setLayout(statusPanelLayout);
		statusPanelLayout.setHorizontalGroup(
				statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(statusPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(statusBar, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
								.addGroup(statusPanelLayout.createSequentialGroup()
										.addComponent(statusLabel)
										.addGap(0, 0, Short.MAX_VALUE)))
										.addContainerGap())
				);
		statusPanelLayout.setVerticalGroup(
				statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(statusPanelLayout.createSequentialGroup()
						.addComponent(statusBar, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(statusLabel)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		helpB.setForeground(new Color(0, 200, 0));
		helpB.setText("Help");
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				helpBActionPerformed(evt);
			}
		});

		exitB.setForeground(new Color(200, 0, 0));
		exitB.setText("Exit");
		exitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitBActionPerformed(evt);
			}
		});

		GroupLayout networkPanelLayout = new GroupLayout(networkPanel);
		networkPanel.setLayout(networkPanelLayout);
		networkPanelLayout.setHorizontalGroup(
				networkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(networkPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(networkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(networkPanelLayout.createSequentialGroup()
										.addComponent(networkLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(networkComboBox, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
										.addComponent(startB, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(typePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(networkPanelLayout.createSequentialGroup()
												.addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addGap(0, 0, Short.MAX_VALUE))
												.addGroup(networkPanelLayout.createSequentialGroup()
														.addComponent(helpB, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(exitB, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)))
														.addContainerGap())
				);

		networkPanelLayout.setVerticalGroup(
				networkPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(networkPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(networkPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(networkLabel)
								.addComponent(networkComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGap(31, 31, 31)
								.addComponent(typePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(startB, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
								.addGap(30, 30, 30)
								.addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addGroup(networkPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(helpB, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(exitB, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGap(39, 39, 39))
				);

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(
				mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup()
						.addGap(23, 23, 23)
						.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(headingLabel)
								.addComponent(networkPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(272, Short.MAX_VALUE))
				);

		mainPanelLayout.setVerticalGroup(
				mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(headingLabel)
						.addGap(18, 18, 18)
						.addComponent(networkPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(266, Short.MAX_VALUE))
				);

		jScrollPane1.setViewportView(mainPanel);

		// The outer layout leaves 11 px left and right and 12 px top and bottom around the scroll
		// pane, which starts at a preferred 455 by 560 and may grow.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(11, 11, 11)
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
						.addGap(11, 11, 11))
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
						.addGap(12, 12, 12))
				);
	}                

	/**
	 * Resolves the combo selection to a network by name; an empty list or an unmatched name gives
	 * null, which shows a warning dialog instead of starting a run.
	 */
	private void startBActionPerformed(ActionEvent evt) {
		CyNetwork currentnetwork = getSelectedNetwork();
		if (currentnetwork != null){
			// The view is the selected network's own, or null when it has none.
			CyNetworkView currentnetworkview = CyActivator.getCyNetworkViewManager().getNetworkViews(currentnetwork).stream().findFirst().orElse(null);
			// start() runs the worker on its own thread, so the event thread returns at once; the
			// last argument is true for undirected.
			CycleLogic logicThread = new CycleLogic(this, currentnetwork, currentnetworkview, UndirectedB.isSelected());
			logicThread.start();
		}
		else {
			JOptionPane.showMessageDialog(null, "IMPORT a network first! ", "No Network found ", JOptionPane.WARNING_MESSAGE);
		}
	}

	private void helpBActionPerformed(ActionEvent evt) {
		// Each press creates and shows a new help window.
		CycleHelp help = new CycleHelp();
		help.setText(1);
		help.setVisible(true);
	}

	private void exitBActionPerformed(ActionEvent evt) {
		// Closing is handed to CycleCore, with this panel passed as the one to close.
		core.closeStartMenu(this);
	}

	/**
	 * Disables startB so this panel cannot launch a second run until endComputation enables it
	 * again; the bar is indeterminate because no progress fraction is reported.
	 */
	public void startComputation(){
		startB.setEnabled(false);
		statusBar.setIndeterminate(true);
		statusBar.setVisible(true);
		statusLabel.setText("Detecting Cycles ......");
	}
	/**
	 * Stops the bar's animation but leaves it visible; the HTML label text lets the message wrap
	 * onto two lines.
	 */
	public void endComputation(){
		statusBar.setIndeterminate(false);
		statusLabel.setText("<html> Completed finding cycles in the current network ! <br> You might want to recompute with different inputs <html>");
		startB.setEnabled(true);
	}    
	/**
	 * Overwrites the status label with msg until the next call or endComputation replaces it.
	 */
	public void calculatingresult(String msg){
		statusLabel.setText(msg);
	}
	/**
	 * Rebuilds the list from scratch: names pass through a TreeSet, so they come out sorted and
	 * networks that share a name appear once, e.g. networks named B, A, A give the entries A, B.
	 */
	protected void updateNetworkList() {  
		Set<CyNetwork> networks = CyActivator.getCyNetworkManager().getNetworkSet();
		SortedSet<String> networkNames = new TreeSet<>();

		for (CyNetwork net : networks) {
			networkNames.add(net.getRow(net).get(CyNetwork.NAME, String.class));	
		}  
		// A fresh DefaultComboBoxModel drops the old entries; NetworkEventsListener casts the
		// model to this type when it appends names.
		networkComboBox.setModel(new DefaultComboBoxModel<>());
		for (String name : networkNames) {
			networkComboBox.addItem(name);
		}
		// Preselects the application's current network by its name; with no current network, the
		// first name added, the alphabetically smallest, stays selected.
		CyNetwork currNetwork = CyActivator.getCyApplicationManager().getCurrentNetwork();
		if (currNetwork != null){
			String networkTitle = currNetwork.getRow(currNetwork).get(CyNetwork.NAME,
					String.class);
			networkComboBox.setSelectedItem(networkTitle);
		}
	}

	/**
	 * Lets other code react when the selected network in the combo box changes.
	 */
	public void addItemListener(ItemListener newListener){
		networkComboBox.addItemListener(newListener);
	}

	/**
	 * Scans every network and compares its NAME column with the selected item; with duplicate
	 * names, the first match in the set's iteration order wins, and null comes back when none
	 * matches.
	 */
	public CyNetwork getSelectedNetwork() {
		for (CyNetwork net : CyActivator.getCyNetworkManager().getNetworkSet()) {
			String networkTitle = net.getRow(net).get(CyNetwork.NAME, String.class);
			if (networkTitle.equals(networkComboBox.getSelectedItem())) {
				return net;
			}
		}
		return null;
	}

	private ButtonGroup buttonGroup1;
	private JRadioButton DirectedB;
	private JRadioButton UndirectedB;
	private JButton exitB;
	private JLabel headingLabel;
	private JButton helpB;
	private JLabel networkLabel;
	/**
	 * Protected rather than private, so NetworkEventsListener in the same package can reach its
	 * model.
	 */
	protected JComboBox networkComboBox;
	private JPanel networkPanel;
	private JButton startB;
	private JLabel statusLabel;
	private JPanel statusPanel;
	private JScrollPane jScrollPane1;
	private JPanel mainPanel;
	private JProgressBar statusBar;
	private JPanel typePanel;          

}
