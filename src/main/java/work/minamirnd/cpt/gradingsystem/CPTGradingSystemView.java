package work.minamirnd.cpt.gradingsystem;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import work.minamirnd.cpt.constants.CPTGradingSystemConstant;

/**
 * @description This class is a scroll pane that displays the read-only Grading System table inside a titled border.
 */
public class CPTGradingSystemView extends JScrollPane {
  
  private JTable      cptGradingComponentTbl;
  private CPTGradingSystemTableModel cptGradingComponentTblModel;
  
  /**
   * The table must be built and placed in the viewport before the border is set, because the
   * border wraps the whole scroll pane.
   */
  public CPTGradingSystemView() {
    super();
    setGradingComponentTbl();
    this.setBorder(BorderFactory.createTitledBorder(
        CPTGradingSystemConstant.PANELBORDER_TITLE));
  }
  
  
  private void setGradingComponentTbl() {    
    cptGradingComponentTbl = new JTable();
    
    // Sets the CPTGradingSystemTableModel to the JTable Object
    cptGradingComponentTblModel = new CPTGradingSystemTableModel();    
    // The model is set before setColumnWidth runs, because the column model only holds the three
    // columns once the model's identifiers are in place.
    cptGradingComponentTbl.setModel(cptGradingComponentTblModel);
    
    // set the width for each of the  columns
    setColumnWidth();
    
    // Add the JTable Object to the JScrollPane
    this.setViewportView(cptGradingComponentTbl);
    
    // Additional Settings
    cptGradingComponentTbl.setFillsViewportHeight(true);
    // Cells cannot be edited, since the model always returns false, but focus and cell selection
    // remain so that users can still select and copy text.
    cptGradingComponentTbl.setFocusable(true);
    cptGradingComponentTbl.setRowSelectionAllowed(true);
    cptGradingComponentTbl.setColumnSelectionAllowed(true);
  }
  
  
  private void setColumnWidth() {
    TableColumn col = new TableColumn();
    for (int i = 0; i < cptGradingComponentTbl.getColumnCount(); i++) {
      // The initial TableColumn is replaced on the first pass; each width is only a preferred
      // value and the table's auto-resize mode may still stretch it. The widths 50, 50 and 100
      // give the description column twice the room.
      col = cptGradingComponentTbl.getColumnModel().getColumn(i);
      if (i == 0) {
        col.setPreferredWidth(50);
      } else if (i == 1) {
        col.setPreferredWidth(50);
      } else {
        col.setPreferredWidth(100);
      }
      col.setResizable(true);
    }
  }

}
