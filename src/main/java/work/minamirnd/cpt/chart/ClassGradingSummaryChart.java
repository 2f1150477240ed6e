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
 * This class creates a class's Grading Summary chart. This is shown as a bar graph.
 *
 *
 */
public class ClassGradingSummaryChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart classGradingSummaryChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs a class's Grading Summary chart. This is shown as a bar graph.
     *
     */
    public ClassGradingSummaryChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Adding data fires datasetChanged on this object, which uses the chart field, so
        // createChart has to come first.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.classGradingSummaryChart =  ChartFactory.createBarChart(
            "Class Performance",       // chart title
            "Grading Summary",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                    // URLs?

        CategoryPlot chartPlot = this.classGradingSummaryChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // The fixed 65 to 95 range clips any grade outside it and stops auto-ranging.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // Ten percent margins space out the four or fewer summary bars.
        xAxis.setLowerMargin(0.1); // percentage of space before first bar
        xAxis.setCategoryMargin(0.1); // percentage of space between categories
        xAxis.setUpperMargin(0.1); // percentage of space after last bar
        
        return this.classGradingSummaryChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Rebinds the plot to the event's dataset; normally the same one createChart passed in.
        this.classGradingSummaryChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param gradingSummary is the Vector of grades for the Grading summary grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> gradingSummary){
        // Indexes 0 to 3 become Pre, Mid, Prfin and Fin, so the Vector order must match that
        // grading sequence.
        for(int i = 0; i < gradingSummary.size(); i++){
            String caption = "";
            // Indexes from 4 up keep the blank caption, so they collapse into one "" column, each
            // write overwriting the previous one.
            switch(i){
                case 0: caption = "Pre"; break;
                case 1: caption = "Mid"; break;
                case 2: caption = "Prfin"; break;
                case 3: caption = "Fin"; break;
            }

            // All values share the blank series key, so only one series exists; a repeated caption
            // replaces the earlier value.
            this.dataset.setValue(gradingSummary.elementAt(i), "", caption);
        }
        return this.dataset;
    }

}
