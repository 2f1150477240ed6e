package work.minamirnd.cpt.main;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import work.minamirnd.cpt.classpolicies.CPTClassPoliciesTableModel;
import work.minamirnd.cpt.constants.CPTClassPoliciesConstant;
import work.minamirnd.cpt.gradingsystem.CPTGradingSystemView;

/**
 * The dashboard's bottom pane: the grading system beside the general class policies. It is built
 * inside the main frame's constructor, so it does not reach for the application.
 */
public class CPTFooterPanelView extends JPanel {

	private CPTFooterPanelModel cptFooterPanelModel = new CPTFooterPanelModel();

	private CPTGradingSystemView cptGradingSystemView;
	private JScrollPane cptClassPoliciesPne;
	private JTable cptClassPoliciesTbl;

	public CPTFooterPanelView() {
		super();
		cptGradingSystemView = new CPTGradingSystemView();

		// The policies model has no column names, so the table shows no header.
		cptClassPoliciesTbl = new JTable(new CPTClassPoliciesTableModel());
		cptClassPoliciesTbl.setTableHeader(null);
		cptClassPoliciesTbl.getColumnModel().getColumn(0).setMaxWidth(30);
		// The table is stretched to the viewport height, so the space below the last row shows the
		// table's own background.
		cptClassPoliciesTbl.setFillsViewportHeight(true);
		cptClassPoliciesPne = new JScrollPane(cptClassPoliciesTbl);
		cptClassPoliciesPne.setBorder(CPTClassPoliciesConstant.PANELBORDER_TITLE);

		// Two equal halves: the grading system on the left and the policies on the right.
		this.setLayout(new GridLayout(1, 2));
		this.add(cptGradingSystemView);
		this.add(cptClassPoliciesPne);
	}

}
