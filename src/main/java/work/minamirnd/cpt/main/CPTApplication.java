/*
 * Runs the main window of a class-grading desktop tool. main prepares and migrates the database,
 * shows a splash and asks for a faculty ID until a valid one is given. It then builds the frame on
 * the event thread and starts a background sync thread. The frame holds a header, a tabbed pane of
 * one dashboard and seven grade sheets, and grouped control buttons that are enabled according to
 * the selected tab. Student term records are kept per term in separate male and female lists on a
 * shared static model, and sheet rows are mapped onto them as males, one separator row, then
 * females. Button clicks are dispatched by their label text inside one database transaction, which
 * is committed on success or rolled back on any exception.
 */
package work.minamirnd.cpt.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.flywaydb.core.Flyway;
import org.javalite.activejdbc.DB;
import org.jdesktop.layout.GroupLayout;

import work.minamirnd.cpt.api.sync.SyncQueue;
import work.minamirnd.cpt.api.sync.SyncThread;
import work.minamirnd.cpt.classstandingsheet.CPTClassStandingSheetView;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTSplashWindow;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.dashboard.CPTDashboard;
import work.minamirnd.cpt.db.CPTMigration;
import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.ClientKey;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.examsheet.CPTExamSheetView;
import work.minamirnd.cpt.gradingsheet.CPTGradingSheetMidtermView;
import work.minamirnd.cpt.gradingsheet.CPTGradingSheetView;
import work.minamirnd.cpt.gradingsummarysheet.CPTGradingSummarySheetView;
import work.minamirnd.cpt.projectsheet.CPTProjectSheetView;
import work.minamirnd.cpt.quizsheet.CPTQuizSheetView;
import work.minamirnd.cpt.utility.Util;

/**
 * The frame, its controller and its model are held in static fields so other classes can reach
 * them through the static getters. The frame registers itself as the action listener of its
 * control buttons.
 */
public class CPTApplication extends javax.swing.JFrame implements WindowListener, ActionListener {

    /**
     * Created on the first call to log, so logging works from the static main before any frame
     * exists.
     */
    private static Logger logger = null;
    private static Logger errorLogger = null;
    
    /**
     * Assigned only inside the event-thread task in main, after the constructor returns.
     * getApplication therefore returns null while the sheets are being built, which is why each
     * sheet is handed this directly.
     */
    private static CPTApplication application;
    
    private static CPTApplicationController controller;
    private static CPTApplicationModel model;
    
    /**
     * Connection opened by the constructor; main opens and closes a separate one just for the
     * login check.
     */
    private static DB db;
    
    /**
     * Saved by updateDatabase whenever it is not null.
     */
    public static ClientKey clientkey;
    public static SyncThread syncThread;
    
    private javax.swing.JPanel cptContentPnl;
    private javax.swing.JSplitPane cptDataPnlGenInfoSplitPne;
    /**
     * Tab indices are fixed by the order of addTab calls: 0 Dashboard, 1 Class Standing, 2
     * Quizzes, 3 Projects/Laboratories, 4 Exams, 5 Grading Summary, 6 Midterm, 7 Final.
     * actionPerformed and showAttendanceTab address tabs by these indices, so reordering the tabs
     * changes which sheets they touch.
     */
    public javax.swing.JTabbedPane cptDataTabPaneTpn;
    
    private CPTDashboard cptDashboard;
    private CPTClassStandingSheetView cptClassStandingSheetView;
    private CPTProjectSheetView cptProjectSheetView;
    private CPTQuizSheetView cptQuizSheetView;
    private CPTExamSheetView cptExamSheetView;
    private CPTGradingSummarySheetView cptGradingSummarySheetView;
    private CPTGradingSheetMidtermView cptGradingSheetMidtermView;
    private CPTGradingSheetView cptGradingSheetView;
    
    /**
     * The show methods toggle every component inside one of these panels. A button placed in a
     * panel therefore follows that panel's toggle, while buttons in no panel are reached only by
     * disableRecordButton and enableRecordButton.
     */
    private JPanel cptSchedule;
    private JPanel cptTermControl;
    private JPanel cptStudent;
    private JPanel cptTermGradeReport;
    
    private javax.swing.JButton cptRecordSchedulebtn;
    
    private javax.swing.JButton cptRecordbtn;
    private javax.swing.JButton cptPrelimbtn;
    private javax.swing.JButton cptMidtermbtn;
    private javax.swing.JButton cptPrefinalbtn;
    private javax.swing.JButton cptFinalsbtn;
    private javax.swing.JButton cptEditClassBtn;
    private javax.swing.JButton cptAddStudentBtn;
    private javax.swing.JButton cptDelStudentBtn;
        
    private javax.swing.JButton cptMidtermGradingReportBtn;
    private javax.swing.JButton cptFinalGradingReportBtn;

    private javax.swing.JButton cptPrintBtn;

