/*
 * Shows one term's quiz scores as an editable Swing table with a three-level grouped header, two
 * charts beside it and a printable quiz sheet report. The constructor builds the panels and
 * charts, creates the table with a GroupableTableHeader, and calls resetDatasheet. resetDatasheet
 * installs a fresh CPTQuizSheetTableModel, rebuilds the column groups, fills their labels from the
 * term's quizzes and refreshes both chart datasets. The code relies on a fixed column layout: 0-3
 * hold student data, 4-13 hold ten quiz scores, and 14, 15 and 16 hold total, equivalent and
 * percentage. Row selection and table edits redraw the charts. A header click opens a dialog that
 * edits or deletes a quiz, and handleUpdateDatabase saves the quizzes and the student records.
 */
package work.minamirnd.cpt.quizsheet;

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

import work.minamirnd.cpt.chart.ClassQuizChart;
import work.minamirnd.cpt.chart.StudentQuizChart;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.CPTTableHeaderListener;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.constants.CPTQuizConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTQuizSheet;
import work.minamirnd.cpt.report.dataset.CPTQuizSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTQuizSheetParameters;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Datasheet view for quiz scores. It listens for header clicks through CPTTableHeaderListener so
 * each quiz column's topic, date and item count can be edited, and it answers the table callbacks
 * that refresh its two charts.
 */
public class CPTQuizSheetView extends CPTDatasheet implements CPTTableHeaderListener, CPTStudentRecordListener {

    /**
     * Left side of the view; a one-by-two grid that receives the scroll pane holding the table.
     */
    private JPanel cptDataPnl;
    /**
     * Right side of the view; a two-by-one grid that stacks the class chart above the student
     * chart.
     */
    private JPanel cptStatisticsPnl;
    private JScrollPane cptContainerScrlpn;
    /**
     * Its header is created as a GroupableTableHeader by the anonymous subclass in the
     * constructor, so the cast in setQuizSheetTable succeeds.
     */
    private CPTTable cptQuizSheetTbl;
    /**
     * Replaced by a new model on every resetDatasheet, so any column references taken from the old
     * model must be fetched again.
     */
    private CPTQuizSheetTableModel cptQuizSheetTblModel;
    private ChartPanel cptClassChartPanel;
    private ChartPanel cptStudentChartPanel;
    private JFreeChart cptClassChart;
    private JFreeChart cptStudentChart;
    /**
     * Helper objects that build the two JFreeCharts and take the Integer vectors produced by
     * setClassQuizChartDataset and setStudentQuizChartDataset.
     */
    private ClassQuizChart classQuizChart;
    private StudentQuizChart studentQuizChart;

    private GroupableTableHeader cptQuizTblHeader;

    /**
     * Column model captured after setModel, so its TableColumn objects match the current model's
     * columns 0-16.
     */
    private TableColumnModel cptQuizTblColModel;
    //Quiz Column Headers

    private ColumnGroup colGrpQuizStudList;
    private ColumnGroup colGrpBuffer; // Left Buffer
    /**
     * The ten top-level quiz groups, in column order; position n is matched to the quiz at
     * position n of the term's quiz list when updateTableHeader sets the labels.
     */
    private Vector<ColumnGroup> colGrpTopic = new Vector<>();
    private ColumnGroup colGrpQ1Topic;
    private ColumnGroup colGrpQ2Topic;
    private ColumnGroup colGrpQ3Topic;
    private ColumnGroup colGrpQ4Topic;
    private ColumnGroup colGrpQ5Topic;
    private ColumnGroup colGrpQ6Topic;
    private ColumnGroup colGrpQ7Topic;
    private ColumnGroup colGrpQ8Topic;
    private ColumnGroup colGrpQ9Topic;
    private ColumnGroup colGrpQ10Topic;
    private ColumnGroup colGrpTotalScore;
    private ColumnGroup colGrpRaw;
    private ColumnGroup colGrpEquiv;
    private ColumnGroup colGrpPercentage;

    /**
     * Columns 14, 15 and 16. Their header values become the total item count, the equivalent, and
     * the quiz share shown under the "TOTAL", "EQUIV" and percentage groups.
     */
    private TableColumn colQuizTotal;
    private TableColumn colQuizEquivalent;
    private TableColumn colQuizPercentage;

    /**
     * The ten middle-level groups, one per quiz. Each wraps a single items column, and its label
     * is set to the quiz date or reset to "Date".
     */
    private Vector<ColumnGroup> colGrpDate = new Vector<ColumnGroup>();
    private ColumnGroup colGrpQ1Date;
    private ColumnGroup colGrpQ2Date;
    private ColumnGroup colGrpQ3Date;
    private ColumnGroup colGrpQ4Date;
    private ColumnGroup colGrpQ5Date;
    private ColumnGroup colGrpQ6Date;
    private ColumnGroup colGrpQ7Date;
    private ColumnGroup colGrpQ8Date;
    private ColumnGroup colGrpQ9Date;
    private ColumnGroup colGrpQ10Date;

    /**
     * Quiz score columns 4-13. The header value of each one is the quiz's item count, and
     * setStudentQuizChartDataset reads it back as the maximum for transmutation, so it must stay
     * in step with the quiz list.
     */
    private Vector<TableColumn> colGrpItems = new Vector<TableColumn>();
    private TableColumn colGrpQ1Items;
    private TableColumn colGrpQ2Items;
    private TableColumn colGrpQ3Items;
    private TableColumn colGrpQ4Items;
    private TableColumn colGrpQ5Items;
    private TableColumn colGrpQ6Items;
    private TableColumn colGrpQ7Items;
    private TableColumn colGrpQ8Items;
    private TableColumn colGrpQ9Items;
    private TableColumn colGrpQ10Items;

