/*
 * Builds the main dashboard panel as a vertical split pane. The top half holds the class-section
 * room schedule and the class statistics view side by side, and the bottom half holds the footer
 * view. The refresh methods pass work on to those views.
 */
package work.minamirnd.cpt.dashboard;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import work.minamirnd.cpt.classsectionroomschedule.CPTClassSectionRoomScheduleView;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTFooterPanelView;

public class CPTDashboard extends JPanel {

  protected CPTApplication application;
  public CPTFooterPanelView cptFooterPanelView;
  public CPTClassStatisticsView cptClassStaticsView;
  private JSplitPane cptSplitPane;
  JScrollPane cptSchedule;


  public CPTDashboard(CPTApplication application) {
    this.application = application;
    cptClassStaticsView = new CPTClassStatisticsView();
    cptFooterPanelView = new CPTFooterPanelView();
    cptSplitPane = new JSplitPane();

    // First Row with 2 columns.
    cptSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // The divider starts 250 pixels from the top, so the schedule and statistics row opens at that
    // height before the user drags it.
    cptSplitPane.setDividerLocation(250);
    JPanel upperPanel = new JPanel();
    cptSchedule = new CPTClassSectionRoomScheduleView();
    // One row of two equal cells: the schedule takes the left cell and the statistics view the
    // right, following the order of the add calls below.
    upperPanel.setLayout(new GridLayout(1, 2));
    upperPanel.add(cptSchedule);
    upperPanel.add(cptClassStaticsView);
    cptSplitPane.setTopComponent(upperPanel);
    // Add bottom component.
    cptSplitPane.setBottomComponent(cptFooterPanelView);

    this.setLayout(new BorderLayout(1, 1));
    this.add(cptSplitPane, BorderLayout.CENTER);
  }


  public void initializeDatasheet() {
  }

  /**
   * The schedule refresh only asks Swing to repaint the schedule view, while the statistics
   * refresh calls the statistics view's own method.
   */
  public void refreshSchedule() {
    cptSchedule.repaint();
  }

  public void refreshStatistics() {
    cptClassStaticsView.refreshStatistics();
  }


}
