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
 * This class creates individual student's Class Standing chart. This is shown as a bar graph.
 * 
 */
public class StudentClassStandingChart implements DatasetChangeListener {

    /** This variable handles the chart */
    private JFreeChart studentPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset dataset = null;

    /**
     * This class constructs individual student's Class Standing chart. This is shown as a bar graph.
     *
     */
    public StudentClassStandingChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Every setValue reaches datasetChanged, which uses the chart field, so the chart must be
        // created before data is loaded.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.studentPerformanceChart = ChartFactory.createBarChart(
                "Student Performance",   // chart title
                "Class Standing",               // domain axis label
                "% Equivalent",                  // range axis label
                this.dataset,                  // data
                PlotOrientation.VERTICAL,  // orientation
                false,                     // include legend
                true,                     // tooltips?
                false);                    // URLs?

        CategoryPlot chartPlot = this.studentPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // A fixed range of 65 to 95 clips values outside it and disables auto-ranging.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());  //to round off the values

        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // One percent margins leave room for many C bars side by side.
        xAxis.setLowerMargin(0.01); // percentage of space before first bar
        xAxis.setCategoryMargin(0.01); // percentage of space between categories
        xAxis.setUpperMargin(0.01); // percentage of space after last bar

        return this.studentPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for
     * dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce) {
        // Rebinds the plot to the event's dataset, normally the same one already shown.
        this.studentPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param clsStanding is the Vector of grades for the Class Standing class
     * standing grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> clsStanding) {
        // Values become bars C1, C2, ... by position; an empty Vector adds no bars.
        for (int i = 0; i < clsStanding.size(); i++) {
            // One blank series key, so no legend is needed; repeating a C key replaces that
            // student's earlier value.
            this.dataset.setValue(clsStanding.elementAt(i), "", "C" + (i + 1));
        }
        return this.dataset;
    }
}
