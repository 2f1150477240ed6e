/*
 * Shows a class's semester grading summary as a Swing panel: a wide grade table on the left and
 * two charts on the right. The constructor lays out the panels and creates the table with a
 * grouped header. resetDatasheet then installs a fresh table model, builds two-level column
 * groups, fills both charts and sets the weight labels, in that order. Selecting a row refreshes
 * the class chart from the table's last row and the student chart from that row's
 * StudentSemesterRecord. studentRecordChanged writes a changed term record into the matching male
 * or female semester record; handleUpdateDatabase saves both lists, and printReport turns them
 * into report rows and parameters.
 */
package work.minamirnd.cpt.gradingsummarysheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.layout.GroupLayout;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

import work.minamirnd.cpt.chart.ClassGradingSummaryChart;
import work.minamirnd.cpt.chart.StudentGradingSummaryChart;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTGradingSummarySheet;
import work.minamirnd.cpt.report.dataset.CPTGradingSummarySheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSummarySheetParameters;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * As a CPTStudentRecordListener this view receives changed StudentTermRecords in
 * studentRecordChanged, and it hands its grade table to the CPTDatasheet superclass through the
 * inherited table field.
 */
public class CPTGradingSummarySheetView extends CPTDatasheet implements CPTStudentRecordListener {

