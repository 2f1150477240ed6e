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
 * This class creates a class's Project chart. This is shown as a bar graph.
 *
 */
public class ClassProjectChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart classPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs a class's Project chart. This is shown as a bar graph.
     *
     */
    public ClassProjectChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Since setValue notifies this listener, setDataset before createChart reaches
        // datasetChanged with a null chart.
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
            "Projects",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                    // URLs?

        CategoryPlot chartPlot = this.classPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Project grades outside 65 to 95 are clipped, not rescaled.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // Ten percent margins suit a small number of project bars.
        xAxis.setLowerMargin(0.1); // percentage of space before first bar
        xAxis.setCategoryMargin(0.1); // percentage of space between categories
        xAxis.setUpperMargin(0.1); // percentage of space after last bar
        
        return this.classPerformanceChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Rebinds the plot to the dataset reported by the event, normally the one passed to the
        // factory.
        this.classPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param projects is the Vector of grades for the Project grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> projects){
        // Bars are labelled P1, P2, ... by position in the Vector; an empty Vector leaves the
        // dataset unchanged.
        for(int i = 0; i < projects.size(); i++){
            // The blank row key gives a single series; calling again with a shorter Vector leaves
            // the higher-numbered bars from before in place.
            this.dataset.setValue(projects.elementAt(i), "", "P" + (i + 1));
        }
        return this.dataset;
    }

}
