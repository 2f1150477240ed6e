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
 * This class creates individual student's Grading Summary chart. This is shown as a bar graph.
 * 
 */
public class StudentGradingSummaryChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart studentGradingSummaryChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs individual student's Grading Summary chart. This is shown as a bar graph.
     *
     */
    public StudentGradingSummaryChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Loading data fires datasetChanged, which dereferences the chart, so createChart has to
        // be called first.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.studentGradingSummaryChart =  ChartFactory.createBarChart(
            "Student Performance",       // chart title
            "Grading Summary",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                    // URLs?

        CategoryPlot chartPlot = this.studentGradingSummaryChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Fixed 65 to 95 range clips outlying grades; domain margins are left at library defaults.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        return this.studentGradingSummaryChart;
    }

    /**
     * This method implements the DatasetChangeListener interface to allow for dynamic changes to the dataset
     *
     * @param dce is the change in value
     */
    @Override
    public void datasetChanged(DatasetChangeEvent dce){
        // Keeps the plot and field on the dataset that raised the event.
        this.studentGradingSummaryChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param gradingSummary is the Vector of grades for the Grading summary grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> gradingSummary){
        // Indexes 0 to 3 give Pre, Mid, Prfin and Fin; the Vector must follow that order.
        for(int i = 0; i < gradingSummary.size(); i++){
            String caption = "";
            // Indexes past 3 leave the caption blank, merging into a single "" column that keeps
            // only the last such value.
            switch(i){
                case 0: caption = "Pre"; break;
                case 1: caption = "Mid"; break;
                case 2: caption = "Prfin"; break;
                case 3: caption = "Fin"; break;
            }

            this.dataset.setValue(gradingSummary.elementAt(i), "", caption);
        }
        return this.dataset;
    }

}
