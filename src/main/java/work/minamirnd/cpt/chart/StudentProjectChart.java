package work.minamirnd.cpt.chart;

import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;

/**
 *
 * This class creates individual student's  Project chart. This is shown as a bar graph.
 *
 *
 */
public class StudentProjectChart implements DatasetChangeListener {

    /** This variable handles the chart */
    private JFreeChart studentPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs individual student's Project chart. This is shown as a bar graph.
     *
     */
    public StudentProjectChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // setValue notifies this listener, so the chart must exist before data is set.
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
            "Projects",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                      // URLs?

        CategoryPlot chartPlot = this.studentPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Project grades outside 65 to 95 are clipped off the chart.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        return this.studentPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Rebinds the plot to the event's dataset, usually the one given at creation.
        this.studentPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param projects is the Vector of grades for the Project grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> projects){
        // Bars are named P1, P2, ... by position; a shorter later Vector leaves earlier
        // higher-numbered bars in place.
        for(int i = 0; i < projects.size(); i++){
            this.dataset.setValue(projects.elementAt(i), "", "P" + (i + 1));
        }
        return this.dataset;
    }

}