    private Container cptAppCntPn;
    public CPTHeaderPanelView cptHeaderView;
    private CPTFooterPanelView cptFooterPanelView;
    
    /**
     * Builds the frame in a fixed order: session, model and controller first, then layout, header,
     * sheets and buttons, and the logged-in faculty last.
     */
    public CPTApplication(Faculty login) {
        CPTApplication.db = CPTSession.open();
        // The model and controller are replaced on every construction, so any model that getModel
        // created earlier is discarded here.
        CPTApplication.model = new CPTApplicationModel();
        CPTApplication.controller = new CPTApplicationController(this, model);
        // initComponents installs a GroupLayout and packs. The content pane layout is swapped for
        // a BorderLayout a few lines below, so only its close operation and initial pack still
        // apply.
        initComponents();
        this.setTitle("Class Performance Tracker..." + "now tracking");
        this.setName("Class Performance Tracker..." + "now tracking");
        this.setMinimumSize(new Dimension(1250, 750));
        this.setLocation(0, 0);

        this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
                
        this.cptAppCntPn = this.getContentPane();
        this.cptAppCntPn.setLayout(new BorderLayout());

        this.cptContentPnl = new javax.swing.JPanel();        
        this.cptContentPnl.setLayout(new BorderLayout());
        
        cptHeaderView = new CPTHeaderPanelView(this);
        
        this.cptAppCntPn.add(cptHeaderView, BorderLayout.NORTH);
        this.cptAppCntPn.add(cptContentPnl, BorderLayout.CENTER);

        // Sheets must exist before the buttons. The buttons' panel goes SOUTH of the tab pane, and
        // the tab listener reads the button panels, which are created only in
        // initializeControlButtons.
        this.initializeSheets();
        this.initializeControlButtons();
        
        cptHeaderView.revalidate();
        cptHeaderView.repaint();
        this.revalidate();
        this.repaint();

        infoLog("CPTApplication STARTED");
        
        // Runs last, once the header, sheets and buttons all exist.
        cptHeaderView.setLoggedinFaculty(login); 
    }
    
    public static CPTApplication getApplication() {
        return application;
    }
    
    public static void handleException(Throwable thrown) {
        handleException(thrown, null);
    }
        
    /**
     * Rolls back the current session transaction before logging at FATAL. The log text falls back
     * to the exception's own message when message is null.
     */
    public static void handleException(Throwable thrown, String message) {
        CPTSession.rollback();
        log(Level.FATAL, message == null ? thrown.getMessage() : message, thrown);
    }
    
    /**
     * Writes each entry both to log4j and to standard output. The stack trace is printed only when
     * a throwable is given.
     */
    public static void log(Level level, String msg, Throwable thrown) {
        if (logger == null) {
            logger = LogManager.getLogger(CPTApplication.class);
        }
        logger.log(level, msg, thrown);
        System.out.println(msg);
        if (thrown != null) {
            System.out.println(ExceptionUtils.getStackTrace(thrown));
        }
    }
    
    public static void infoLog(String msg) {
        log(Level.INFO, msg, null);
    }

    public static void debugLog(String msg) {
        log(Level.DEBUG, msg, null);
    }

    public static void warningLog(String msg) {
        log(Level.WARN, msg, null);
    }

    /**
     * Logs at FATAL, the same level handleException uses, not at ERROR.
     */
    public static void errorLog(String errMsg) {
        log(Level.FATAL, errMsg, null);
    }
    
