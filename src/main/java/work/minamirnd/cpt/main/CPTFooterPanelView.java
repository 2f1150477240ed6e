package work.minamirnd.cpt.main;

import javax.swing.JPanel;

/**
 * The dashboard's bottom pane.
 */
public class CPTFooterPanelView extends JPanel {

	public CPTFooterPanelView() {
		super();
	}

}
