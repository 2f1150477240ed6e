package work.minamirnd.cpt.chart;

import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;

/**
 *
 * This class creates a individual student's Quiz chart. This is shown as a bar graph.
 *
 *
 */
public class StudentQuizChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart studentPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs a individual student's Quiz chart. This is shown as a bar graph.
     *
     */
    public StudentQuizChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Each setValue fires datasetChanged here, so createChart must be called before
        // setDataset.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.studentPerformanceChart =  ChartFactory.createBarChart(
            "Student Performance",       // chart title
            "Quizzes",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                      // URLs?

        CategoryPlot chartPlot = this.studentPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Quiz grades outside 65 to 95 are not shown within the plot.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // One percent margins keep a long run of quiz bars as wide as possible.
        xAxis.setLowerMargin(0.01); // percentage of space before first bar
        xAxis.setCategoryMargin(0.01); // percentage of space between categories
        xAxis.setUpperMargin(0.01); // percentage of space after last bar
        
        return this.studentPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Keeps the plot and the field pointing at the dataset reported by the event.
        this.studentPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param quiz is the Vector of grades for the Quiz grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> quiz) {
        // Quizzes are keyed Q1, Q2, ... by position under one blank series; an empty Vector adds
        // nothing.
        for (int i = 0; i < quiz.size(); i++) {
            // Reusing a Q key overwrites that bar rather than adding another.
            this.dataset.setValue(quiz.elementAt(i), "", "Q" + (i + 1));
        }
        return this.dataset;
    }
}
