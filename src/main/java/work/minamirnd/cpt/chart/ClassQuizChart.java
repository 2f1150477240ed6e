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
 * This class creates a class's Quiz chart. This is shown as a bar graph.
 *
 *
 */
public class ClassQuizChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart classPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs a class's Quiz chart. This is shown as a bar graph.
     *
     */
    public ClassQuizChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // setValue notifies this listener, so createChart must be called before any quiz values
        // are set.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.classPerformanceChart =  ChartFactory.createBarChart(
            "Class Performance",       // chart title
            "Quizzes",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                    // URLs?

        CategoryPlot chartPlot = this.classPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Quiz grades outside 65 to 95 fall off the chart.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // One percent margins keep many quiz bars wide enough to read.
        xAxis.setLowerMargin(0.01); // percentage of space before first bar
        xAxis.setCategoryMargin(0.01); // percentage of space between categories
        xAxis.setUpperMargin(0.01); // percentage of space after last bar
        
        return this.classPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Keeps the plot and the field on the dataset reported by the event.
        this.classPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param quiz is the Vector of grades for the Quiz grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> quiz){
        // Quizzes are keyed Q1, Q2, ... by position; an empty Vector adds nothing.
        for(int i = 0; i < quiz.size(); i++){
            // The blank series key gives one series; reusing a Q key replaces that bar, and a
            // shorter later Vector leaves old higher bars behind.
            this.dataset.setValue(quiz.elementAt(i), "", "Q" + (i + 1));
        }
        return this.dataset;
    }

}