    /**
     * Builds the eight tab views, each given this frame, and adds them in the index order the rest
     * of the class relies on.
     */
    private void initializeSheets() {
        this.cptDashboard = new CPTDashboard(this);
        this.cptClassStandingSheetView = new CPTClassStandingSheetView(this);
        this.cptQuizSheetView = new CPTQuizSheetView(this);
        this.cptProjectSheetView = new CPTProjectSheetView(this);
        this.cptExamSheetView = new CPTExamSheetView(this);
        this.cptGradingSummarySheetView = new CPTGradingSummarySheetView(this);
        this.cptGradingSheetMidtermView = new CPTGradingSheetMidtermView(this);
        this.cptGradingSheetView = new CPTGradingSheetView(this);
        
        cptDataTabPaneTpn = new javax.swing.JTabbedPane();
        cptDataTabPaneTpn.setPreferredSize(new Dimension(400, 200));
        cptDataTabPaneTpn.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        
        cptDataTabPaneTpn.addTab("Dashboard", this.cptDashboard);
        cptDataTabPaneTpn.addTab("Class Standing", this.cptClassStandingSheetView);
        cptDataTabPaneTpn.addTab("Quizzes", cptQuizSheetView);
        cptDataTabPaneTpn.addTab("Projects/Laboratories", cptProjectSheetView);
        cptDataTabPaneTpn.addTab("Exams", cptExamSheetView);
        cptDataTabPaneTpn.addTab("Grading Summary", cptGradingSummarySheetView);
        cptDataTabPaneTpn.addTab("Midterm Grading Sheet", cptGradingSheetMidtermView);
        cptDataTabPaneTpn.addTab("Final Grading Sheet", cptGradingSheetView);
        
        cptContentPnl.add(cptDataTabPaneTpn, BorderLayout.CENTER);
        
        // Added only after every tab is in place. Adding the first tab selects it, and this must
        // not call showControlButtons before the button panels exist.
        cptDataTabPaneTpn.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                showControlButtons();
            }
        });
    }
    

    /**
     * Builds four titled button groups (schedule, term, student, report) in one flow panel under
     * the tabs. All buttons share this frame as action listener, and all start disabled.
     */
    private void initializeControlButtons() {
        JPanel cptControlButtonPnl = new JPanel();
        cptControlButtonPnl.setPreferredSize(new Dimension(600, 60));
        cptControlButtonPnl.setLayout(new FlowLayout());
        
        cptSchedule = new JPanel();
        cptSchedule.setLayout(new FlowLayout());
        cptSchedule.setBorder(CPTApplicationConstant.BORDER_SCHEDULE);
        
        cptTermControl = new JPanel();
        cptTermControl.setLayout(new FlowLayout());
        cptTermControl.setBorder(CPTApplicationConstant.BORDER_TERM);
        
        cptStudent = new JPanel();
        cptStudent.setLayout(new FlowLayout());
        cptStudent.setBorder(CPTApplicationConstant.BORDER_STUDENT);
        
        cptTermGradeReport = new JPanel();
        cptTermGradeReport.setLayout(new FlowLayout());
        cptTermGradeReport.setBorder(CPTApplicationConstant.BORDER_REPORT);
        
        cptPrelimbtn = new javax.swing.JButton("PRELIM");
        cptPrelimbtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptMidtermbtn = new javax.swing.JButton("MIDTERM");
        cptMidtermbtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptPrefinalbtn = new javax.swing.JButton("PREFINAL");
        cptPrefinalbtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptFinalsbtn = new javax.swing.JButton("FINAL");
        cptFinalsbtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);

        cptRecordbtn = new javax.swing.JButton("SAVE RECORD/S");
        cptRecordbtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptRecordSchedulebtn = new javax.swing.JButton("SAVE SCHEDULE");
        cptRecordSchedulebtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptEditClassBtn = new javax.swing.JButton("EDIT");
        cptEditClassBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        
        cptPrintBtn = new javax.swing.JButton("CURRENT SHEET");
        cptPrintBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);

        cptAddStudentBtn = new javax.swing.JButton("ADD STUDENT");
        cptAddStudentBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptDelStudentBtn = new javax.swing.JButton("DELETE STUDENT");
        cptDelStudentBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        
        // These two buttons, like the EDIT button, get a listener but are placed in no panel, so
        // they never appear in the window.
        cptMidtermGradingReportBtn = new javax.swing.JButton("MIDTERM GRADING");
        cptMidtermGradingReportBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        cptFinalGradingReportBtn = new javax.swing.JButton("GRADE SHEET");
        cptFinalGradingReportBtn.setFont(CPTApplicationConstant.BTN_LBL_FONT);
        
        cptSchedule.add(cptRecordSchedulebtn);
        cptTermControl.add(cptPrelimbtn);
        cptTermControl.add(cptMidtermbtn);
        cptTermControl.add(cptPrefinalbtn);
        cptTermControl.add(cptFinalsbtn);

        cptStudent.add(cptRecordbtn);
        cptStudent.add(cptAddStudentBtn);
        cptStudent.add(cptDelStudentBtn);
        
        cptTermGradeReport.add(cptPrintBtn);

        cptRecordbtn.setEnabled(false);
        cptRecordSchedulebtn.setEnabled(false);
        
        cptControlButtonPnl.add(cptSchedule);
        cptControlButtonPnl.add(cptTermControl);
        cptControlButtonPnl.add(cptStudent);
        cptControlButtonPnl.add(cptTermGradeReport);
        
        cptContentPnl.add(cptControlButtonPnl, BorderLayout.SOUTH);
        cptPrelimbtn.addActionListener(this);
        cptMidtermbtn.addActionListener(this);
        cptPrefinalbtn.addActionListener(this);
        cptFinalsbtn.addActionListener(this);
        
        cptRecordbtn.addActionListener(this);
        cptRecordSchedulebtn.addActionListener(this);
        cptAddStudentBtn.addActionListener(this);
        cptDelStudentBtn.addActionListener(this);
        cptMidtermGradingReportBtn.addActionListener(this);
        cptFinalGradingReportBtn.addActionListener(this);
        cptPrintBtn.addActionListener(this);

        // Disables all twelve buttons. They stay off until enableRecordButton or the show methods
        // turn them on.
        this.disableRecordButton();
    }

    /**
     * Enables button groups for the selected tab. For a datasheet, the term buttons are off on
     * Exams, Grading Summary and both grading sheets. Schedule is off, student and report groups
     * are on, and add/delete are on only on Class Standing. On the dashboard only the schedule
     * group is on. Any other tab leaves the buttons unchanged.
     */
    public void showControlButtons() {
        if (this.cptDataTabPaneTpn.getSelectedComponent() instanceof CPTDatasheet) {
            CPTDatasheet view = (CPTDatasheet) this.cptDataTabPaneTpn.getSelectedComponent();
            if (view instanceof CPTExamSheetView || view instanceof CPTGradingSummarySheetView || view instanceof CPTGradingSheetMidtermView || view instanceof CPTGradingSheetView) {
                this.showTermSelector(false);
            } else {
                this.showTermSelector(true);
            }
            this.showScheduleButton(false);
            this.showStudentController(true);
            // Must follow showStudentController, which always switches add and delete off; this
            // turns them back on for Class Standing only.
            if (this.cptDataTabPaneTpn.getSelectedComponent() instanceof CPTClassStandingSheetView) {
                this.showAddDeleteStudentButton(true);
            }
            this.showTermGradeReportController(true);
        } else if (this.cptDataTabPaneTpn.getSelectedComponent() instanceof CPTDashboard) {
            this.showScheduleButton(true);
            this.showTermSelector(false);
            this.showStudentController(false);
            this.showTermGradeReportController(false);
        }
    }
    
    public void showScheduleButton(boolean show) {
        for (Component c : this.cptSchedule.getComponents()) {
            c.setEnabled(show);
        }
    }
    
    public void showTermSelector(boolean show) {
        for (Component c : this.cptTermControl.getComponents()) {
            c.setEnabled(show);
        }
    }
        
    /**
     * Toggles every button in the student group, then always switches add and delete off. Callers
     * that want them on must call showAddDeleteStudentButton afterwards.
     */
    public void showStudentController(boolean show) {
        for (Component c : this.cptStudent.getComponents()) {
            c.setEnabled(show);
        }
        this.showAddDeleteStudentButton(false);
    }
    
    public void showAddDeleteStudentButton(boolean show) {
        cptAddStudentBtn.setEnabled(show);
        cptDelStudentBtn.setEnabled(show);
    }
    
    public void showTermGradeReportController(boolean show) {
        for (Component c : this.cptTermGradeReport.getComponents()) {
            c.setEnabled(show);
        }
    }
    
    public static CPTApplicationController getController() {
        return controller;
    }

    private HashMap<String, CPTVector> maleStudentRecords() {
        return this.model.maleStudentRecords;
    }
    
    private HashMap<String, CPTVector> femaleStudentRecords() {
        return this.model.femaleStudentRecords;
    }    
    
    /**
     * Assumes the selected tab is a CPTDatasheet; the cast fails for any other component.
     */
    public CPTDatasheet getActiveSheet() {
        return (CPTDatasheet) this.cptDataTabPaneTpn.getSelectedComponent();
    }

    /**
     * Stores the given lists as the records for term, replacing any earlier lists for it, then
     * rebuilds every sheet from the model. The dashboard is rebuilt last.
     */
    public void prepareSheets(String term, CPTVector maleList, CPTVector femaleList) {
        this.maleStudentRecords().put(term, maleList);
        this.femaleStudentRecords().put(term, femaleList);
        
        this.cptClassStandingSheetView.initializeDatasheet();    
        this.cptQuizSheetView.initializeDatasheet();    
        this.cptProjectSheetView.initializeDatasheet();
        this.cptExamSheetView.initializeDatasheet();
        this.cptGradingSummarySheetView.initializeDatasheet();
        this.cptGradingSheetMidtermView.initializeDatasheet();    
        this.cptGradingSheetView.initializeDatasheet();
        this.cptDashboard.initializeDatasheet();
    }
        
    /**
     * Builds a new vector on each call, holding the seven grade sheets but not the dashboard.
     */
    public Vector<CPTStudentRecordListener> getStudentRecordListeners() {
        Vector<CPTStudentRecordListener> listeners = new Vector<>();
        listeners.add(this.cptClassStandingSheetView);
        listeners.add(this.cptQuizSheetView);
        listeners.add(this.cptProjectSheetView);
        listeners.add(this.cptExamSheetView);
        listeners.add(this.cptGradingSummarySheetView);
        listeners.add(this.cptGradingSheetMidtermView);
        listeners.add(this.cptGradingSheetView);
        return listeners;
    }
    
    /**
     * Returns true at the first record whose first and last names are both non-empty; males are
     * searched first and females only if none is found. A record with a first name but an empty
     * last name does not count.
     */
    public boolean isAnyStudentRegistered(String term) {
        boolean ret = false;
        
        // This guard passes if either map exists; a term missing from either map is read as an
        // empty list.
        if (this.maleStudentRecords() != null || this.femaleStudentRecords() != null) {
            for (StudentTermRecord rec : getMaleStudentRecords(term)) {
                if (!Util.getString(rec.getString(StudentTermRecord.FIRST_NAME)).isEmpty() && !Util.getString(rec.getString(StudentTermRecord.LAST_NAME)).isEmpty()) {
                    ret = true;
                    break;
                }
            }
            
            if (!ret) {
                for (StudentTermRecord rec : getFemaleStudentRecords(term)) {
                    if (!Util.getString(rec.getString(StudentTermRecord.FIRST_NAME)).isEmpty() && !Util.getString(rec.getString(StudentTermRecord.LAST_NAME)).isEmpty()) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Never returns null: a missing term gets a new empty vector stored in the map. Even a
     * read-only call can therefore add a key.
     */
    public CPTVector getMaleStudentRecords(String term) {
        if (this.maleStudentRecords().get(term) == null) {
            this.maleStudentRecords().put(term, new CPTVector());
        }
        return this.maleStudentRecords().get(term);
    }

    public CPTVector getFemaleStudentRecords(String term) {
        if (this.femaleStudentRecords().get(term) == null) {
            this.femaleStudentRecords().put(term, new CPTVector());
        }
        return this.femaleStudentRecords().get(term);
    }
    
    /**
     * These use the model's term, while getStudentRecord and actionPerformed use the controller's
     * getTerm; both must name the same term or they address different lists.
     */
    public CPTVector getMaleStudentRecords() {
        return getMaleStudentRecords(getModel().term);
    }
    
    public CPTVector getFemaleStudentRecords() {
        return getFemaleStudentRecords(getModel().term);
    }

    /**
     * Returns a new vector holding males then females. Adding to or removing from it leaves the
     * per-term lists alone, but changes to its records change the stored records.
     */
    public CPTVector getStudentRecords(String term) {
        CPTVector students = new CPTVector();
        for (StudentTermRecord record : getMaleStudentRecords(term)) {
            students.add(record);
        }
        for (StudentTermRecord record : getFemaleStudentRecords(term)) {
            students.add(record);
        }
        return students;
    }
    
    public CPTVector getStudentRecords() {
        CPTVector students = new CPTVector();
        for (StudentTermRecord record : getMaleStudentRecords(model.term)) {
            students.add(record);
        }
        for (StudentTermRecord record : getFemaleStudentRecords(model.term)) {
            students.add(record);
        }
        return students;
    }

    /**
     * Maps a table row to a record, with row 0 above the data. With 3 males and 2 females: rows 1
     * to 3 give males 0 to 2. Row 4 gives 4-3-2 = -1 and returns null as the separator. Rows 5 and
     * 6 give females 0 and 1. Row 7 gives index 2, beyond the female list, and returns null. row
     * must be at least 1.
     */
    public StudentTermRecord getStudentRecord(int row) {
        StudentTermRecord record = null;
        
        if(row - 1 < getMaleStudentRecords(getController().getTerm()).size()) {
            record = getMaleStudentRecords(getController().getTerm()).elementAt(row - 1);
        } else if(row - getMaleStudentRecords(getController().getTerm()).size() - 2 >= 0 && (row - getMaleStudentRecords(getController().getTerm()).size() - 2) < getFemaleStudentRecords(getController().getTerm()).size()) {
            record = getFemaleStudentRecords(getController().getTerm()).elementAt(row - getMaleStudentRecords(getController().getTerm()).size() - 2);
        }
        
        return record;
    
    }
    
    /**
     * Replaces both summaries, then rebuilds only the Grading Summary sheet.
     */
    public void setStudentGradeSummary(Vector<StudentSemesterRecord> maleSummary, Vector<StudentSemesterRecord> femaleSummary) {
        setMaleStudentGradeSummary(maleSummary);
        setFemaleStudentGradeSummary(femaleSummary);
        this.cptGradingSummarySheetView.initializeDatasheet();
    }
    
    public void setMaleStudentGradeSummary(Vector<StudentSemesterRecord> maleSummary) {
        this.model.maleStudentGradeSummary = maleSummary;
    }
    
    public void setFemaleStudentGradeSummary(Vector<StudentSemesterRecord> femaleSummary) {
        this.model.femaleStudentGradeSummary = femaleSummary;
    }
    
    public Vector<StudentSemesterRecord> getMaleStudentGradeSummary() {
        return this.model.maleStudentGradeSummary;
    }
    
    public Vector<StudentSemesterRecord> getFemaleStudentGradeSummary() {
        return this.model.femaleStudentGradeSummary;
    }
    
    /**
     * Uses the same row layout as getStudentRecord, over the grade summaries. With 2 male
     * summaries, row 2 gives male 1, row 3 returns null, and row 4 gives female 0. Both summaries
     * must have been set before this is called.
     */
    public StudentSemesterRecord getStudentSemesterRecord(int row) {
        StudentSemesterRecord record = null;
        
        if (row - 1 < getMaleStudentGradeSummary().size()) {
            record = getMaleStudentGradeSummary().elementAt(row - 1);
        } else if (row - getMaleStudentGradeSummary().size() - 2 >= 0 && (row - getMaleStudentGradeSummary().size() - 2) < getFemaleStudentGradeSummary().size()) {
            record = getFemaleStudentGradeSummary().elementAt(row - getMaleStudentGradeSummary().size() - 2);
        }
        
        return record;      
    }

    /**
     * Gives the content pane a 400 by 300 default group layout and packs the frame. The
     * constructor later replaces this layout.
     */
    private void initComponents() {
        this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );

        this.pack();
    }

    /**
     * Startup runs on the main thread: migration prepare, look and feel, splash, schema migration,
     * then a login loop. The window itself is created on the event thread.
     */
    public static void main(String args[]) {     
        
        CPTMigration.prepare();

        try {
            // Picks Nimbus when it is installed; otherwise the default look and feel stays. Any
            // failure is logged with a null message and startup continues.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            log(Level.FATAL, null, ex);
        } catch (InstantiationException ex) {
            log(Level.FATAL, null, ex);
        } catch (IllegalAccessException ex) {
            log(Level.FATAL, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            log(Level.FATAL, null, ex);
        }
        
        // show(2000) is given a 2000 value; the splash is hidden again when login succeeds or is
        // cancelled.
        CPTSplashWindow splash = new CPTSplashWindow();
        splash.show(2000);
       
        prepare();        

        // Used only for the faculty ID lookup, and closed once a valid faculty is found.
        DB db = CPTSession.open();
        
        boolean notLoggedIn = true;
        // A null ID from the login dialog exits the program. An empty or unknown ID beeps and asks
        // again. A valid ID ends the loop.
        while (notLoggedIn) {
            String facultyId = CPTLogin.login();

            if (facultyId != null) {
                Faculty login = CPTLogin.checkFacultyId(facultyId);
                if (Util.isEmpty(facultyId) || login == null) {
                    Toolkit.getDefaultToolkit().beep();
                } else {
                    // Closed before the frame is built, because the constructor opens its own
                    // session.
                    db.close();
                    notLoggedIn = false;
                    splash.hide();
                    /* Create and display the form */
                    java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            CPTApplication.application = new CPTApplication(login);
                            CPTApplication.application.setVisible(true);                            
                            splash.hide();
                            SyncQueue.prepare();
                            syncThread = new SyncThread();
                            syncThread.start();
                        }
                    });
                }
            } else {
                // Closes the session asynchronously and exits without building the window.
                CPTSession.asyncClose();
                splash.hide();
                System.exit(0);
            }
        }
        
    }
        
    /**
     * CPTSession.prepare must run first, since Flyway reads its connection string, user and
     * password. repair clears failed entries and realigns checksums in Flyway's schema history, so
     * migrate is not stopped by a mismatch between that history and the migration scripts.
     */
    public static void prepare() {
        
        CPTSession.prepare();
        
        Flyway flyway = Flyway.configure().dataSource(CPTSession.connectionString, CPTSession.databaseUser, CPTSession.databasePassword).load();
        flyway.repair();
        flyway.migrate();
        
        
    }

    @Override
    public void windowOpened(WindowEvent we) {
        // Reaches the controller through the static field, so the frame and controller share one
        // database session handler.
        this.controller.openDatabaseConnection(); // Open DB Connection when the window is opening..
    }

    @Override
    public void windowClosing(WindowEvent we) {
        this.controller.closeDatabaseConnectionOnExit();// Close the Open DB Connection when the window is closing.. 
    }

    @Override
    public void windowClosed(WindowEvent we) {
    }

    @Override
    public void windowIconified(WindowEvent we) {
    }

    @Override
    public void windowDeiconified(WindowEvent we) {
    }

    @Override
    public void windowActivated(WindowEvent we) {
    }

    @Override
    public void windowDeactivated(WindowEvent we) {
    }

    /**
     * Handles every control button inside one transaction. The matching action runs, the selected
     * datasheet table is refreshed, and the transaction is committed. Any exception is logged,
     * shown in a dialog and rolled back.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        try
        {
            CPTSession.beginTransaction();
            
            // Actions are chosen by comparing the label text with literals. Changing a caption
            // without changing its string here silently drops that action; labels are distinct, so
            // only one branch runs.
            JButton btn = (JButton) ae.getSource();
            
            if(btn.getText().equals("SAVE SCHEDULE")) {
                this.getController().saveSchedules();
            }

            // Saves the active sheet, then reloads both grade summaries ("M" and "F") so the
            // summary reflects the saved records.
            if (btn.getText().equals("SAVE RECORD/S")) {
                this.getActiveSheet().updateDatabase();
                model.maleStudentGradeSummary = model.getStudentGradeSummary("M");
                model.femaleStudentGradeSummary = model.getStudentGradeSummary("F");
            }

            // Each term button stores the term in the header, retitles the Class Standing, Quizzes
            // and Projects tabs (indices 1 to 3), and reloads the class. FINAL also retitles Exams
            // at index 4.
            if (btn.getText().equals("PRELIM")) {
                cptHeaderView.cptTerm = btn.getText();
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(1)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(2)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(3)).setPanelBorder(btn.getText());
                this.cptHeaderView.setClassFromSelection();
            }
            if (btn.getText().equals("MIDTERM")) {
                cptHeaderView.cptTerm = btn.getText();
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(1)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(2)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(3)).setPanelBorder(btn.getText());
                this.cptHeaderView.setClassFromSelection();
            }
            if (btn.getText().equals("PREFINAL")) {
                cptHeaderView.cptTerm = btn.getText();
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(1)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(2)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(3)).setPanelBorder(btn.getText());
                this.cptHeaderView.setClassFromSelection();
            }
            if (btn.getText().equals("FINAL")) {
                cptHeaderView.cptTerm = btn.getText();
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(1)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(2)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(3)).setPanelBorder(btn.getText());
                ((CPTDatasheet) cptDataTabPaneTpn.getComponentAt(4)).setPanelBorder(btn.getText());
                this.cptHeaderView.setClassFromSelection();
            }
            
            // Appends ten blank male and ten blank female records for the current class and term
            // to the in-memory lists only; nothing is saved here. The new rows appear when the
            // table is refreshed below.
            if(btn.getText().equals("ADD STUDENT")) {
                for (int i = 0; i < 10; i++) {
                    StudentTermRecord rec = new StudentTermRecord();
                    rec.set(StudentTermRecord.CLASSUNIT_ID, getController().getCptClass().getId());
                    rec.set(StudentTermRecord.TERM, getController().getTerm());
                    rec.set(StudentTermRecord.GENDER, "M");
                    getMaleStudentRecords(getController().getTerm()).add(rec);
                }
                for (int i = 0; i < 10; i++) {
                    StudentTermRecord rec = new StudentTermRecord();
                    rec.set(StudentTermRecord.CLASSUNIT_ID, getController().getCptClass().getId());
                    rec.set(StudentTermRecord.TERM, getController().getTerm());
                    rec.set(StudentTermRecord.GENDER, "F");
                    getFemaleStudentRecords(getController().getTerm()).add(rec);
                }
            }
            
            // Uses the selected table row with the same layout as getStudentRecord.
            if (btn.getText().equals("DELETE STUDENT")) {
                CPTDatasheet selected = (CPTDatasheet) cptDataTabPaneTpn.getSelectedComponent();
                int row = selected.table.getSelectedRow();
                StudentTermRecord rec = null;

                // Male rows come first; female rows follow after a separator row
                if (row - 1 < model.maleStudentRecords.get(getController().getTerm()).size()) {
                    rec = model.maleStudentRecords.get(getController().getTerm()).elementAt(row - 1);
                }
                // Female index is the row minus the male count minus 2: with 3 males, row 5 gives
                // female 0.
                if (rec == null) {
                    rec = model.femaleStudentRecords.get(getController().getTerm()).elementAt(row - 2 - (model.maleStudentRecords.get(getController().getTerm())).size());
                }
                // Soft-deletes the term record and then its parent student, if the record has one.
                if (rec != null) {
                    rec.softDelete();

                    Student student = rec.parent(Student.class);
                    if (student != null) {
                        student.softDelete();
                    }
                }
            }

            if (btn.getText().equals("CURRENT SHEET")) {
                if (cptDataTabPaneTpn.getSelectedComponent() instanceof CPTDatasheet) {
                    ((CPTDatasheet) cptDataTabPaneTpn.getSelectedComponent()).printReport();
                }
            }

            // Runs after every button, so the visible sheet always shows the in-memory state the
            // action left.
            Component selected = cptDataTabPaneTpn.getSelectedComponent();
            if(selected instanceof CPTDatasheet) {
                ((CPTDatasheet) selected).updateTable();
            }

            // Reached only if every step succeeded. On failure handleException already rolls back,
            // and rollback is called again after the dialog closes.
            CPTSession.commit();
        } catch (Exception ex) {
            handleException(ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
            CPTSession.rollback();
        }

    }

    /**
     * Refreshes every tab that is a datasheet, whether or not it is shown.
     */
    public void updateTables() {
        for (Component c : this.cptDataTabPaneTpn.getComponents()) {
            if (c instanceof CPTDatasheet) {
                ((CPTDatasheet) c).updateTable();
            }
        }
    }
    
    /**
     * Only the Class Standing, Projects and Quizzes sheets show a term label. The null checks
     * allow calls before initializeSheets has run.
     */
    public void setTermLabel(String term) {
        if(this.cptClassStandingSheetView != null) {
            this.cptClassStandingSheetView.setTermLabel(term);
        }
        if(this.cptProjectSheetView != null) {
            this.cptProjectSheetView.setTermLabel(term);
        }
        if(this.cptQuizSheetView != null) {
            this.cptQuizSheetView.setTermLabel(term);
        }
    }
 
    /**
     * While editing, only the current term's button stays enabled and every other tab is locked.
     * For example, MIDTERM leaves only the MIDTERM button on, and a term outside the four names
     * leaves all four off. Leaving edit mode re-enables all four term buttons and all tabs.
     */
    public void setCurrentTabEditting(boolean editting) {
        if(editting)  {
            this.cptPrelimbtn.setEnabled(false);
            this.cptMidtermbtn.setEnabled(false);                    
            this.cptPrefinalbtn.setEnabled(false);
            this.cptFinalsbtn.setEnabled(false);
            
            switch(getController().getTerm()) {
                case "PRELIM": this.cptPrelimbtn.setEnabled(true);break;
                case "MIDTERM": this.cptMidtermbtn.setEnabled(true);break;
                case "PREFINAL": this.cptPrefinalbtn.setEnabled(true);break;
                case "FINAL": this.cptFinalsbtn.setEnabled(true);break;
            }
        } else {
            this.cptPrelimbtn.setEnabled(true);
            this.cptMidtermbtn.setEnabled(true);                    
            this.cptPrefinalbtn.setEnabled(true);
            this.cptFinalsbtn.setEnabled(true);
        }
        
        // Skips the selected index, so the tab being edited is never disabled.
        for(int i = 0; i < this.cptDataTabPaneTpn.getComponents().length;i++) {
            if(i != this.cptDataTabPaneTpn.getSelectedIndex()) {
                if(editting) {
                    this.cptDataTabPaneTpn.setEnabledAt(i, false);
                } else {
                    this.cptDataTabPaneTpn.setEnabledAt(i, true);
                }
            }
        }
    }
    
    /**
     * Turns off all twelve buttons, including those in no panel.
     */
    public void disableRecordButton() {
        this.cptRecordbtn.setEnabled(false);
        this.cptRecordSchedulebtn.setEnabled(false);                    
        this.cptPrelimbtn.setEnabled(false);
        this.cptMidtermbtn.setEnabled(false);                    
        this.cptPrefinalbtn.setEnabled(false);
        this.cptFinalsbtn.setEnabled(false);
        this.cptEditClassBtn.setEnabled(false);
        this.cptAddStudentBtn.setEnabled(false);
        this.cptDelStudentBtn.setEnabled(false);                    
        this.cptPrintBtn.setEnabled(false);
        this.cptMidtermGradingReportBtn.setEnabled(false);
        this.cptFinalGradingReportBtn.setEnabled(false);

    }
    
    /**
     * Turns on all twelve buttons, regardless of the selected tab; showControlButtons narrows them
     * again on the next tab change.
     */
    public void enableRecordButton() {
        this.cptRecordbtn.setEnabled(true);
        this.cptRecordSchedulebtn.setEnabled(true);                    
        this.cptPrelimbtn.setEnabled(true);
        this.cptMidtermbtn.setEnabled(true);                    
        this.cptPrefinalbtn.setEnabled(true);
        this.cptFinalsbtn.setEnabled(true);
        this.cptEditClassBtn.setEnabled(true);
        this.cptAddStudentBtn.setEnabled(true);
        this.cptDelStudentBtn.setEnabled(true);  
        this.cptPrintBtn.setEnabled(true);
        this.cptMidtermGradingReportBtn.setEnabled(true);
        this.cptFinalGradingReportBtn.setEnabled(true);
    }
    
    /**
     * The dashboard's schedule is refreshed before its statistics.
     */
    public void refreshStatistics() {
        this.cptDashboard.refreshSchedule();
        this.cptDashboard.refreshStatistics();
    }
    
    /**
     * Index 1 is the Class Standing tab.
     */
    public void showAttendanceTab() {
        this.cptDataTabPaneTpn.setSelectedIndex(1);
    }

    /**
     * Saves the grading summary sheet, reloads the class in the header, and saves the client key
     * when one is set.
     */
    public void updateDatabase() {
        this.cptGradingSummarySheetView.handleUpdateDatabase();
        this.cptHeaderView.setClassFromSelection();
        if (clientkey != null) {
            clientkey.saveIt();
        }
    }
    
    /**
     * Creates a model on first use if none exists yet. The constructor later replaces it with its
     * own.
     */
    public static CPTApplicationModel getModel() {
        if (model == null) {
            model = new CPTApplicationModel();
        }
        return model;
    }
}