    // End Quiz Column Headers
    public CPTQuizSheetView(CPTApplication mainApp) {
        // Must run first so the inherited application field is set before setQuizSheetTable passes
        // it to the table model.
        super(mainApp);
        // Installs a GroupLayout that initPanel replaces right away with a BorderLayout.
        initComponents();

        // Creates the chart objects, which resetDatasheet then needs when it refreshes the chart
        // datasets below.
        initPanel();

        // JTable calls createDefaultTableHeader from its constructor, so overriding it here makes
        // getTableHeader return a GroupableTableHeader bound to this table's own column model.
        cptQuizSheetTbl = new CPTTable(this) {
            @Override
            protected JTableHeader createDefaultTableHeader() {
                return new GroupableTableHeader(columnModel);
            }
        };
        // Exposes the table through the field inherited from CPTDatasheet.
        this.table = cptQuizSheetTbl;

        cptQuizSheetTbl.setRowSelectionAllowed(true);
        // Every selection change redraws both charts. When the selection is cleared,
        // getSelectedRow returns -1, and that value is passed on for Util.isRowInStudents to
        // judge.
        cptQuizSheetTbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                int selectedRow = cptQuizSheetTbl.getSelectedRow();
                setClassQuizChartDataset();
                setStudentQuizChartDataset(selectedRow);
            }
        });

        // Has to exist before resetDatasheet, because setQuizSheetTable sets this scroll pane's
        // viewport and adds it to the data panel.
        this.cptContainerScrlpn = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Builds the model, the header groups and their labels, and the chart data; this call is
        // what puts the table into the view.
        resetDatasheet();
        setColumnWidth();

        setPanelBorder();
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents

    private void initComponents() {//GEN-BEGIN:initComponents
        // Placeholder layout that fills a 400 by 300 area; initPanel swaps it out for a
        // BorderLayout.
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
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Table data sits in the centre and the charts sit to the east. The scroll pane is added later
     * by setQuizSheetTable, not here.
     */
    private void initPanel() {
        this.cptDataPnl = new JPanel();
        this.cptStatisticsPnl = new JPanel();
        this.setLayout(new BorderLayout());
        cptDataPnl.setLayout(new GridLayout(1, 2));
        cptStatisticsPnl.setLayout(new GridLayout(2, 1));
        // Builds both ChartPanels and adds them to the statistics grid in order, class chart on
        // top and student chart below.
        setQuizChartPanels();

        this.setLayout(new BorderLayout());
        this.add(cptDataPnl, BorderLayout.CENTER);
        this.add(cptStatisticsPnl, BorderLayout.EAST);
    }

    /**
     * Rebuilds the model and the whole grouped header tree: a topic group ("Qn") over a date group
     * over one items column for each quiz, plus groups for the student columns and the three total
     * columns. It fetches columns by fixed index, so the model must supply at least 17 columns;
     * DefaultTableColumnModel.getColumn throws ArrayIndexOutOfBoundsException otherwise.
     */
    private void setQuizSheetTable() {
        // **********************************************
        // Set Table Model 
        // **********************************************
        this.cptQuizSheetTblModel = new CPTQuizSheetTableModel(this.application, this);
        // setModel creates new TableColumns from the model, which is why every column reference
        // below is looked up again instead of being kept from a previous reset.
        this.cptQuizSheetTbl.setModel(cptQuizSheetTblModel);

        // --------------------------------------------
        // Modify Table Column Model (Column Headers)
        // --------------------------------------------
        //Group the column headers for Quiz Data
        this.cptQuizTblColModel = cptQuizSheetTbl.getColumnModel();
        // Columns 4-13 are the ten quiz score columns; quiz n (counting from 1) sits at column n +
        // 3.
        this.colGrpQ1Items = cptQuizTblColModel.getColumn(4);
        this.colGrpQ2Items = cptQuizTblColModel.getColumn(5);
        this.colGrpQ3Items = cptQuizTblColModel.getColumn(6);
        this.colGrpQ4Items = cptQuizTblColModel.getColumn(7);
        this.colGrpQ5Items = cptQuizTblColModel.getColumn(8);
        this.colGrpQ6Items = cptQuizTblColModel.getColumn(9);
        this.colGrpQ7Items = cptQuizTblColModel.getColumn(10);
        this.colGrpQ8Items = cptQuizTblColModel.getColumn(11);
        this.colGrpQ9Items = cptQuizTblColModel.getColumn(12);
        this.colGrpQ10Items = cptQuizTblColModel.getColumn(13);

        // 14 holds the raw total, 15 the transmuted equivalent and 16 the quiz share toward the
        // grade.
        this.colQuizTotal = cptQuizTblColModel.getColumn(14);
        this.colQuizEquivalent = cptQuizTblColModel.getColumn(15);
        this.colQuizPercentage = cptQuizTblColModel.getColumn(16);

        // Starting value for the share header; updateTableHeader overwrites it once quiz data is
        // present.
        colQuizPercentage.setHeaderValue(0.0);

        // Populate vector
        colGrpItems.clear();
        colGrpItems.add(colGrpQ1Items);
        colGrpItems.add(colGrpQ2Items);
        colGrpItems.add(colGrpQ3Items);
        colGrpItems.add(colGrpQ4Items);
        colGrpItems.add(colGrpQ5Items);
        colGrpItems.add(colGrpQ6Items);
        colGrpItems.add(colGrpQ7Items);
        colGrpItems.add(colGrpQ8Items);
        colGrpItems.add(colGrpQ9Items);
        colGrpItems.add(colGrpQ10Items);

        // Puts the four student data columns under one blank-labelled group so their header height
        // matches the stacked quiz headers.
        this.colGrpBuffer = new ColumnGroup("  ");
        colGrpBuffer.add(cptQuizTblColModel.getColumn(0));
        colGrpBuffer.add(cptQuizTblColModel.getColumn(1));
        colGrpBuffer.add(cptQuizTblColModel.getColumn(2));
        colGrpBuffer.add(cptQuizTblColModel.getColumn(3));

        //Set the Date for each Quiz
        this.colGrpQ1Date = new ColumnGroup("Date"); // Creates the date header
        colGrpQ1Date.add(colGrpQ1Items); // Links this date header to the first quiz items column (index 4)
        this.colGrpQ2Date = new ColumnGroup("Date");
        colGrpQ2Date.add(colGrpQ2Items);
        this.colGrpQ3Date = new ColumnGroup("Date");
        colGrpQ3Date.add(colGrpQ3Items);
        this.colGrpQ4Date = new ColumnGroup("Date");
        colGrpQ4Date.add(colGrpQ4Items);
        this.colGrpQ5Date = new ColumnGroup("Date");
        colGrpQ5Date.add(colGrpQ5Items);
        this.colGrpQ6Date = new ColumnGroup("Date");
        colGrpQ6Date.add(colGrpQ6Items);
        this.colGrpQ7Date = new ColumnGroup("Date");
        colGrpQ7Date.add(colGrpQ7Items);
        this.colGrpQ8Date = new ColumnGroup("Date");
        colGrpQ8Date.add(colGrpQ8Items);
        this.colGrpQ9Date = new ColumnGroup("Date");
        colGrpQ9Date.add(colGrpQ9Items);
        this.colGrpQ10Date = new ColumnGroup("Date");
        colGrpQ10Date.add(colGrpQ10Items);

        // Set Raw Score
        this.colGrpRaw = new ColumnGroup("TOTAL");
        colGrpRaw.add(colQuizTotal); // Links this raw score column header to the column header indexed at 14 (Quiz Total Score)

        // Set Equivalent
        this.colGrpEquiv = new ColumnGroup("EQUIV");
        colGrpEquiv.add(colQuizEquivalent);

        // Set Percentage Point
        this.colGrpPercentage = new ColumnGroup("30%");
        colGrpPercentage.add(colQuizPercentage);

        // Populate Vector for Column Grpoup Date
        colGrpDate.clear();
        colGrpDate.add(colGrpQ1Date);
        colGrpDate.add(colGrpQ2Date);
        colGrpDate.add(colGrpQ3Date);
        colGrpDate.add(colGrpQ4Date);
        colGrpDate.add(colGrpQ5Date);
        colGrpDate.add(colGrpQ6Date);
        colGrpDate.add(colGrpQ7Date);
        colGrpDate.add(colGrpQ8Date);
        colGrpDate.add(colGrpQ9Date);
        colGrpDate.add(colGrpQ10Date);

        //Set Sutdent List Group Header
        colGrpQuizStudList = new ColumnGroup("STUDENT LIST");
        colGrpQuizStudList.add(colGrpBuffer);

        //Set Column Group Header Topic
        colGrpQ1Topic = new ColumnGroup("Q1");
        colGrpQ1Topic.add(colGrpQ1Date);
        colGrpQ2Topic = new ColumnGroup("Q2");
        colGrpQ2Topic.add(colGrpQ2Date);
        colGrpQ3Topic = new ColumnGroup("Q3");
        colGrpQ3Topic.add(colGrpQ3Date);
        colGrpQ4Topic = new ColumnGroup("Q4");
        colGrpQ4Topic.add(colGrpQ4Date);
        colGrpQ5Topic = new ColumnGroup("Q5");
        colGrpQ5Topic.add(colGrpQ5Date);
        colGrpQ6Topic = new ColumnGroup("Q6");
        colGrpQ6Topic.add(colGrpQ6Date);
        colGrpQ7Topic = new ColumnGroup("Q7");
        colGrpQ7Topic.add(colGrpQ7Date);
        colGrpQ8Topic = new ColumnGroup("Q8");
        colGrpQ8Topic.add(colGrpQ8Date);
        colGrpQ9Topic = new ColumnGroup("Q9");
        colGrpQ9Topic.add(colGrpQ9Date);
        colGrpQ10Topic = new ColumnGroup("Q10");
        colGrpQ10Topic.add(colGrpQ10Date);

        // Set Total Column Group Header Topic
        colGrpTotalScore = new ColumnGroup("    ");
        colGrpTotalScore.add(colGrpRaw);
        colGrpTotalScore.add(colGrpEquiv);
        colGrpTotalScore.add(colGrpPercentage);

        // Cleared before refilling so updateTableHeader's position-based loop sees exactly ten
        // topic groups.
        colGrpTopic.clear();
        colGrpTopic.add(colGrpQ1Topic);
        colGrpTopic.add(colGrpQ2Topic);
        colGrpTopic.add(colGrpQ3Topic);
        colGrpTopic.add(colGrpQ4Topic);
        colGrpTopic.add(colGrpQ5Topic);
        colGrpTopic.add(colGrpQ6Topic);
        colGrpTopic.add(colGrpQ7Topic);
        colGrpTopic.add(colGrpQ8Topic);
        colGrpTopic.add(colGrpQ9Topic);
        colGrpTopic.add(colGrpQ10Topic);

        // The table creates a GroupableTableHeader, which holds the column groups
        cptQuizTblHeader = (GroupableTableHeader) cptQuizSheetTbl.getTableHeader();
        // Top-level groups are added left to right in the same order as their columns: student
        // list, Q1 to Q10, then totals.
        cptQuizTblHeader.addColumnGroup(colGrpQuizStudList);

        cptQuizTblHeader.addColumnGroup(colGrpQ1Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ2Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ3Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ4Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ5Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ6Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ7Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ8Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ9Topic);
        cptQuizTblHeader.addColumnGroup(colGrpQ10Topic);

        cptQuizTblHeader.addColumnGroup(colGrpTotalScore);

        //Allow listener for empty column headers
        cptQuizTblHeader.addCPTTableHeaderListener(this);

        // Widths have to be set again because setModel created new TableColumns with default
        // widths.
        setColumnWidth();

        // Container.add first removes a component from its current parent, so adding the scroll
        // pane again on a later reset moves it instead of duplicating it.
        cptContainerScrlpn.setViewportView(cptQuizSheetTbl);
        //Add JScrollPane to the Panel
        cptDataPnl.add(cptContainerScrlpn);
    }

    /**
     * Preferred widths by column index: 55 for column 0, 150 for columns 1 and 2, 20 for column 3,
     * and 30 for columns 4-15. Column 16 and any later column keep their default width, and every
     * column is left resizable.
     */
    private void setColumnWidth() {
        TableColumn tblColumn = new TableColumn();
        for (int i = 0; i < cptQuizSheetTbl.getColumnModel().getColumnCount(); i++) {
            tblColumn = cptQuizSheetTbl.getColumnModel().getColumn(i);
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
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    tblColumn.setPreferredWidth(30);
                    break;
                case 14:
                case 15:
                    tblColumn.setPreferredWidth(30);
                    break;
                default:
                    break;
            }
            tblColumn.setResizable(true);

        }
    }

    private void setPanelBorder() {
        // Titles the whole view with a fixed "PRELIM" border.
        setBorder(new TitledBorder("PRELIM"));
    }

    // Sets the ChartPanels and JFreeCharts
    private void setQuizChartPanels() {
        classQuizChart = new ClassQuizChart();
        studentQuizChart = new StudentQuizChart();
        cptClassChart = classQuizChart.createChart();
        cptStudentChart = studentQuizChart.createChart();
        cptClassChartPanel = new ChartPanel(cptClassChart);
        cptStudentChartPanel = new ChartPanel(cptStudentChart);
        cptClassChartPanel.setRangeZoomable(false);
        cptClassChartPanel.setPreferredSize(new java.awt.Dimension(180, 150));
        cptStudentChartPanel.setRangeZoomable(false);
        cptStudentChartPanel.setPreferredSize(new java.awt.Dimension(180, 150));
        cptStatisticsPnl.add(cptClassChartPanel);
        cptStatisticsPnl.add(cptStudentChartPanel);
    }

    // **********************************************
    // Abstract Method Implementations
    // **********************************************
    @Override
    public void resetDatasheet() {
        setQuizSheetTable();
        updateTableHeader();
        // Repaints the header so new group labels and header values appear immediately.
        cptQuizTblHeader.repaint();
        setClassQuizChartDataset();
        // Starts the student chart at the constant default row instead of a user selection,
        // because setModel discards the selection.
        setStudentQuizChartDataset(CPTQuizConstant.DEFAULT_SELSTUDENT_ROW_INDEX);
    }

