/*
 * Shows one class term's project or lab scores as a Swing panel: a scrollable table sits on the
 * left and two JFreeChart panels sit on the right, one for the table's last row and one for the
 * selected student. The constructor builds the charts (initPanel) and a table whose header is a
 * GroupableTableHeader. It then calls resetDatasheet, which creates the table model, wraps the
 * columns in nested header groups and fills those groups from the term's Project list. Header
 * edits go through optionForHeaderValue and setProjectInformation, which write to the model and
 * rebuild the headers. handleUpdateDatabase saves projects and student records, and printReport
 * turns the same data into a report dataset plus parameters.
 */
package work.minamirnd.cpt.projectsheet;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.layout.GroupLayout;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

import work.minamirnd.cpt.chart.ClassProjectChart;
import work.minamirnd.cpt.chart.StudentProjectChart;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.CPTTableHeaderListener;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.constants.CPTProjectConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTProjectSheet;
import work.minamirnd.cpt.report.dataset.CPTProjectSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTProjectSheetParameters;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Serves as the data sheet panel for project scores, acts as its own table-header listener and
 * receives student-record callbacks; the table layout it assumes is columns 0-3 student info, 4-8
 * five project scores, 9 total, 10 equivalent and 11 percentage.
 */
public class CPTProjectSheetView extends CPTDatasheet   // this class has been extended to a JPanel class
                            implements CPTTableHeaderListener, CPTStudentRecordListener {

    // PANELS
    private JPanel cptDataPnl;          // has scroll pane for PJ items score data
    private JPanel cptStatisticsPnl;    // has charts for the whole class and one student

    // TABLE COMPONENTS
    private JScrollPane cptContainerScrlpn;
    private CPTTable cptProjectSheetTbl;
    /**
     * Recreated on every resetDatasheet call, so any reference to an older model stops reflecting
     * the table.
     */
    private CPTProjectSheetTableModel cptProjectSheetTblModel;

    // JFREECHART AND JFREECHART PANELS
    private ChartPanel cptClassChartPanel;
    private ChartPanel cptStudentChartPanel;
    private JFreeChart cptClassChart;
    private JFreeChart cptStudentChart;
    private ClassProjectChart classProjectChart;
    private StudentProjectChart studentProjectChart;

    /**
     * The same header object that the anonymous CPTTable creates; column groups are attached to it
     * in setProjectSheetTable.
     */
    private GroupableTableHeader cptProjTblHeader;
    private TableColumnModel cptProjTblColModel;

    // COLUMNS
    private ColumnGroup colGrpProjStudList;
    private ColumnGroup colGrpBuffer;
    /**
     * Five top-level header groups, one per project, each wrapping the matching Deadline group so
     * the header reads title, then deadline, then item count.
     */
    private Vector<ColumnGroup> colGrpTitle = new Vector<ColumnGroup>();
    private ColumnGroup colGrpRaw;
    private ColumnGroup colGrpEquiv;
    private ColumnGroup colGrpTotalScore;
    private ColumnGroup colGrpProjectPercentage;
    private TableColumn tblcolProjTotal;
    private TableColumn tblcolProjEquivalent;
    private TableColumn tblcolProjPercentage;

    // CUSTOM COLUMNS FOR ITEMS
    private Vector<ColumnGroup> colGrpDeadline = new Vector<ColumnGroup>();
    /**
     * Holds the table columns for the project items; their header values carry each project's item
     * count, which setStudentProjectChartDataset reads back as the transmutation base.
     */
    private Vector<TableColumn> tblcolVecProjItems = new Vector<TableColumn>();

    /**
     * Construction order matters: initPanel must create the chart objects before resetDatasheet
     * draws datasets into them, and the scroll pane must exist before resetDatasheet puts the
     * table inside it.
     */
    public CPTProjectSheetView(CPTApplication mainApp) {
        super(mainApp);

        initComponents();
        initPanel();

        //Table Panel configuration.
        cptProjectSheetTbl = new CPTTable(this) {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
        };
        // Stores the table in the inherited table field so the CPTDatasheet base class works on
        // the same component.
        table = cptProjectSheetTbl;

        cptProjectSheetTbl.setRowSelectionAllowed(true);
        // Every change in row selection redraws both charts. getSelectedRow returns -1 when the
        // selection is cleared, and that value is passed on unchanged.
        cptProjectSheetTbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                int selectedRow = cptProjectSheetTbl.getSelectedRow();

                setClassProjectChartDataset();
                setStudentProjectChartDataset(selectedRow);
            }
        });

        // Must be created before resetDatasheet, because setProjectSheetTable calls
        // setViewportView on it.
        cptContainerScrlpn = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // resetDatasheet also calls setColumnWidth internally; the call below applies the widths a
        // second time.
        resetDatasheet();
        setColumnWidth();
        setPanelBorder();

    }

    /**
     * Installs a GroupLayout with a 400 by 300 preferred size; initPanel later replaces it with a
     * BorderLayout.
     */
    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 400, Short.MAX_VALUE)
        );

        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(0, 300, Short.MAX_VALUE)
        );
    }

    /**
     * Places the table panel in the centre and the chart panel on the east edge. The chart panel
     * stacks the class chart above the student chart in a two-row grid.
     */
    private void initPanel() {

        cptDataPnl = new JPanel();      // instantiate the JPanel sub panels
        cptStatisticsPnl = new JPanel();

        this.setLayout(new BorderLayout());
        cptDataPnl.setLayout(new GridLayout(1, 2));
        cptStatisticsPnl.setLayout(new GridLayout(2, 1));

        // Called here so classProjectChart and studentProjectChart exist before resetDatasheet
        // sets their datasets.
        setProjectChartPanels();

        this.setLayout(new BorderLayout());
        this.add(cptDataPnl, BorderLayout.CENTER);
        this.add(cptStatisticsPnl, BorderLayout.EAST);
    }

    /**
     * Builds a fresh model and binds it to the table, then rebuilds every column reference and
     * header group from the new column model. Any later header text is set by updateTableHeader.
     */
    private void setProjectSheetTable() {
        this.cptProjectSheetTblModel = new CPTProjectSheetTableModel(application, this); // instantiate the table model with parent data
        this.cptProjectSheetTbl.setModel(this.cptProjectSheetTblModel);                  // need to be set to JTable here!
        // Read only after setModel, because JTable recreates its columns from the new model when
        // it auto-creates columns, and earlier TableColumn references would be stale.
        this.cptProjTblColModel = this.cptProjectSheetTbl.getColumnModel();

        // make the table header with detailed information
        tblcolVecProjItems.clear();
        for (int index = 0; index < 5; index++) {
            this.tblcolVecProjItems.add(index, this.cptProjTblColModel.getColumn(index + 4));
        }
        // Index 5 gets column 5 a second time, so tblcolVecProjItems holds six entries while only
        // the first five are used for deadlines, titles and item counts; updateTableHeader loops
        // over all six and adds a sixth project's items to the TOTAL header only.
        tblcolVecProjItems.add(5, this.cptProjTblColModel.getColumn(5));

        tblcolProjTotal = this.cptProjTblColModel.getColumn(9);
        tblcolProjEquivalent = this.cptProjTblColModel.getColumn(10);
        tblcolProjPercentage = this.cptProjTblColModel.getColumn(11);

        // Column 11's header holds the share value; it stays 0.0 until updateTableHeader sets it.
        tblcolProjPercentage.setHeaderValue(0.0);             // initialize value

        // Groups the four student-info columns under a blank label so they line up under the
        // STUDENT LIST group.
        colGrpBuffer = new ColumnGroup("  ");
        for (int index = 0; index < 4; index++) {
            this.colGrpBuffer.add(this.cptProjTblColModel.getColumn(index));
        }

        colGrpRaw = new ColumnGroup("TOTAL");                               // create the column groups for the totals
        colGrpRaw.add(this.tblcolProjTotal);
        colGrpEquiv = new ColumnGroup("EQUIV");
        colGrpEquiv.add(this.tblcolProjEquivalent);
        colGrpProjectPercentage = new ColumnGroup("20%");
        colGrpProjectPercentage.add(this.tblcolProjPercentage);


        // group column for items
        colGrpDeadline.clear();
        // Each item column gets its own Deadline group; updateTableHeader later replaces the
        // placeholder text with the project's date.
        for (int index = 0; index < 5; index++) {
            ColumnGroup colDeadline = new ColumnGroup("Deadline");
            colDeadline.add(this.tblcolVecProjItems.elementAt(index));
            colGrpDeadline.add(index, colDeadline);
        }

        // group column for the student list
        colGrpProjStudList = new ColumnGroup("STUDENT LIST");
        colGrpProjStudList.add(this.colGrpBuffer);

        // group column for titles
        colGrpTitle.clear();
        // Wraps each deadline group in a default "PROJn/LABn" title group; for example, index 2
        // gives "PROJ3/LAB3".
        for (int index = 0; index < 5; index++) {
            ColumnGroup colPTitle = new ColumnGroup("PROJ" + Integer.toString(index + 1) + "/LAB" + Integer.toString(index + 1));
            colPTitle.add(this.colGrpDeadline.elementAt(index));
            colGrpTitle.add(index, colPTitle);
        }

        colGrpTotalScore = new ColumnGroup("    ");
        colGrpTotalScore.add(this.colGrpRaw);
        colGrpTotalScore.add(this.colGrpEquiv);
        colGrpTotalScore.add(this.colGrpProjectPercentage);

        // Safe only because of the createDefaultTableHeader override in the constructor.
        cptProjTblHeader = (GroupableTableHeader) this.cptProjectSheetTbl.getTableHeader();

        cptProjTblHeader.addColumnGroup(colGrpProjStudList);
        for (int index = 0; index < 5; index++) {
            cptProjTblHeader.addColumnGroup(colGrpTitle.elementAt(index));
        }
        cptProjTblHeader.addColumnGroup(colGrpTotalScore);

        // Registers this view with the header through the CPTTableHeaderListener interface it
        // implements.
        cptProjTblHeader.addCPTTableHeaderListener(this);                // register the class as my cptProjectSheet table header listener

        setColumnWidth();

        // Replaces whatever the scroll pane showed before with the table bound to the new model.
        cptContainerScrlpn.setViewportView(cptProjectSheetTbl);         // add table to scroll pane
        cptDataPnl.add(cptContainerScrlpn);                              // add scroll pane to panel
    }

    /**
     * Sets preferred widths by column position. Columns 11 and beyond match no case, so they keep
     * their default width but are still made resizable.
     */
    private void setColumnWidth() {
        TableColumn tblColumn = new TableColumn();

        for (int i = 0; i < this.cptProjectSheetTbl.getColumnModel().getColumnCount(); i++) {
            tblColumn = this.cptProjectSheetTbl.getColumnModel().getColumn(i);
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
                case 8:
                    tblColumn.setPreferredWidth(60);
                    break;
                case 9:
                case 10:
                    tblColumn.setPreferredWidth(30);
                    break;
            }
            tblColumn.setResizable(true);
        }
    }

    private void setPanelBorder() {
        this.setBorder(new TitledBorder("PRELIM"));
    }

    /**
     * Creates each chart once; later data changes only call setDataset on the chart objects, so
     * the ChartPanels built here stay in place.
     */
    private void setProjectChartPanels() {
        classProjectChart = new ClassProjectChart();
        studentProjectChart = new StudentProjectChart();

        cptClassChart = classProjectChart.createChart();             //Return the chart object
        cptStudentChart = studentProjectChart.createChart();

        cptClassChartPanel = new ChartPanel(cptClassChart);         //Define a new ChartPanel for drawing the chart.
        cptStudentChartPanel = new ChartPanel(cptStudentChart);

        /*
         * The "display" ChartPanel is a part of the GUI and is necessary for displaying the chart.
         */
        cptClassChartPanel.setRangeZoomable(false);
        cptClassChartPanel.setPreferredSize(new java.awt.Dimension(180, 150));
        cptStudentChartPanel.setRangeZoomable(false);
        cptStudentChartPanel.setPreferredSize(new java.awt.Dimension(180, 150));
        cptStatisticsPnl.add(cptClassChartPanel);
        cptStatisticsPnl.add(cptStudentChartPanel);
    }

    ;

    /** **********************************************************************
     * PUBLIC CLASS INTERFACE AND PUBLIC FUNCTIONS
     *********************************************************************** */

    @Override
    public void resetDatasheet() {

        setProjectSheetTable();             // some methods are very specific to the subclass and must be called by its PANEL. e.g., updateTableHeaders
        updateTableHeader();                        // needs to be called again for the loading of data onto the table.
        cptProjTblHeader.repaint();

        setClassProjectChartDataset();                                          // re-draw it with data from the file.
        // On reset, draws the student chart for the row given by DEFAULT_SELSTUDENT_ROW_INDEX
        // instead of the current selection.
        setStudentProjectChartDataset(CPTProjectConstant.DEFAULT_SELSTUDENT_ROW_INDEX);   //re-draw it with data from the file.
    }

    @Override
    public void updateTableHeader() {
        int totalItems = 0;
        int totalEquivalent = 0;

        // new string for projectTitles, projectDeadline, projectItems
        if (cptProjectSheetTblModel.getFemaleStudentRecords().isEmpty() && cptProjectSheetTblModel.getMaleStudentRecords().isEmpty()) {
            // table empty.
            cptProjectSheetTblModel.setProjHdrColumnIdentifiers();
        } else {
            // Project list position i maps to header group i and to table column i + 4.
            List<Project> projectsVec = CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm());

            // populate the header titles
            for (int index = 0; index < colGrpTitle.size(); index++) {
                // Groups with no matching project keep their current text; with three projects,
                // for example, titles 4 and 5 are left as they were.
                if (index < projectsVec.size()) {
                    if (Util.getString(projectsVec.get(index).getString(Project.PROJECT_TOPIC)).equals("")) {
                        // update the header with default title.
                        colGrpTitle.elementAt(index).setText("PROJ" + Integer.toString(index + 1) + "/LAB" + Integer.toString(index + 1));
                    } else {
                        // update the header with original title.
                        colGrpTitle.elementAt(index).setText(projectsVec.get(index).getString(Project.PROJECT_TOPIC));
                    }
                }
            }

            // populate the deadline dates
            for (int index = 0; index < colGrpDeadline.size(); index++) {
                if (index < projectsVec.size()) {
                    // Shows a date as "MMM/dd" when one is set and reverts to "Deadline" when it
                    // is null.
                    if (projectsVec.get(index).getDate(Project.PROJECT_DATE) != null) {
                        // update the header with original deadline date.
                        colGrpDeadline.elementAt(index).setText(Util.getDateString(projectsVec.get(index).getDate(Project.PROJECT_DATE),
                                "MMM/dd"));
                    } else {
                        // update the header with default deadline date.
                        colGrpDeadline.elementAt(index).setText("Deadline");
                    }
                }

            }

            // populate the total items
            for (int index = 0; index < tblcolVecProjItems.size(); index++) {
                // Loops over all entries of tblcolVecProjItems, but only the first five receive a
                // header value. Example: item counts 10, 20 and 15 put "10", "20" and "15" on
                // columns 4-6 and give totalItems 45.
                if (index < projectsVec.size()) {
                    // populate the total items
                    if (index < colGrpDeadline.size()) {
                        tblcolVecProjItems.elementAt(index).setHeaderValue(Integer.toString(Util.getInt(projectsVec.get(index).getInteger(Project.PROJECT_ITEMS))));
                    }
                    totalItems += Util.getInt(projectsVec.get(index).getInteger(Project.PROJECT_ITEMS));
                }
            }

            // The model keeps its own copy of the item total, separate from the TOTAL header value
            // set next.
            cptProjectSheetTblModel.setTotalProjectItems(totalItems); // update the total number of items.

            tblcolProjTotal.setHeaderValue(totalItems);

            // Laboratory hours are truncated to an int, so any value below 1 counts as no lab and
            // keeps the 20% share and label.
            int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));
            Double pjShare = 0.0;
            String pjSharePercentage = "20%";

            // equivalent shall be constant value and not recalculate when this method is called.

            if (this.application.isAnyStudentRegistered(CPTApplication.getController().getTerm())) {
                totalEquivalent = CPTProjectConstant.COL_HIGHEST_TRANS_EQUIVALENT;
                pjShare = 19.0;
                if (labHrs > 0) {
                    pjShare = 28.5;
                    pjSharePercentage = "30%";
                }
            } else {
                totalEquivalent = 0;
                pjShare = 0.0;
                pjSharePercentage = "20%";
            }

            // The equivalent header is set to a constant rather than computed from the items, so
            // editing items never changes it.
            tblcolProjEquivalent.setHeaderValue(totalEquivalent);
            tblcolProjPercentage.setHeaderValue(pjShare);
            colGrpProjectPercentage.setText(pjSharePercentage);
        }
    }

    /**
     * Reads columns 4-8 of the model's last row into the class chart. If the table has not been
     * created yet, an empty vector is passed instead.
     */
    private void setClassProjectChartDataset() {
        Vector<Integer> classProjects = new Vector<Integer>();

        if (this.cptProjectSheetTbl != null) {
            int rowIndexAvgScore = this.cptProjectSheetTbl.getModel().getRowCount() - 1;
            for (int index = 0; index < 5; index++) {
                classProjects.add(Util.getInt(this.cptProjectSheetTbl.getModel().getValueAt(rowIndexAvgScore, index + 4)));
            }
        }
        classProjectChart.setDataset(classProjects);
    }

    /**
     * For a row that Util.isRowInStudents accepts, each of the five values is
     * CalcTransmutation.calcTransmutedValue(item count from the column header, raw score in that
     * row). Any other row, including -1, gets five DEFAULT_MIN_CHARTVALUE entries.
     */
    private void setStudentProjectChartDataset(int selRowNumber) {
        Vector<Integer> studentProjects = new Vector<Integer>();

        if (Util.isRowInStudents(selRowNumber)) {   // selected row is within students' range
            for (int index = 0; index < 5; index++) {
                studentProjects.add(CalcTransmutation.calcTransmutedValue(Util.getInt(tblcolVecProjItems.elementAt(index).getHeaderValue()), Util.getInt(this.cptProjectSheetTbl.getModel().getValueAt(selRowNumber, index + 4))));
            }
        } else {                                // selected row is not within students' range
            for (int index = 0; index < 5; index++) {
                studentProjects.add(CPTApplicationConstant.DEFAULT_MIN_CHARTVALUE);
            }
        }
        studentProjectChart.setDataset(studentProjects);
    }

    @Override
    public void handleUpdateDatabase() {
        List<Project> pjList = CPTApplication.getModel().getProjects(CPTApplication.getController().getTerm());
        for (Project pj: pjList) {
            pj.saveIt();
        }

        CPTVector mergedVec = new CPTVector();
        mergedVec.addAll(getMaleStudentRecords(CPTApplication.getController().getTerm()));
        mergedVec.addAll(getFemaleStudentRecords(CPTApplication.getController().getTerm()));

        for (StudentTermRecord record: mergedVec) {
            // Reset for each record, so every record's first ClassStudentProject is linked to
            // pjList.get(0), its second to pjList.get(1), and so on.
            int index = 0;
            if (!Util.getString(record.getString(StudentTermRecord.FIRST_NAME)).isEmpty()) {
                record.saveIt();
                for (ClassStudentProject pj: record.projects) {
                    // Projects of a record are matched to the term's projects by position, so
                    // record.projects must not be longer than pjList or get throws; records with
                    // an empty first name are skipped and not saved.
                    pj.setInteger(ClassStudentProject.PROJECT_ID, pjList.get(index).getId()); 
                    record.add(pj);
                    index++;
                }
            }
        }
    }

    @Override
    public void handleTableChanged(Object value, int row, int col) {
        this.setStudentProjectChartDataset(row);
        this.setClassProjectChartDataset();
    }

    /**
     * Maps table columns 4-8 to project indexes 0-4 (col - 4); any other column gives -1.
     */
    private int adjustColToProjectIndex(int col) {
        switch (col) {
            case 4:
                col = 0;
                break;
            case 5:
                col = 1;
                break;
            case 6:
                col = 2;
                break;
            case 7:
                col = 3;
                break;
            case 8:
                col = 4;
                break;
            default:
                col = -1;
                break;
        }
        return col;
    }

    @Override
    public CPTTable getCPTTable() {
        return this.cptProjectSheetTbl;
    }

    @Override
    public void optionForHeaderValue(int index) {
        JDateChooser dateChooser = new JDateChooser();
        dateChooser.setDateFormatString("yyyy/MMM/dd");
        dateChooser.setDate(new Date());

        JTextField titleField = new JTextField(20);
        JTextField itemField = new JTextField(5);

        final JCheckBox deleteCheckbox = new JCheckBox("DELETE THIS PROJECT");

        index = index - 4;      // adjust index

        List<Project> projectsVec = CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm());
        if (index >= 0 && index <= projectsVec.size() - 1) {
        } else {
            return;
        }

        Project p = projectsVec.get(index);
        // The deadline picker falls back to today when the project has no date.
        if (p.getDate(Project.PROJECT_DATE) != null) {
            dateChooser.setDate(p.getDate(Project.PROJECT_DATE));
        } else {
            dateChooser.setDate(new Date());
        }

        // An empty stored topic shows the default "PROJn/LABn" title in the text field, so
        // confirming the dialog without editing saves that default as the title.
        if (Util.getString(p.getString(Project.PROJECT_TOPIC)).isEmpty()) {
            titleField.setText("PROJ" + new Integer(index + 1).toString() + "/LAB" + new Integer(index + 1).toString());
        } else {
            titleField.setText(p.getString(Project.PROJECT_TOPIC));
        }

        itemField.setText(String.valueOf(Util.getInt(p.getInteger(Project.PROJECT_ITEMS))));

        // put information to JPanel to select / toggle for the DELETE.
        JPanel infoPanel = new JPanel();
        infoPanel.add(new JLabel("Title:"));
        infoPanel.add(titleField);
        infoPanel.add(new JLabel("Deadline:"));
        dateChooser.setPreferredSize(new Dimension(180, 25));
        infoPanel.add(dateChooser);
        infoPanel.add(Box.createHorizontalStrut(15));
        infoPanel.add(new JLabel("Total Items:"));
        infoPanel.add(itemField);


        // While the delete box is checked, the three inputs are disabled; their contents are
        // ignored when OK is pressed.
        deleteCheckbox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {   // disable the items
                    titleField.setEnabled(false);
                    dateChooser.setEnabled(false);
                    itemField.setEnabled(false);
                } else {
                    titleField.setEnabled(true);
                    dateChooser.setEnabled(true);
                    itemField.setEnabled(true);
                }
            }
        });

        JPanel deletePanel = new JPanel(new BorderLayout());
        deletePanel.add(deleteCheckbox, BorderLayout.WEST);

        // create the Main Panel to put the before panels.
        JPanel dialogPanel = new JPanel(new BorderLayout());
        dialogPanel.add(infoPanel, BorderLayout.NORTH);
        dialogPanel.add(deletePanel, BorderLayout.SOUTH);

        int result = JOptionPane.showConfirmDialog(
                null, dialogPanel, "Input Project" + new Integer(index + 1).toString() + " information:", JOptionPane.OK_CANCEL_OPTION);



        // Cancel or closing the dialog leaves the project and the edited flag untouched; OK always
        // marks the sheet as edited, even when nothing changed.
        if (result == JOptionPane.OK_OPTION) {
            setIsEdited(true);
            if (deleteCheckbox.isSelected() == false) {      // if toggle not checked, populate / update data.
                setProjectInformation(index, titleField.getText(), Util.convertToLocalDate(dateChooser.getDate()), Util.getInt(itemField.getText()));
            } else {    // if toggle is ON, DELETE the data.
                // Deleting a project clears its fields to an empty title, no date and zero items;
                // the project stays in the list at the same index.
                setProjectInformation(index, "", null, 0);
            }
        }
    };

    /**
     * Writes through the model and then rebuilds the headers from the controller's project list,
     * so the new title, date and item count appear at once, and the repaints redraw the header and
     * the table cells.
     */
    public void setProjectInformation(int index, String title, LocalDate date, int items) {
        CPTApplication.getModel().setCurrentProjectInfo(index, title, date, items);

        updateTableHeader();
        cptProjTblHeader.repaint();
        cptProjectSheetTbl.repaint();
    };

    @Override
    public void studentRecordChanged(StudentTermRecord student) {
        System.out.println("***** CPTProjectSheetView.studentRecordChanged CALLED *****");
    }

    @Override
    public void printReport() {

        ArrayList<CPTProjectSheetDataSet> dataset = new ArrayList<CPTProjectSheetDataSet>();
        //Vector from database
        Vector<StudentTermRecord> students = new Vector<StudentTermRecord>();
        int temp = 0;
        int cnt = 0;
        int no = 0;
        int noOfEnrolled = 0;
        int dropped = 0;
        int incomplete = 0;
        int failed = 0;
        int passed = 0;

        String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE);
        CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
        String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
        CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        CPTApplication.getModel().selectedAcademicYear.endYear.toString();
        String semester = CPTApplication.getModel().selectedAcademicYear.semester;

        CPTProjectSheetDataSet blankRow = new CPTProjectSheetDataSet();


        CPTProjectSheetDataSet maleTitle = new CPTProjectSheetDataSet();
        maleTitle.setStudentName("     Male");
        CPTProjectSheetDataSet femaleTitle = new CPTProjectSheetDataSet();
        femaleTitle.setStudentName("     Female");

        int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));
        // The weight applied to each student's transmuted total also picks the percentage label at
        // the end.
        double pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT;
        if (labHrs > 0) {
            pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT;
        }

        // Runs twice: pass 0 handles male records and pass 1 female records; each pass adds a
        // title row, the student rows and a blank row.
        while (temp <= 1) {
            // Numbering restarts at 1 for each group, while noOfEnrolled keeps counting across
            // both groups.
            no = 0;
            //Male
            if (temp == 0) {
                students = application.getMaleStudentRecords();
                dataset.add(maleTitle);
                cnt++;
            } else {
                students = application.getFemaleStudentRecords();
                dataset.add(femaleTitle);
                cnt++;
            }
            for (StudentTermRecord record : students) {
                no++;
                noOfEnrolled++;
                cnt++;
                CPTProjectSheetDataSet data = new CPTProjectSheetDataSet();
                data.setNo(Integer.toString(no));
                // Student names are printed as "Last, First Middle".
                data.setStudentName(Util.getString(record.getString(StudentTermRecord.LAST_NAME)) + ", " + Util.getString(record.getString(StudentTermRecord.FIRST_NAME)) + " " + Util.getString(record.getString(StudentTermRecord.MIDDLE_NAME)));
                data.setScore01(Util.getStringFromInt(record.getProjectScore(0), ""));
                data.setScore02(Util.getStringFromInt(record.getProjectScore(1), ""));
                data.setScore03(Util.getStringFromInt(record.getProjectScore(2), ""));
                data.setScore04(Util.getStringFromInt(record.getProjectScore(3), ""));
                data.setScore05(Util.getStringFromInt(record.getProjectScore(4), ""));
                data.setTotal(Util.getStringFromInt(record.getTotalProjectScore()));
                // The equivalent is transmuted against the model's current project base point, not
                // against the per-project item counts in the table header.
                data.setEquiv(Util.getStringFromInt(CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentProjectBasePoint(), Util.getInt(record.getTotalProjectScore()))));
                data.setEquivForGrade(Util.getStringFromDouble(pjShare * CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentProjectBasePoint(), Util.getInt(record.getTotalProjectScore()))));
                dataset.add(data);
            }//end for
            // The same blankRow instance is added after both groups, so both blank rows show the
            // same object.
            dataset.add(blankRow);
            cnt++;

            temp++;
        }//end while

        // Pads the report to a fixed row count; cnt counts every row already added (two title
        // rows, one row per student, two blank rows), so rows cnt..40 come out empty and rows 41,
        // 42 and 43 carry the signature, check and date labels. With 30 students cnt is 34, giving
        // 7 empty rows before the labels; once cnt passes 41 the rows start at 41, so only the
        // labels are added.
        for (int i = Math.min(cnt, 41); i <= 43; i++) {
            CPTProjectSheetDataSet data = new CPTProjectSheetDataSet();
            switch (i) {
                case 41:
                    data.setNo("Instructor's Signature");
                    break;
                case 42:
                    data.setNo("Checked & Found Correct");
                    break;
                case 43:
                    data.setNo("Date");
                    break;
            }
            dataset.add(data);
        }


        CPTProjectSheetParameters parameters = new CPTProjectSheetParameters();
        // Formats the course line as department name, " , ", then year level and section joined by
        // "-".
        parameters.setCourse(CPTApplication.getController().getDepartmentName() + " , " + CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
        parameters.setTerm(CPTApplication.getController().getTerm());
        parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
        parameters.setInstructor(instructor);
        parameters.setCourseNo(courseNo);
        parameters.setYear(CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
        parameters.setNoOfEnrolledStudents(noOfEnrolled);
        parameters.setNoOfDropped(dropped);
        parameters.setNoOfIncomplete(incomplete);
        parameters.setNoOfFailed(failed);
        parameters.setNoOfPassed(passed);
        parameters.setAyStart(year);
        parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());
        if (year != null) {
            // The end year is one more than the start year; new Integer throws
            // NumberFormatException if the start year string is not numeric.
            parameters.setAyEnd(new Integer(new Integer(year) + 1).toString());
        }
        parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
        parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
        parameters.setDean(CPTApplication.getController().getDeanFullName());
        parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());



        // Copies up to twelve projects into report slots 01-12. The break after slot 12 also stops
        // the item total there, so projects beyond the twelfth are neither shown nor counted.
        List<Project> list = CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm());

        int num = 0;
        int total = 0;
        for (Project prj: list) {
            total += Util.getInt(prj.getInteger(Project.PROJECT_ITEMS));
            switch (num) {
                case 0:
                    parameters.setTitle01(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay01(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem01(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 1:
                    parameters.setTitle02(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay02(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem02(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 2:
                    parameters.setTitle03(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay03(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem03(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 3:
                    parameters.setTitle04(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay04(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem04(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 4:
                    parameters.setTitle05(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay05(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem05(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 5:
                    parameters.setTitle06(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay06(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem06(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 6:
                    parameters.setTitle07(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay07(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem07(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 7:
                    parameters.setTitle08(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay08(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem08(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 8:
                    parameters.setTitle09(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay09(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem09(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 9:
                    parameters.setTitle10(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay10(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem10(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 10:
                    parameters.setTitle11(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay11(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem11(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;
                case 11:
                    parameters.setTitle12(Util.getString(prj.getString(Project.PROJECT_TOPIC)));
                    parameters.setDay12(Util.getDateString(prj.getDate(Project.PROJECT_DATE), "MMM d", ""));
                    parameters.setItem12(Util.getStringFromInt(prj.getInteger(Project.PROJECT_ITEMS), ""));
                    break;

            }//end switch
            if (num == 11) {
                break;
            }
            num++;
        }//end for


        // Exact comparison is reliable here because pjShare is only ever assigned
        // DEFAULT_PERCENT_PROJECT or DEFAULT_PERCENT_LABPROJECT.
        if (pjShare == CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT) {
            parameters.setPercentage("20%");
        } else {
            parameters.setPercentage("30%");
        }

        // The report's total score is the sum of item counts over the copied projects, not a
        // student score.
        parameters.setTotalScore(Util.getStringFromInt(total));

        // Hands the finished rows and parameters to CPTProjectSheet, which prints them directly.
        CPTProjectSheet projectSheet = new CPTProjectSheet(dataset, parameters);
        projectSheet.print();

    }
}
