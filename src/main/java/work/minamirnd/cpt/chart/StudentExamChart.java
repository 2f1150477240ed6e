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
 * This class creates individual student's Exam chart. This is shown as a bar graph.
 *
 *
 */
public class StudentExamChart implements DatasetChangeListener{

    /** This variable handles the chart */
    private JFreeChart studentPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset  dataset = null;
    
    /**
     * This class constructs individual student's Exam chart. This is shown as a bar graph.
     *
     */
    public StudentExamChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // setValue calls back into datasetChanged, so createChart must run before setDataset or
        // the chart is still null.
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
            "Exams",         // domain axis label
            "% Equivalent",            // range axis label
            this.dataset,              // data
            PlotOrientation.VERTICAL,  // orientation
            false,                     // include legend
            true,                      // tooltips?
            false);                      // URLs?

        CategoryPlot chartPlot = this.studentPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Exam grades outside 65 to 95 are clipped; domain margins keep library defaults here.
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
        // Points the plot at the dataset carried by the event.
        this.studentPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param exams is the Vector of grades for the Exam grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> exams){
        // Positions 0 to 3 become Pre, Mid, Prfin and Fin, in that order.
        for(int i = 0; i < exams.size(); i++){
            String caption = "";
            // A fifth or later value keeps the blank caption, so all such values share one column
            // and overwrite each other.
            switch(i){
                case 0: caption = "Pre"; break;
                case 1: caption = "Mid"; break;
                case 2: caption = "Prfin"; break;
                case 3: caption = "Fin"; break;
            }

            this.dataset.setValue(exams.elementAt(i), "", caption);
        }
        return this.dataset;
    }

}