// Updates Table Header Column Labels (QUIZ INFO: TOPIC, DATE, ITEMS, MAX SCORE)
    @Override
    public void updateTableHeader() {
        // Fills the header labels from the quizzes of the current term. If both the female and
        // the male record lists are empty, the model's default identifiers are used instead of
        // quiz data.
        int totalItems = 0;
        // The first value assigned here is overwritten further down before it is used; only the
        // value set in the registered-student check reaches the header.
        int totalEquivalent = 0;

        if (this.cptQuizSheetTblModel.getFemaleStudentRecords().isEmpty() && this.cptQuizSheetTblModel.getMaleStudentRecords().isEmpty()) {
            // With no student rows, the model restores its own default header identifiers and the
            // quiz groups keep their current labels.
            this.cptQuizSheetTblModel.setQuizHdrColumnIdentifiers();
        } else {
            // Quizzes for the current term in header order; index n feeds topic group n, date
            // group n and items column n.
            List<Quiz> quizzesVec = CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm());
            // Get the Quiz Topic
            for (int index = 0; index < colGrpTopic.size(); index++) {
                // The topic, date and items loops walk every header slot (10), matching each slot
                // by position to a quiz in quizzesVec. Slots past the end of the quiz list keep
                // the defaults "Qn", "Date" and 0.
                if (index < quizzesVec.size()) {
                    // Shows the stored topic. The next check replaces it when the topic is blank,
                    // e.g. an empty topic in the third slot becomes "QZ3".
                    colGrpTopic.elementAt(index).setText(quizzesVec.get(index).getString(Quiz.QUIZ_TOPIC));
                }
                if (index < quizzesVec.size() && Util.getString(quizzesVec.get(index).getString(Quiz.QUIZ_TOPIC)).equals("")) {
                    colGrpTopic.elementAt(index).setText("QZ" + new Integer(index + 1).toString());
                }
            }

            // Get the Quiz Date
            for (int index = 0; index < colGrpDate.size(); index++) {
                // Each slot is reset to "Date" first, so a slot whose quiz has no date, or a slot
                // with no quiz, never keeps an older date.
                colGrpDate.elementAt(index).setText("Date");
                if (index < quizzesVec.size() && quizzesVec.get(index).getDate(Quiz.QUIZ_DATE) != null) {
                    // A dated quiz shows a short "MMM/dd" label so it fits the 30-pixel quiz
                    // column.
                    colGrpDate.elementAt(index).setText(Util.getDateString(quizzesVec.get(index).getDate(Quiz.QUIZ_DATE), "MMM/dd"));
                }
            }

            // Get the Quiz Items
            for (int index = 0; index < colGrpItems.size(); index++) {
                // Each slot is reset to 0 so slots without a quiz carry no old item count into the
                // chart's transmutation.
                colGrpItems.elementAt(index).setHeaderValue(0);
                if (index < quizzesVec.size()) {
                    // Stores the count as text and adds it to the running total; for example,
                    // quizzes of 10, 15 and 20 items give a total of 45.
                    colGrpItems.elementAt(index).setHeaderValue(Integer.toString(Util.getInt(quizzesVec.get(index).getInteger(Quiz.QUIZ_ITEMS))));
                    totalItems = totalItems + Util.getInt(quizzesVec.get(index).getInteger(Quiz.QUIZ_ITEMS));
                }
            }

            // Get the Total Items     
            this.cptQuizSheetTblModel.setTotalQuizItems(totalItems);
            colQuizTotal.setHeaderValue(totalItems);

            // Equivalent at headers is fixed at 95 when any student is registered
            totalEquivalent = CalcTransmutation.calcTransmutedValue(totalItems, totalItems);

            // Get Number of Laboratory Hours
            int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));

            // Set Total Column Head = 0
            totalEquivalent = 0;
            Double qzShare = 0.0;
            String qzSharePercentage = "30%";
            // The equivalent and share headers only get non-zero values when a student is
            // registered for the term; otherwise they show 0 and 0.0 and the label stays "30%".
            if (application.isAnyStudentRegistered(CPTApplication.getController().getTerm())) {
                totalEquivalent = CPTQuizConstant.COL_HIGHEST_TRANS_EQUIVALENT;
                colQuizEquivalent.setHeaderValue(CPTQuizConstant.COL_HIGHEST_TRANS_EQUIVALENT);
                // 28.5 is 30% of 95 and 19.0 is 20% of 95, which matches the fixed equivalent
                // described above.
                qzShare = 28.5;
                if (labHrs > 0) {
                    qzShare = 19.0;
                    qzSharePercentage = "20%";
                }

            }

            // Writes the final equivalent: the constant when a student is registered, otherwise 0.
            colQuizEquivalent.setHeaderValue(totalEquivalent);
            // Quiz share of the fixed equivalent (30%, or 20% with laboratory hours)
            colQuizPercentage.setHeaderValue(qzShare);
            colGrpPercentage.setText(qzSharePercentage);
        }
    }

    /**
     * Sends the class chart ten values taken from the model's last row, which is read as the class
     * average row. Quiz n comes from column n + 3. If the table does not exist yet, an empty
     * vector is sent.
     */
    private void setClassQuizChartDataset() {
        Vector<Integer> classQuizzes = new Vector<Integer>();

        if (cptQuizSheetTbl != null) {
            // Get the average quiz score (for dataset values)
            int rowIndexAvgScore = cptQuizSheetTbl.getModel().getRowCount() - 1;
            /*************************
             NOTE
             ====
             classQuizzes vector index corresponds
             to column value for quiz scores 
             **************************/
            for (int index = 0; index < 10; index++) {
                // Util.getInt turns each cell into an int before boxing it, so the chart always
                // gets Integers whatever type the model stores.
                classQuizzes.add((Integer.valueOf(Util.getInt(cptQuizSheetTbl.getModel().getValueAt(rowIndexAvgScore, index + 4)))));
            }

        }
        // Save data to be used as ChartData
        classQuizChart.setDataset(classQuizzes);
    }

    /**
     * Sends the student chart ten values for the given row. Each value is the transmuted score for
     * that quiz, using the item count in the column header as the maximum.
     */
    private void setStudentQuizChartDataset(int selRowNumber) {
        Vector<Integer> studentQuizzes = new Vector<Integer>();

        /*************************
         NOTE
         ====
         studentQuizzes vector index corresponds
         to column value for quiz scores 
         **************************/
        if (Util.isRowInStudents(selRowNumber)) {
            for (int index = 0; index < 10; index++) {
                if (cptQuizSheetTbl != null) {
                    // For example, with "20" in the first items header and 15 in column 4, this
                    // adds calcTransmutedValue(20, 15). Slots with no quiz pass an item count of
                    // 0.
                    studentQuizzes.add(Integer.valueOf(CalcTransmutation.calcTransmutedValue(Util.getInt(colGrpItems.elementAt(index).getHeaderValue()), Util.getInt(cptQuizSheetTbl.getModel().getValueAt(selRowNumber, index + 4)))));
                }

            }
        } else {
            for (int index = 0; index < 10; index++) {
                studentQuizzes.add(CPTApplicationConstant.DEFAULT_MIN_CHARTVALUE);
            }
        }

        // Save data to be used as ChartData
        studentQuizChart.setDataset(studentQuizzes);
    }

    /**
     * Writes the term's quizzes, then every named student record together with its quiz scores.
     */
    @Override
    public void handleUpdateDatabase() {
        // The quizzes are saved before the student loop, which reads their ids to link each score
        // to its quiz.
        List<Quiz> qzList = CPTApplication.getModel().getQuizzes(CPTApplication.getController().getTerm());
        for (Quiz qz : qzList) {
            qz.saveIt();
        }

        // Male records come first, then female records; order only affects the save order.
        CPTVector mergedVec = new CPTVector();
        mergedVec.addAll(getMaleStudentRecords(CPTApplication.getController().getTerm()));
        mergedVec.addAll(getFemaleStudentRecords(CPTApplication.getController().getTerm()));

        for (StudentTermRecord record : mergedVec) {
            int index = 0;

            // Records with a blank first name are skipped, so they are never saved.
            if (!(Util.getString(record.getString(StudentTermRecord.FIRST_NAME)).isEmpty())) {
                // The record is saved before its scores are attached and saved again after the
                // loop, so the added score rows are written with the record.
                record.saveIt();

                for (ClassStudentQuiz qz : record.quizzes) {
                    // Scores are paired with quizzes by position: the score at index n gets the id
                    // of quiz n. Scores beyond the last quiz are left out.
                    if (index < qzList.size()) {
                        qz.setInteger(ClassStudentQuiz.QUIZ_ID, qzList.get(index).getId());
                        record.add(qz);
                    }
                    index++;
                }

                record.saveIt();

            }
        }
    }

    // **********************************************
    // Interface Implementations
    // **********************************************
    // --- CPTTableListener Implementations ---
    @Override
    public void handleTableChanged(Object value, int row, int col) {
        // The edited row's chart is redrawn, and so is the class chart, because the last row it
        // reads can change with any edit.
        setStudentQuizChartDataset(row);

        setClassQuizChartDataset();
    }

    // Adjusts  col number to index Quizzes vector
    private int adjustColToQuizIndex(int col) {
        int retVal = -1;
        if (col > 3) {
            retVal = col - 4;
        }
        return retVal;
    }

    // --- CPTTableListener Implementations ---
    @Override
    public CPTTable getCPTTable() {
        return cptQuizSheetTbl;
    }

    // --- CPTTableHeaderListener Implementations ---
    @Override
    public void optionForHeaderValue(int index) {
        // Opens an edit dialog for the quiz under the clicked header column. The dialog preloads
        // the quiz's topic, date and item count, and a checkbox clears the quiz instead. Nothing
        // changes unless OK is pressed.
        JDateChooser dateChooser = new JDateChooser();
        dateChooser.setDateFormatString("yyyy/MMM/dd");
        // Today's date is the default, and it is kept for quizzes with no stored date.
        dateChooser.setDate(new Date()); // Sets date chooser to current date

        final JTextField topicField = new JTextField(20);
        final JTextField itemsField = new JTextField(5);
        final JCheckBox deleteCheckbox = new JCheckBox("DELETE THIS QUIZ");

        // Adjust index to match Quizzes vector
        index = index - 4;

        List<Quiz> quizzesVec = CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm());
        // Only columns backed by an existing quiz open the dialog. For example, clicking column 6
        // when two quizzes exist gives index 2, which is past the last index 1, so nothing
        // happens; student and total columns give negative indexes.
        if (index < 0 || index > quizzesVec.size() - 1) {
            // Disable Modification of non-quiz headers
        } else {
            Quiz q = quizzesVec.get(index);
            if (Util.getString(q.getString(Quiz.QUIZ_TOPIC)).isEmpty()) {
                // A blank topic is shown as "QZn", matching the header label, so pressing OK
                // without editing stores that label as the topic.
                topicField.setText("QZ" + new Integer(index + 1).toString());
            } else {
                topicField.setText(q.getString(Quiz.QUIZ_TOPIC));
            }

            if (q.getDate(Quiz.QUIZ_DATE) != null) {
                dateChooser.setDate(q.getDate(Quiz.QUIZ_DATE));
            } else {
                dateChooser.setDate(new Date()); // Sets current date
            }

            // Util.getInt turns a missing item count into the text shown in the field.
            itemsField.setText(Integer.toString(Util.getInt(q.getInteger(Quiz.QUIZ_ITEMS))));

            // Construct Panel for option dialog
            JPanel infoPanel = new JPanel();
            infoPanel.add(new JLabel("Topic:"));
            infoPanel.add(topicField);
            infoPanel.add(new JLabel("Date:"));
            dateChooser.setPreferredSize(new Dimension(180, 25));
            infoPanel.add(dateChooser);
            infoPanel.add(Box.createHorizontalStrut(15)); // a spacer
            infoPanel.add(new JLabel("Total Items:"));
            infoPanel.add(itemsField);

            // Create and attach a listener
            deleteCheckbox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        topicField.setEnabled(false);
                        dateChooser.setEnabled(false);
                        itemsField.setEnabled(false);
                    } else {
                        topicField.setEnabled(true);
                        dateChooser.setEnabled(true);
                        itemsField.setEnabled(true);
                    }
                }
            });

            // (Using) DELETE checkbox
            JPanel deletePanel = new JPanel(new BorderLayout());
            deletePanel.add(deleteCheckbox, BorderLayout.WEST);

            JPanel dialogPanel = new JPanel(new BorderLayout());
            dialogPanel.add(infoPanel, BorderLayout.NORTH);
            dialogPanel.add(deletePanel, BorderLayout.SOUTH);

            // The title joins the number with no space, e.g. "Input Quiz3 information:" for quiz
            // position 2.
            int result = JOptionPane.showConfirmDialog(null, dialogPanel,
                    "Input Quiz" + new Integer(index + 1).toString() + " information:", JOptionPane.OK_CANCEL_OPTION);

            // Set IsEdited only when OK is executed
            if (result == JOptionPane.OK_OPTION) {
                // Marks the datasheet edited on any OK, including a delete or an OK with unchanged
                // values.
                super.setIsEdited(true);  // (stored at Parent Class CPTDatasheet)

                if (!deleteCheckbox.isSelected()) {
                    // The item count is passed as the raw field text; setCurrentQuizInfo in the
                    // model receives it unparsed.
                    setQuizInformation(index, topicField.getText(), Util.convertToLocalDate(dateChooser.getDate()), itemsField.getText());
                } else { // Delete is executed
                    // Deleting stores an empty topic, a null date and an empty item count for that
                    // position.
                    setQuizInformation(index, "", null, "");
                }
            }

        }

    }

    /**
     * Stores the quiz details in the model, then zeroes every student's score for that quiz,
     * rebuilds the header labels and redraws the charts and table. Any change through the dialog
     * therefore resets that quiz's scores to 0.
     */
    public void setQuizInformation(int index, String topic, LocalDate date, String noOfItems) {
        // saves the information to model
        CPTApplication.getModel().setCurrentQuizInfo(index, topic, date, noOfItems);

        // Scores are cleared before the header and charts refresh, so the charts already show the
        // zeroed values.
        clearQuizRecord(index);

        // Invokes updateTableHeader to re-read information from current branch
        updateTableHeader();

        // Repaints the header so the new topic, date and item labels appear at once.
        cptQuizTblHeader.repaint();

        // Update table and charts for quiz base point
        setClassQuizChartDataset();
        // The student chart goes back to the default row, because the quiz it plotted has changed.
        setStudentQuizChartDataset(CPTQuizConstant.DEFAULT_SELSTUDENT_ROW_INDEX);

        cptQuizSheetTbl.repaint();
    }

    /**
     * Sets the score at the given quiz position to 0 for every male and then every female record
     * of the current term. Each record's quiz list must have an entry at that index, or get throws
     * IndexOutOfBoundsException.
     */
    public void clearQuizRecord(int index) {
        CPTVector students = application.getMaleStudentRecords(CPTApplication.getController().getTerm());

        // Set all the quiz scores to default value 0 for the particular quiz column
        for (StudentTermRecord record : students) {
            ClassStudentQuiz quiz = record.quizzes.get(index);
            quiz.setInteger(ClassStudentQuiz.SCORE, 0);
        }

        students = application.getFemaleStudentRecords(CPTApplication.getController().getTerm());

        for (StudentTermRecord record : students) {
            ClassStudentQuiz quiz = record.quizzes.get(index);
            quiz.setInteger(ClassStudentQuiz.SCORE, 0);
        }
    }
    // --- End CPTTableHeaderListener Implementations ---
    // --- CPTStudentRecordListener Implementations ---

    @Override
    public void studentRecordChanged(StudentTermRecord student) {
        // The only effect is a console line; neither the table nor the charts change.
        System.out.println("***** CPTQuizSheetView.studentRecordChanged CALLED *****");
    }
    // --- End CPTStudentRecordListener Implementations ---

    @Override
    public void printReport() {
        // Builds one report row per student, split into male and female sections. It pads the rows
        // to a fixed length before the signature lines, fills the header parameters with course
        // details and up to twelve quizzes, and prints the sheet.
        ArrayList<CPTQuizSheetDataSet> dataset = new ArrayList<CPTQuizSheetDataSet>();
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
        String title = CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
        // Used for the start year and, plus one, for the end year in the parameters further down.
        String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);

        String year1 = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
        String year2 = CPTApplication.getModel().selectedAcademicYear.endYear.toString();
        String semester = CPTApplication.getModel().selectedAcademicYear.semester;

        // The same blank instance is added after each section, so the report gets two blank rows
        // from one object.
        CPTQuizSheetDataSet blankRow = new CPTQuizSheetDataSet();
        CPTQuizSheetDataSet maleTitle = new CPTQuizSheetDataSet();

        // Section title rows carry only an indented name, with every other field left unset.
        maleTitle.setStudentName("     Male");
        CPTQuizSheetDataSet femaleTitle = new CPTQuizSheetDataSet();
        femaleTitle.setStudentName("     Female");
        
        // Quiz share of the grade is lower for courses with laboratory hours
        int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));        
        // A course with any laboratory hours uses the lab quiz share; the same object decides the
        // "30%"/"20%" label at the end.
        double qzShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ;
           if (labHrs > 0) {
                qzShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ;
            }
        
        
        // Pass 0 adds the male section and pass 1 the female section. Each pass adds a title row,
        // the student rows and a blank row, and cnt counts all of them.
        for (temp = 0; temp <= 1; temp++) {
            // Numbering restarts for each section, while noOfEnrolled keeps counting across both
            // sections.
            no = 0;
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
                CPTQuizSheetDataSet data = new CPTQuizSheetDataSet();
                data.setNo(Integer.toString(no));
                data.setStudentName(Util.getString(record.getString(StudentTermRecord.LAST_NAME)) + ", " + Util.getString(record.getString(StudentTermRecord.FIRST_NAME)) + " " + Util.getString(record.getString(StudentTermRecord.MIDDLE_NAME)));
                // Twelve score slots are filled from quiz positions 0-11; each missing score is
                // passed to Util.getStringFromInt with "" as the second argument.
                data.setScore01(Util.getStringFromInt(record.getQuizScore(0), ""));
                data.setScore02(Util.getStringFromInt(record.getQuizScore(1), ""));
                data.setScore03(Util.getStringFromInt(record.getQuizScore(2), ""));
                data.setScore04(Util.getStringFromInt(record.getQuizScore(3), ""));
                data.setScore05(Util.getStringFromInt(record.getQuizScore(4), ""));

                data.setScore06(Util.getStringFromInt(record.getQuizScore(5), ""));
                data.setScore07(Util.getStringFromInt(record.getQuizScore(6), ""));
                data.setScore08(Util.getStringFromInt(record.getQuizScore(7), ""));
                data.setScore09(Util.getStringFromInt(record.getQuizScore(8), ""));
                data.setScore10(Util.getStringFromInt(record.getQuizScore(9), ""));
                data.setScore11(Util.getStringFromInt(record.getQuizScore(10), ""));
                data.setScore12(Util.getStringFromInt(record.getQuizScore(11), ""));

                data.setTotal(Util.getStringFromInt(record.getTotalQuizScore()));
                // The equivalent transmutes the total score against the model's current base
                // point; the next line multiplies that same value by the quiz share.
                data.setEquiv(Util.getStringFromInt(CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentQuizBasePoint(), Util.getInt(record.getTotalQuizScore()))));
                data.setEquivForGrade(Util.getStringFromDouble(qzShare * CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentQuizBasePoint(), Util.getInt(record.getTotalQuizScore()))));

                dataset.add(data);

            }
            // The blank row closes each section, and cnt counts it.
            dataset.add(blankRow);
            cnt++;
        }

        // cnt counts the rows added so far, so filler rows pad the sheet so the signature lines
        // fall at indexes 41-43. If the rows already reach past 41, only the signature rows are
        // added.
        for (int i = Math.min(cnt, 41); i <= 43; i++) {
            CPTQuizSheetDataSet data = new CPTQuizSheetDataSet();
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

        CPTQuizSheetParameters parameters = new CPTQuizSheetParameters();
        // Builds the course line from the department name, a " , " separator and
        // "yearLevel-section".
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
        // The end year is the start year plus one; new Integer throws NumberFormatException if the
        // start year is not numeric.
        if (year != null) {
            parameters.setAyEnd(new Integer(new Integer(year).intValue() + 1).toString());
        }
        parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
        parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
        parameters.setDean(CPTApplication.getController().getDeanFullName());
        parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
        // Quizzes fill the numbered title, day and item parameters in order; a missing date or
        // item count becomes "".
        List<Quiz> list = CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm());
        int num = 0;
        int total = 0;
        for (Quiz quiz : list) {
            // The total is added before the slot switch, so it counts every quiz that gets a slot.
            total += Util.getInt(quiz.getInteger(Quiz.QUIZ_ITEMS));
            switch (num) {
                case 0:
                    parameters.setTitle01(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay01(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem01(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 1:
                    parameters.setTitle02(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay02(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem02(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 2:
                    parameters.setTitle03(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay03(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem03(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 3:
                    parameters.setTitle04(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay04(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem04(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 4:
                    parameters.setTitle05(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay05(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem05(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 5:
                    parameters.setTitle06(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay06(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem06(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 6:
                    parameters.setTitle07(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay07(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem07(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 7:
                    parameters.setTitle08(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay08(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem08(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 8:
                    parameters.setTitle09(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay09(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem09(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 9:
                    parameters.setTitle10(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay10(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem10(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 10:
                    parameters.setTitle11(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay11(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem11(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
                case 11:
                    parameters.setTitle12(Util.getString(quiz.getString(Quiz.QUIZ_TOPIC)));
                    parameters.setDay12(Util.getDateString(quiz.getDate(Quiz.QUIZ_DATE), "MMM d", ""));
                    parameters.setItem12(Util.getStringFromInt(quiz.getInteger(Quiz.QUIZ_ITEMS), ""));
                    break;
            }
            // Stops after the twelfth quiz (num 11), so at most twelve quizzes fill slots or count
            // toward the total.
            if (num == 11) {
                break;
            }
            num++;
        }
        // The exact comparison holds because qzShare is only ever assigned DEFAULT_PERCENT_QUIZ or
        // DEFAULT_PERCENT_LABQUIZ.
        if(qzShare == CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ)
            parameters.setPercentage("30%");
        else
            parameters.setPercentage("20%");
        // The sum of item counts over the quizzes placed in slots; for example, three quizzes of
        // 10, 15 and 20 items give "45".
        parameters.setTotalScore(Util.getStringFromInt(total));
        // The report receives the rows and parameters built above, and print sends it out.
        CPTQuizSheet quizSheet = new CPTQuizSheet(dataset, parameters);
        quizSheet.print();
    }

}
