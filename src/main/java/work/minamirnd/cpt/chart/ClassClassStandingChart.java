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
 * This class creates a class's Class Standing chart. This is shown as a bar
 * graph.
 *
 *
 */
public class ClassClassStandingChart implements DatasetChangeListener {

    /** This variable handles the chart */
    private JFreeChart classPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset dataset = null;

    /**
     * This class constructs a class's Class Standing chart. This is shown as a
     * bar graph.
     *
     */
    public ClassClassStandingChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // The chart listens to its own dataset, so every setValue call fires datasetChanged;
        // createChart must therefore run before any data is set, or datasetChanged finds a null
        // chart.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.classPerformanceChart = ChartFactory.createBarChart(
                "Class Performance",   // chart title
                "Class Standing",               // domain axis label
                "% Equivalent",                  // range axis label
                this.dataset,                  // data
                PlotOrientation.VERTICAL,  // orientation
                false,                     // include legend
                true,                     // tooltips?
                false);                    // URLs?

        CategoryPlot chartPlot = this.classPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Values outside 65 to 95 are clipped off the chart; the fixed range also turns off
        // auto-ranging, so data outside it is not rescaled in.
        yAxis.setRange(65.0, 95.0);
        // Integer tick units keep the axis labels on whole percentages, e.g. 65, 70, 75, rather
        // than fractional steps.
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());  //to round off the values

        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // Margins are fractions of the axis length, so 0.01 is one percent, leaving bars nearly
        // touching for the many C categories.
        xAxis.setLowerMargin(0.01); // percentage of space before first bar
        xAxis.setCategoryMargin(0.01); // percentage of space between categories
        xAxis.setUpperMargin(0.01); // percentage of space after last bar

        return this.classPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for
     * dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce) {
        // Re-binds the plot to the dataset carried by the event; createChart already bound the
        // same dataset, so this only matters if a different dataset raised the event.
        this.classPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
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
        // Each value becomes one bar keyed C1, C2, ... by position; an empty Vector adds nothing,
        // and a null element is stored as a missing value.
        for (int i = 0; i < clsStanding.size(); i++) {
            // The single blank row key gives one series, which is why the legend is turned off;
            // setting the same column key again replaces that bar instead of adding one.
            this.dataset.setValue(clsStanding.elementAt(i), "", "C" + (i + 1));
        }
        return this.dataset;
    }
}