    /**
     * Left-hand area, a 1x2 grid that holds the scroll pane wrapping the grade table.
     */
    private JPanel cptDataPnl;
    /**
     * East area, a 2x1 grid with the class chart panel above the student chart panel.
     */
    private JPanel cptStatisticsPnl;
    /**
     * Its viewport is set to the table on every setGradeSumSheetTable call, so it must exist
     * before resetDatasheet first runs.
     */
    private JScrollPane cptContainerScrlpn;
    /**
     * Its header is a GroupableTableHeader because the constructor's anonymous subclass overrides
     * createDefaultTableHeader.
     */
    private CPTTable cptGradeSumSheetTbl;
    /**
     * A new instance replaces this on every resetDatasheet, which also makes the table rebuild its
     * columns.
     */
    private CPTGradingSummarySheetTableModel cptGradeSumSheetTblModel;
    private ChartPanel cptClassChartPanel;
    private ChartPanel cptStudentChartPanel;
    private JFreeChart cptClassChart;
    private JFreeChart cptStudentChart;
    /**
     * Built the class chart in createChart and receives the four term values from the table's last
     * row through setDataset.
     */
    private ClassGradingSummaryChart classGradeSumChart;
    /**
     * Built the student chart in createChart and receives the selected student's transmuted term
     * totals through setDataset.
     */
    private StudentGradingSummaryChart studentGradeSumChart;
//COLUMN HEADER STUFF *********************************************************
    private GroupableTableHeader cptGradeSumTblHeader;
    /**
     * Taken from the table right after the model is installed; updateTableHeader relabels columns
     * through it, so it stays null until setGradeSumSheetTable has run.
     */
    private TableColumnModel cptGradeSumTblColModel;
    /**
     * Top-level group over columns 0 to 3, reached through colGrpBuffer.
     */
    private ColumnGroup colGrpGradeSumStudList;
    private ColumnGroup colGrpBuffer;
    /**
     * Each term group nests six one-column groups in the order CS, QZ, PR, EX, SUM, GRADE.
     */
    private ColumnGroup colGrpPrelim;
    private ColumnGroup colGrpMidterm;
    private ColumnGroup colGrpPreFinal;
    private ColumnGroup colGrpFinal;
    private ColumnGroup colGrpPrelimCS;
    private ColumnGroup colGrpPrelimQZ;
    private ColumnGroup colGrpPrelimPR;
    private ColumnGroup colGrpPrelimEX;
    private ColumnGroup colGrpPrelimSum;
    private ColumnGroup colGrpPrelimGrade;
    private ColumnGroup colGrpMidtermCS;
    private ColumnGroup colGrpMidtermQZ;
    private ColumnGroup colGrpMidtermPR;
    private ColumnGroup colGrpMidtermEX;
    private ColumnGroup colGrpMidtermSum;
    private ColumnGroup colGrpMidtermGrade;
    /**
     * Single-column group over column 16, placed between the MIDTERM and PREFINAL groups.
     */
    private ColumnGroup colGrpPrelimMidtermGrade;
    private ColumnGroup colGrpPrefinalCS;
    private ColumnGroup colGrpPrefinalQZ;
    private ColumnGroup colGrpPrefinalPR;
    private ColumnGroup colGrpPrefinalEX;
    private ColumnGroup colGrpPrefinalSum;
    private ColumnGroup colGrpPrefinalGrade;
    private ColumnGroup colGrpFinalCS;
    private ColumnGroup colGrpFinalQZ;
    private ColumnGroup colGrpFinalPR;
    private ColumnGroup colGrpFinalEX;
    private ColumnGroup colGrpFinalSum;
    private ColumnGroup colGrpFinalGrade;
    /**
     * Single-column group over column 29, the last grouped column.
     */
    private ColumnGroup colGrpPrefinalFinalGrade;
//*****************************************************************************
    public CPTGradingSummarySheetView(CPTApplication mainApp) {
        super(mainApp);

        this.initPanel();

        // JTable calls createDefaultTableHeader while its own constructor runs, so the header is
        // already a GroupableTableHeader when setGradeSumSheetTable casts getTableHeader();
        // columnModel is JTable's protected field.
        cptGradeSumSheetTbl = new CPTTable(this) {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
        };
        this.table = this.cptGradeSumSheetTbl;

        this.cptGradeSumSheetTbl.setRowSelectionAllowed(true);
        // Every selection change refreshes both charts; with nothing selected getSelectedRow
        // returns -1, which sends the student chart to its default values.
        this.cptGradeSumSheetTbl.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        int selectedRow = cptGradeSumSheetTbl.getSelectedRow();
                        setClassGradeSumChartDataset();
                        setStudentGradeSumChartDataset(selectedRow);
                    }
                }
        );

        // Created before resetDatasheet because setGradeSumSheetTable places the table inside this
        // scroll pane.
        this.cptContainerScrlpn = new JScrollPane(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
        );

        // Order matters: resetDatasheet needs the chart wrappers created in initPanel and the
        // scroll pane above, and setColumnWidth reapplies the widths already set during
        // setGradeSumSheetTable.
        this.resetDatasheet();
        this.setColumnWidth();
        this.setPanelBorder();

    }

    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(0, 300, Short.MAX_VALUE)
        );
    }

    /**
     * Creates both side panels and the chart panels; it runs before the table exists because the
     * first resetDatasheet passes datasets to the chart wrappers made here.
     */
    private void initPanel() {
        this.cptDataPnl = new JPanel();
        this.cptStatisticsPnl = new JPanel();

        this.setLayout(new BorderLayout());
        this.cptDataPnl.setLayout(new GridLayout(1, 2));
        this.cptStatisticsPnl.setLayout(new GridLayout(2, 1));

        this.setGradeSumChartPanels();

        this.setLayout(new BorderLayout());
        this.add(this.cptDataPnl, BorderLayout.CENTER);
        this.add(this.cptStatisticsPnl, BorderLayout.EAST);
    }

    /**
     * Installs a new table model and groups its columns by index: 0-3 student list, 4-9 prelim,
     * 10-15 midterm, 16 combined midterm, 17-22 prefinal, 23-28 final, 29 combined final. The
     * model must expose at least 30 columns, or getColumn fails on the missing index.
     */
    private void setGradeSumSheetTable() {

        this.cptGradeSumSheetTblModel
                = new CPTGradingSummarySheetTableModel(application, this);

        // setModel makes the table rebuild its TableColumns from the new model, so the column
        // model and every column reference below must be taken after this call.
        this.cptGradeSumSheetTbl.setModel(this.cptGradeSumSheetTblModel);

        this.cptGradeSumTblColModel = this.cptGradeSumSheetTbl.getColumnModel();

        // The blank-titled group puts columns 0 to 3 two groups deep, the same depth the term
        // columns reach under their term group and CS..GRADE group.
        this.colGrpBuffer = new ColumnGroup("  ");
        this.colGrpBuffer.add(this.cptGradeSumTblColModel.getColumn(0));
        this.colGrpBuffer.add(this.cptGradeSumTblColModel.getColumn(1));
        this.colGrpBuffer.add(this.cptGradeSumTblColModel.getColumn(2));
        this.colGrpBuffer.add(this.cptGradeSumTblColModel.getColumn(3));

        // Prelim block, columns 4 to 9; each sub-group holds exactly one column, and the midterm,
        // prefinal and final blocks repeat the pattern at 10, 17 and 23.
        this.colGrpPrelimCS = new ColumnGroup("CS");
        this.colGrpPrelimCS.add(this.cptGradeSumTblColModel.getColumn(4));
        this.colGrpPrelimQZ = new ColumnGroup("QZ");
        this.colGrpPrelimQZ.add(this.cptGradeSumTblColModel.getColumn(5));
        this.colGrpPrelimPR = new ColumnGroup("PR");
        this.colGrpPrelimPR.add(this.cptGradeSumTblColModel.getColumn(6));
        this.colGrpPrelimEX = new ColumnGroup("EX");
        this.colGrpPrelimEX.add(this.cptGradeSumTblColModel.getColumn(7));
        this.colGrpPrelimSum = new ColumnGroup("SUM");
        this.colGrpPrelimSum.add(this.cptGradeSumTblColModel.getColumn(8));
        this.colGrpPrelimGrade = new ColumnGroup("GRADE");
        this.colGrpPrelimGrade.add(this.cptGradeSumTblColModel.getColumn(9));

        this.colGrpMidtermCS = new ColumnGroup("CS");
        this.colGrpMidtermCS.add(this.cptGradeSumTblColModel.getColumn(10));
        this.colGrpMidtermQZ = new ColumnGroup("QZ");
        this.colGrpMidtermQZ.add(this.cptGradeSumTblColModel.getColumn(11));
        this.colGrpMidtermPR = new ColumnGroup("PR");
        this.colGrpMidtermPR.add(this.cptGradeSumTblColModel.getColumn(12));
        this.colGrpMidtermEX = new ColumnGroup("EX");
        this.colGrpMidtermEX.add(this.cptGradeSumTblColModel.getColumn(13));
        this.colGrpMidtermSum = new ColumnGroup("SUM");
        this.colGrpMidtermSum.add(this.cptGradeSumTblColModel.getColumn(14));
        this.colGrpMidtermGrade = new ColumnGroup("GRADE");
        this.colGrpMidtermGrade.add(this.cptGradeSumTblColModel.getColumn(15));
        // Column 16 sits directly under a top-level group, one level shallower than the term
        // columns around it.
        this.colGrpPrelimMidtermGrade = new ColumnGroup("Midterm");
        this.colGrpPrelimMidtermGrade.add(this.cptGradeSumTblColModel.getColumn(16));

        this.colGrpPrefinalCS = new ColumnGroup("CS");
        this.colGrpPrefinalCS.add(this.cptGradeSumTblColModel.getColumn(17));
        this.colGrpPrefinalQZ = new ColumnGroup("QZ");
        this.colGrpPrefinalQZ.add(this.cptGradeSumTblColModel.getColumn(18));
        this.colGrpPrefinalPR = new ColumnGroup("PR");
        this.colGrpPrefinalPR.add(this.cptGradeSumTblColModel.getColumn(19));
        this.colGrpPrefinalEX = new ColumnGroup("EX");
        this.colGrpPrefinalEX.add(this.cptGradeSumTblColModel.getColumn(20));
        this.colGrpPrefinalSum = new ColumnGroup("SUM");
        this.colGrpPrefinalSum.add(this.cptGradeSumTblColModel.getColumn(21));
        this.colGrpPrefinalGrade = new ColumnGroup("GRADE");
        this.colGrpPrefinalGrade.add(this.cptGradeSumTblColModel.getColumn(22));

        this.colGrpFinalCS = new ColumnGroup("CS");
        this.colGrpFinalCS.add(this.cptGradeSumTblColModel.getColumn(23));
        this.colGrpFinalQZ = new ColumnGroup("QZ");
        this.colGrpFinalQZ.add(this.cptGradeSumTblColModel.getColumn(24));
        this.colGrpFinalPR = new ColumnGroup("PR");
        this.colGrpFinalPR.add(this.cptGradeSumTblColModel.getColumn(25));
        this.colGrpFinalEX = new ColumnGroup("EX");
        this.colGrpFinalEX.add(this.cptGradeSumTblColModel.getColumn(26));
        this.colGrpFinalSum = new ColumnGroup("SUM");
        this.colGrpFinalSum.add(this.cptGradeSumTblColModel.getColumn(27));
        this.colGrpFinalGrade = new ColumnGroup("GRADE");
        this.colGrpFinalGrade.add(this.cptGradeSumTblColModel.getColumn(28));
        this.colGrpPrefinalFinalGrade = new ColumnGroup("Final");
        this.colGrpPrefinalFinalGrade.add(this.cptGradeSumTblColModel.getColumn(29));

        this.colGrpGradeSumStudList = new ColumnGroup("STUDENT LIST");
        this.colGrpGradeSumStudList.add(this.colGrpBuffer);

        this.colGrpPrelim = new ColumnGroup("PRELIM");
        this.colGrpPrelim.add(this.colGrpPrelimCS);
        this.colGrpPrelim.add(this.colGrpPrelimQZ);
        this.colGrpPrelim.add(this.colGrpPrelimPR);
        this.colGrpPrelim.add(this.colGrpPrelimEX);
        this.colGrpPrelim.add(this.colGrpPrelimSum);
        this.colGrpPrelim.add(this.colGrpPrelimGrade);

        this.colGrpMidterm = new ColumnGroup("MIDTERM");
        this.colGrpMidterm.add(this.colGrpMidtermCS);
        this.colGrpMidterm.add(this.colGrpMidtermQZ);
        this.colGrpMidterm.add(this.colGrpMidtermPR);
        this.colGrpMidterm.add(this.colGrpMidtermEX);
        this.colGrpMidterm.add(this.colGrpMidtermSum);
        this.colGrpMidterm.add(this.colGrpMidtermGrade);

        this.colGrpPreFinal = new ColumnGroup("PREFINAL");
        this.colGrpPreFinal.add(this.colGrpPrefinalCS);
        this.colGrpPreFinal.add(this.colGrpPrefinalQZ);
        this.colGrpPreFinal.add(this.colGrpPrefinalPR);
        this.colGrpPreFinal.add(this.colGrpPrefinalEX);
        this.colGrpPreFinal.add(this.colGrpPrefinalSum);
        this.colGrpPreFinal.add(this.colGrpPrefinalGrade);

        this.colGrpFinal = new ColumnGroup("FINAL");
        this.colGrpFinal.add(this.colGrpFinalCS);
        this.colGrpFinal.add(this.colGrpFinalQZ);
        this.colGrpFinal.add(this.colGrpFinalPR);
        this.colGrpFinal.add(this.colGrpFinalEX);
        this.colGrpFinal.add(this.colGrpFinalSum);
        this.colGrpFinal.add(this.colGrpFinalGrade);

        // The cast depends on the createDefaultTableHeader override in the constructor.
        this.cptGradeSumTblHeader
                = (GroupableTableHeader) this.cptGradeSumSheetTbl.getTableHeader();

        // Groups are registered in left-to-right column order: 0-3, 4-9, 10-15, 16, 17-22, 23-28,
        // 29.
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpGradeSumStudList);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpPrelim);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpMidterm);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpPrelimMidtermGrade);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpPreFinal);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpFinal);
        this.cptGradeSumTblHeader.addColumnGroup(this.colGrpPrefinalFinalGrade);

        // Widths must be set again because setModel replaced the TableColumns that carried the
        // previous widths.
        this.setColumnWidth();

        // With auto-resize off, the table keeps the preferred widths and the scroll pane scrolls
        // horizontally instead of shrinking the columns to fit.
        this.cptGradeSumSheetTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        this.cptContainerScrlpn.setViewportView(this.cptGradeSumSheetTbl);
        // On later resets this adds the same scroll pane again; Swing first removes a component
        // from its current parent, so the panel still holds one copy.
        this.cptDataPnl.add(this.cptContainerScrlpn);
    }

    /**
     * Widths by column index: 0 gets 55, 1 and 2 get 150, 3 gets 20, the SUM columns 8, 14, 21 and
     * 27 get 80, and the rest up to 27 get 50. Columns 28 and 29 keep their current width, and
     * every column is left resizable.
     */
    private void setColumnWidth() {
        TableColumn tblColumn = new TableColumn();
        for (int i = 0;
                i < this.cptGradeSumSheetTbl.getColumnModel().getColumnCount();
                i++) {
            tblColumn = this.cptGradeSumSheetTbl.getColumnModel().getColumn(i);
            switch (i) {
                case 0:
                    tblColumn.setPreferredWidth(55);
                    break;
                case 1:
                case 2:
                    tblColumn.setPreferredWidth(150);
                    break;
                case 3:
                    tblColumn.setPreferredWidth(20);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    tblColumn.setPreferredWidth(50);
                    break;
                case 8:
                    //SUM
                    tblColumn.setPreferredWidth(80);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    tblColumn.setPreferredWidth(50);
                    break;
                case 14:
                    tblColumn.setPreferredWidth(80);
                    break;
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    tblColumn.setPreferredWidth(50);
                    break;
                case 21:
                    tblColumn.setPreferredWidth(80);
                    break;
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                    tblColumn.setPreferredWidth(50);
                    break;
                case 27:
                    tblColumn.setPreferredWidth(80);
                    break;
                default:
                    break;
            }
            tblColumn.setResizable(true);
        }
    }

    /**
     * Surrounds the whole view with a titled border whose title is a single space.
     */
    private void setPanelBorder() {
        TitledBorder paneBorder;
        paneBorder = new TitledBorder(" ");
        this.setBorder(paneBorder);
    }

    /**
     * Each chart panel has range zoom turned off and a preferred size of 180 by 150 pixels.
     */
    private void setGradeSumChartPanels() {

        this.classGradeSumChart = new ClassGradingSummaryChart();
        this.studentGradeSumChart = new StudentGradingSummaryChart();

        this.cptClassChart = this.classGradeSumChart.createChart();
        this.cptStudentChart = this.studentGradeSumChart.createChart();

        this.cptClassChartPanel = new ChartPanel(this.cptClassChart);
        this.cptStudentChartPanel = new ChartPanel(this.cptStudentChart);

        this.cptClassChartPanel.setRangeZoomable(false);
        this.cptClassChartPanel.setPreferredSize(new Dimension(180, 150));

        this.cptStudentChartPanel.setRangeZoomable(false);
        this.cptStudentChartPanel.setPreferredSize(new Dimension(180, 150));
        this.cptStatisticsPnl.add(this.cptClassChartPanel);
        this.cptStatisticsPnl.add(this.cptStudentChartPanel);
    }

    /**
     * Rebuilds the view from current data: new table model first, then the class chart from its
     * last row, then the student chart at DEFAULT_SELSTUDENT_ROW_INDEX. The weight labels come
     * last because they need the column model the new table built.
     */
    @Override
    public void resetDatasheet() {

        this.setGradeSumSheetTable();
        this.setClassGradeSumChartDataset();
        this.setStudentGradeSumChartDataset(
                CPTGradingSummaryConstant.DEFAULT_SELSTUDENT_ROW_INDEX
        );

        this.updateTableHeader();

    }

    /**
     * Relabels the quiz and project headers of all four terms with their weights. More than zero
     * laboratory hours gives quiz 20% and project 30%; zero or fewer gives 30% and 20%. With no
     * course the headers stay unchanged.
     */
    @Override
    public void updateTableHeader() {

        Course course = CPTApplication.getController().getCourse();

        if (course != null) {
            String quizValue;
            String projectValue;

            if (course.getInteger(Course.LABORATORY_HRS) > 0) {
                quizValue = "20%";
                projectValue = "30%";
            } else {
                quizValue = "30%";
                projectValue = "20%";
            }

            // Columns 5/6, 11/12, 18/19 and 24/25 are the QZ/PR pairs of prelim, midterm, prefinal
            // and final.
            this.cptGradeSumTblColModel
                    .getColumn(5)
                    .setHeaderValue(quizValue);

            this.cptGradeSumTblColModel
                    .getColumn(6)
                    .setHeaderValue(projectValue);

            this.cptGradeSumTblColModel
                    .getColumn(11)
                    .setHeaderValue(quizValue);

            this.cptGradeSumTblColModel
                    .getColumn(12)
                    .setHeaderValue(projectValue);

            this.cptGradeSumTblColModel
                    .getColumn(18)
                    .setHeaderValue(quizValue);

            this.cptGradeSumTblColModel
                    .getColumn(19)
                    .setHeaderValue(projectValue);

            this.cptGradeSumTblColModel
                    .getColumn(24)
                    .setHeaderValue(quizValue);

            this.cptGradeSumTblColModel
                    .getColumn(25)
                    .setHeaderValue(projectValue);
        }
    }

    /**
     * Sends the class chart the values in the table model's last row at the four term-total
     * columns, in prelim, midterm, prefinal, final order, each converted with Util.getInt. Zeros
     * are sent only when the table field is still null.
     */
    private void setClassGradeSumChartDataset() {

        Integer avgPrelim = 0;
        Integer avgMidterm = 0;
        Integer avgPrefinal = 0;
        Integer avgFinal = 0;

        Vector<Integer> data = new Vector<>();
        int rowIndexAvgGrade = 0;

        if (this.cptGradeSumSheetTbl != null) {
            // The last row is read as the averages row: a model with 5 rows gives index 4.
            rowIndexAvgGrade
                    = this.cptGradeSumSheetTbl.getModel().getRowCount() - 1;

            avgPrelim = Util.getInt(this.cptGradeSumSheetTbl.getModel().getValueAt(
                    rowIndexAvgGrade,
                    CPTGradingSummaryConstant.COLINDEX_PRELIM_TOTAL
            ));

            avgMidterm = Util.getInt(this.cptGradeSumSheetTbl.getModel().getValueAt(
                    rowIndexAvgGrade,
                    CPTGradingSummaryConstant.COLINDEX_MIDTERM_TOTAL
            ));

            avgPrefinal = Util.getInt(this.cptGradeSumSheetTbl.getModel().getValueAt(
                    rowIndexAvgGrade,
                    CPTGradingSummaryConstant.COLINDEX_PREFINAL_TOTAL
            ));

            avgFinal = Util.getInt(this.cptGradeSumSheetTbl.getModel().getValueAt(
                    rowIndexAvgGrade,
                    CPTGradingSummaryConstant.COLINDEX_FINAL_TOTAL
            ));
        }

        data.add(avgPrelim);
        data.add(avgMidterm);
        data.add(avgPrefinal);
        data.add(avgFinal);

        this.classGradeSumChart.setDataset(data);
    }

    /**
     * Fills the student chart. A row number of zero or less, or one for which the application
     * returns no StudentSemesterRecord, gives a dataset of DEFAULT_MIN_CHARTVALUE entries.
     * Otherwise each of the four term totals, converted with Util.getInt, goes through
     * CalcTransmutation.calcTransmutedValue with 100 as its first argument. The row number is used
     * unchanged as the lookup index.
     */
    private void setStudentGradeSumChartDataset(int selRowNumber) {

        Vector<Integer> studentGradeSum = new Vector<>();
        StudentSemesterRecord studInRow;

        // The short-circuit skips the record lookup for non-positive row numbers, including the -1
        // of an empty selection.
        if (selRowNumber <= 0 || this.application.getStudentSemesterRecord(selRowNumber) == null) {
            for (int index = 0;
                    index < 5;
                    index++) {
                studentGradeSum.add(
                        CPTApplicationConstant.DEFAULT_MIN_CHARTVALUE
                );
            }
        } else {

            studInRow
                    = this.application.getStudentSemesterRecord(selRowNumber);

            studentGradeSum.add(CalcTransmutation.calcTransmutedValue(
                    100,
                    Util.getInt(studInRow.getPrelimTotal())
            ));
            studentGradeSum.add(CalcTransmutation.calcTransmutedValue(
                    100,
                    Util.getInt(studInRow.getMidtermTotal())
            ));
            studentGradeSum.add(CalcTransmutation.calcTransmutedValue(
                    100,
                    Util.getInt(studInRow.getPrefinalTotal())
            ));
            studentGradeSum.add(CalcTransmutation.calcTransmutedValue(
                    100,
                    Util.getInt(studInRow.getFinalTotal())
            ));
        }

        this.studentGradeSumChart.setDataset(studentGradeSum);
    }

    @Override
    public CPTTable getCPTTable() {
        return this.cptGradeSumSheetTbl;
    }

    @Override
    public void handleTableChanged(Object value, int row, int col) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Recomputes the stored equivalents when one term record changes. Only the current term's
     * class standing, quiz, project and exam values are written.
     */
    @Override
    public void studentRecordChanged(StudentTermRecord student) {
        
        System.out.println("DO SOME CALCULATIONS FOR GRADING SUMMARY SHEET.");
        
        // Laboratory hours come from CPTApplication.getModel().course as a double converted with
        // Util.getInt, not from the controller's course that updateTableHeader reads; this value
        // picks the weight shares below.
        int labHrs = Util.getInt(CPTApplication.getModel().course
                .getDouble(Course.LABORATORY_HRS));
        
        Vector<StudentSemesterRecord> gradingRecords;
        
        // Gender "M" in any letter case picks the male summary list; every other value picks the
        // female list.
        if (student.getString(StudentTermRecord.GENDER).equalsIgnoreCase("M")) {
            gradingRecords = application.getMaleStudentGradeSummary();
        } else {
            gradingRecords = application.getFemaleStudentGradeSummary();
        }
        
        StudentSemesterRecord gradings = null;
        
        Enumeration<StudentSemesterRecord> e = gradingRecords.elements();
        
        // Linear search by student id; the first match wins and any later record with the same id
        // is ignored.
        for (; e.hasMoreElements();) {
            StudentSemesterRecord candidate = e.nextElement();
            if (candidate.getStudentId()
                    .equals(student.getInteger(Student.ID))) {
                gradings = candidate;
                break;
            }
        }
        
        // With no matching summary record, a new StudentSemesterRecord built from the term record
        // receives the values instead.
        if (gradings == null) {
            gradings = new StudentSemesterRecord(student);
        }
        
        String[] terms = {"PRELIM", "MIDTERM", "PREFINAL", "FINAL"};
        
        Hashtable<String, Double> exEquivs = new Hashtable<>();
        
        // Each equivalent is read through Util.getDouble, then scaled by its share constant and
        // passed to Util.roundToDecimalPlace with a place count of 1.
        double csEquiv = Util.getDouble(student.getDouble(StudentTermRecord.CLASSSTANDING_EQUIVALENT));
        double quizEquiv = Util.getDouble(student.getDouble(StudentTermRecord.QUIZ_EQUIVALENT));
        double prjEquiv = Util.getDouble(student.getDouble(StudentTermRecord.PROJECT_EQUIVALENT));
        
        csEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING * csEquiv, 1);
        
        // Zero laboratory hours means quiz 30%, project 20% and exam 40%; otherwise quiz 20%,
        // project 30% and exam 40%. This matches the header labels set in updateTableHeader.
        if (labHrs == 0) {
            quizEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ * quizEquiv, 1);
            prjEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT * prjEquiv, 1);
        } else {
            quizEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ * quizEquiv, 1);
            prjEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT * prjEquiv, 1);
        }

        for (String term : terms) {
            
            // Every pass reads the same EXAM_EQUIVALENT from this one term record, so all four
            // keys get the same scaled value; the switch below reads only the key of the current
            // term.
            double examEquiv = Util.getDouble(student.get(StudentTermRecord.EXAM_EQUIVALENT));
            
            if (labHrs == 0) {
                examEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM * examEquiv, 1);
            } else {
                examEquiv = Util.roundToDecimalPlace(CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM * examEquiv, 1);
            }
            
            exEquivs.put(term, examEquiv);
        }
        
        // A term string other than these four matches no case, and no class standing, quiz,
        // project or exam value is stored.
        switch (CPTApplication.getController().getTerm()) {
            
            case "PRELIM":
                gradings.setClassStandingEquivalent_Prelim(csEquiv);
                gradings.setQuizEquivalent_Prelim(quizEquiv);
                gradings.setProjectEquivalent_Prelim(prjEquiv);
                gradings.setExamEquivalent_Prelim(exEquivs.get("PRELIM"));
                break;
                
            case "MIDTERM":
                gradings.setClassStandingEquivalent_Midterm(csEquiv);
                gradings.setQuizEquivalent_Midterm(quizEquiv);
                gradings.setProjectEquivalent_Midterm(prjEquiv);
                gradings.setExamEquivalent_Midterm(exEquivs.get("MIDTERM"));
                break;
                
            case "PREFINAL":
                gradings.setClassStandingEquivalent_Prefinal(csEquiv);
                gradings.setQuizEquivalent_Prefinal(quizEquiv);
                gradings.setProjectEquivalent_Prefinal(prjEquiv);
                gradings.setExamEquivalent_Prefinal(exEquivs.get("PREFINAL"));
                break;
                
            case "FINAL":
                gradings.setClassStandingEquivalent_Final(csEquiv);
                gradings.setQuizEquivalent_Final(quizEquiv);
                gradings.setProjectEquivalent_Final(prjEquiv);
                gradings.setExamEquivalent_Final(exEquivs.get("FINAL"));
                break;
        }
        
        // After the current term's values are stored, setTermGrade is called for each term in
        // prelim-to-final order, and both remark fields are set to empty strings.
        for (String term : terms) {
            gradings.setTermGrade(term);
            gradings.setMidtermRemarks("");
            gradings.setRemarks("");
        }
    }   
    
    /**
     * Saves every semester record, the male list first and then the female list, by calling saveIt
     * on each; an exception from one save ends the loop and leaves the later records unsaved.
     */
    @Override
    public void handleUpdateDatabase() {
        
        Vector<StudentSemesterRecord> vec = new Vector<>();
        
        vec.addAll(application.getMaleStudentGradeSummary());
        vec.addAll(application.getFemaleStudentGradeSummary());
        
        for (StudentSemesterRecord record : vec) {
            record.saveIt();
        }
        
    }
    
    /**
     * Builds the rows and header parameters for the printed grading summary, then prints it. Row
     * order: male title, male students, blank row, female title, female students, blank row, then
     * padding and signature rows.
     */
    @Override
    public void printReport() {

        ArrayList<CPTGradingSummarySheetDataSet> dataset
                = new ArrayList<>();
        int gender = 0;
        // Counts student rows plus one blank row per section. Title rows are not counted. The
        // padding loop below starts from this count, or from 39 at most.
        int cnt = 0;
        // Row number within the current gender list, restarted for each list so each list's first
        // student is 1.
        int no = 0;
        // Counts the students of both lists together and is reported as the enrolled total.
        int noOfEnrolled = 0;
        int dropped = 0;
        int incomplete = 0;
        int failed = 0;
        int passed = 0;

        // The course code and instructor name come from the model's selected course and faculty,
        // while most parameters below come from the controller.
        String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE);
        String descriptiveTitle = CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
        String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
        String yearStart = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        String yearEnd = CPTApplication.getModel().selectedAcademicYear.endYear.toString();
        String semester = CPTApplication.getModel().selectedAcademicYear.semester;

        // One blank instance is added after both gender blocks, so the dataset holds the same
        // object twice.
        CPTGradingSummarySheetDataSet blank
                = new CPTGradingSummarySheetDataSet();

        CPTGradingSummarySheetDataSet maleTitle
                = new CPTGradingSummarySheetDataSet();
        // Title rows carry only a padded name; every other field is left unset.
        maleTitle.setStudentName("     Male");

        CPTGradingSummarySheetDataSet femaleTitle
                = new CPTGradingSummarySheetDataSet();
        femaleTitle.setStudentName("   Female");

        for (gender = 0; gender <= 1; gender++) {
            no = 0;

            Vector<StudentSemesterRecord> students;
            if (gender == 0) {

                students = this.application.getMaleStudentGradeSummary();
                dataset.add(maleTitle);

            } else {
                students = this.application.getFemaleStudentGradeSummary();
                dataset.add(femaleTitle);
            }

            Enumeration<StudentSemesterRecord> e = students.elements();

            for (; e.hasMoreElements();) {

                no++;
                noOfEnrolled++;
                cnt++;
                StudentSemesterRecord record = e.nextElement();

                CPTGradingSummarySheetDataSet data
                        = new CPTGradingSummarySheetDataSet();

                data.setNo(Integer.toString(no));
                // Names print as "Last, First Middle", with Util.getString applied to each part.
                data.setStudentName(Util.getString(record.getLastName())
                        + ", " + Util.getString(record.getFirstName())
                        + " " + Util.getString(record.getMiddleName()));

                // Each term block fills CS, QZ, PR and EX from the stored equivalents, the total
                // from the term total and the grade from CalcGrade.calcGrade called with the term
                // name and that total.
                data.setCs01(Util.getStringFromDouble(record
                        .getClassStandingEquivalent_Prelim(), ""));
                data.setQz01(Util.getStringFromDouble(record
                        .getQuizEquivalent_Prelim(), ""));
                data.setPr01(Util.getStringFromDouble(record
                        .getProjectEquivalent_Prelim(), ""));
                data.setEx01(Util.getStringFromDouble(record
                        .getExamEquivalent_Prelim(), ""));
                data.setTotal01(Util.getStringFromDouble(new Double(record
                        .getPrelimTotal()), ""));
                data.setGrade01(Util.getStringFromDouble(Double.valueOf(CalcGrade
                        .calcGrade("PRELIM", record.getPrelimTotal()).doubleValue()), ""));

                data.setCs02(Util.getStringFromDouble(record
                        .getClassStandingEquivalent_Midterm(), ""));
                data.setQz02(Util.getStringFromDouble(record
                        .getQuizEquivalent_Midterm(), ""));
                data.setPr02(Util.getStringFromDouble(record
                        .getProjectEquivalent_Midterm(), ""));
                data.setEx02(Util.getStringFromDouble(record
                        .getExamEquivalent_Midterm(), ""));
                data.setTotal02(Util.getStringFromDouble(new Double(record
                        .getMidtermTotal()), ""));
                data.setGrade02(Util.getStringFromDouble(Double.valueOf(CalcGrade.
                        calcGrade("MIDTERM", record.getMidtermTotal()).doubleValue()), ""));

                data.setCs03(Util.getStringFromDouble(record
                        .getClassStandingEquivalent_Prefinal(), ""));
                data.setQz03(Util.getStringFromDouble(record
                        .getQuizEquivalent_Prefinal(), ""));
                data.setPr03(Util.getStringFromDouble(record
                        .getProjectEquivalent_Prefinal(), ""));
                data.setEx03(Util.getStringFromDouble(record
                        .getExamEquivalent_Prefinal(), ""));
                data.setTotal03(Util.getStringFromDouble(new Double(record
                        .getPrefinalTotal()), ""));
                data.setGrade03(Util.getStringFromDouble(Double.valueOf(CalcGrade.
                        calcGrade("PREFINAL", record.getPrefinalTotal()).doubleValue()), ""));

                data.setCs04(Util.getStringFromDouble(record
                        .getClassStandingEquivalent_Final(), ""));
                data.setQz04(Util.getStringFromDouble(record
                        .getQuizEquivalent_Final(), ""));
                data.setPr04(Util.getStringFromDouble(record
                        .getProjectEquivalent_Final(), ""));
                data.setEx04(Util.getStringFromDouble(record
                        .getExamEquivalent_Final(), ""));
                data.setTotal04(Util.getStringFromDouble(new Double(record
                        .getFinalTotal()), ""));
                data.setGrade04(Util.getStringFromDouble(Double.valueOf(CalcGrade.
                        calcGrade("FINAL", record.getFinalTotal()).doubleValue()), ""));

                // Combined grades average two term totals and round to one decimal place: prelim
                // 80 and midterm 85 give 82.5, which calcGrade receives under MIDTERM; the final
                // grade does the same with the prefinal and final totals under FINAL.
                data.setMidtermGrade(Util.getStringFromDouble(Double.valueOf(CalcGrade.
                        calcGrade("MIDTERM", Util.roundToDecimalPlace(new Double((record.getPrelimTotal() + record.getMidtermTotal()) / 2.0), 1)).doubleValue()), ""));
                data.setFinalGrade(Util.getStringFromDouble(Double.valueOf(CalcGrade.
                        calcGrade("FINAL", Util.roundToDecimalPlace(new Double((record.getPrefinalTotal() + record.getFinalTotal()) / 2.0), 1)).doubleValue()), ""));

                dataset.add(data);

                // The semester remarks give the dropped, incomplete, failed and passed totals;
                // CONDITIONAL counts as failed, as in the grading sheets' summary rows.
                switch (Util.getString(record.getRemarks())) {
                    case "FAILED":
                    case "CONDITIONAL":
                        failed++;
                        break;
                    case "DROPPED":
                        dropped++;
                        break;
                    case "INCOMPLETE":
                        incomplete++;
                        break;
                    case "PASSED":
                    case "PASSING":
                    case "EXCELLENT":
                    case "VERY GOOD":
                    case "GOOD":
                    case "FAIR":
                        passed++;
                        break;
                    default:
                        break;
                }
            }
            dataset.add(blank);
            cnt++;
        }

        // pad the sheet; the last rows carry the signature labels
        for (int i = Math.min(cnt, 39); i <= 41; i++) {
            // Example: 10 male and 12 female students give cnt 24, so i runs from 24 to 41 and
            // adds 18 rows, 15 of them empty and the last 3 labelled.
            CPTGradingSummarySheetDataSet data
                    = new CPTGradingSummarySheetDataSet();

            // Padding rows stay empty except the last three, which carry the signature labels.
            // When cnt is already above 39, only the three signature rows are added.
            switch (i) {
                case 39:
                    data.setNo("Instructor's Signature");
                    break;
                case 40:
                    data.setNo("Checked & Found Correct");
                    break;
                case 41:
                    data.setNo("Date");
                    break;

            }

            dataset.add(data);
        }

        CPTGradingSummarySheetParameters parameters = new CPTGradingSummarySheetParameters();

        // The course line joins department, year level and section: department D, year 2 and
        // section A give "D , 2-A".
        parameters.setCourse(CPTApplication.getController().getDepartmentName()
                + " , " + CPTApplication.getController().getYearLevel().toString()
                + "-" + CPTApplication.getController().getSection());

        parameters.setTerm(CPTApplication.getController().getTerm());

        parameters.setDescriptiveTitle(Util
                .getString(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE)));

        parameters.setInstructor(instructor);
        parameters.setCourseNo(courseNo);
        parameters.setYear(CPTApplication.getController().getYearLevel().toString()
                + "-" + CPTApplication.getController().getSection());
        // Enrolled counts every student row, while remarks outside the listed cases add to none of
        // the four totals, so those four may sum to less than the enrolled count.
        parameters.setNoOfEnrolledStudents(noOfEnrolled);
        parameters.setNoOfDropped(dropped);
        parameters.setNoOfIncomplete(incomplete);
        parameters.setNoOfFailed(failed);
        parameters.setNoOfPassed(passed);
        parameters.setAyStart(year);
        parameters.setAdvisor(Util
                .getString(CPTApplication.getController().getCptClass().getString(ClassUnit.ADVISORY_FULL_NAME)));

        if (year != null) {
            // The academic-year end is the start year parsed as an integer plus one; a start year
            // that is not numeric throws NumberFormatException.
            parameters.setAyEnd(new Integer(new Integer(year) + 1).toString());
        }

        // Semester comes from the controller's academic year, not from the model's selected
        // academic year that supplies the start year.
        parameters.setSemester(CPTApplication.getController()
                .getAcademicYear().semester);
        parameters.setNameOfSchool(CPTApplication.getController()
                .getProgram().getString(Program.PROGRAM_NAME));
        parameters.setDean(CPTApplication.getController().getCptClass().getString(ClassUnit.DEAN_FULL_NAME));
        parameters.setDepartmentChair(CPTApplication.getController().getCptClass().getString(ClassUnit.CHAIR_FULL_NAME));
        // The printed weight labels are fixed strings chosen by laboratory hours, the same shares
        // as the table's headers.
        parameters.setAtndPct("10%");
        parameters.setExamPct("40%");

        // This tests == 0 where updateTableHeader tests > 0, so both pick the same quiz and
        // project pair for any hour count that is not negative.
        if (Util.getInt(CPTApplication.getController().
                getCourse().getInteger(Course.LABORATORY_HRS)) == 0) {
            parameters.setQuizPct("30%");
            parameters.setProjPct("20%");
        } else {
            parameters.setQuizPct("20%");
            parameters.setProjPct("30%");
        }

        CPTGradingSummarySheet gradingSummary
                = new CPTGradingSummarySheet(dataset, parameters);
        gradingSummary.print();
    }
}
