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
 * This class creates a class's Exam chart. This is shown as a bar graph.
 *
 *
 */
public class ClassExamChart implements DatasetChangeListener {

    /** This variable handles the chart */
    private JFreeChart classPerformanceChart = null;

    /** This variable handles the chart's dataset */
    private DefaultCategoryDataset dataset = null;

    /**
     * This class constructs a class's Exam chart. This is shown as a bar graph.
     *
     */
    public ClassExamChart() {
        // create a dataset...
        this.dataset = new DefaultCategoryDataset();
        // Every setValue triggers datasetChanged, so createChart has to be called before
        // setDataset, otherwise the chart field is still null there.
        this.dataset.addChangeListener(this);
    }

    /**
     * This method creates the chart.
     *
     * @return Returns the chart.
     */
    public JFreeChart createChart() {
        this.classPerformanceChart = ChartFactory.createBarChart(
                "Class Performance", // chart title
                "Exams",               // domain axis label
                "% Equivalent",        // range axis label
                this.dataset,          // data
                PlotOrientation.VERTICAL, // orientation
                false,                     // include legend
                true,                     // tooltips?
                false);                    // URLs?

        CategoryPlot chartPlot = this.classPerformanceChart.getCategoryPlot();

        ValueAxis yAxis = chartPlot.getRangeAxis();
        // Grades below 65 or above 95 fall outside the fixed range and are cut off.
        yAxis.setRange(65.0, 95.0);
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        CategoryAxis xAxis = chartPlot.getDomainAxis();
        // 0.1 is ten percent of the axis, wider than the 0.01 used for the longer C and Q charts
        // since at most four exam bars are shown.
        xAxis.setLowerMargin(0.1); // percentage of space before first bar
        xAxis.setCategoryMargin(0.1); // percentage of space between categories
        xAxis.setUpperMargin(0.1); // percentage of space after last bar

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
        // Points the plot at the dataset from the event, which is the one this chart owns unless
        // another dataset was made to notify it.
        this.classPerformanceChart.getCategoryPlot().setDataset((DefaultCategoryDataset) dce.getDataset());
        this.dataset = (DefaultCategoryDataset) dce.getDataset();
    }

    /**
     * This method allows the user to set the appropriate data for the chart.
     *
     * @param exams is the Vector of grades for the Exam grades.
     * @return the completed dataset.
     */
    public DefaultCategoryDataset setDataset(Vector<Integer> exams) {
        // Positions 0 to 3 map to Pre, Mid, Prfin and Fin; the Vector order must follow that
        // sequence.
        for (int i = 0; i < exams.size(); i++) {
            String caption = "";
            // Any index past 3 keeps the blank caption, so a fifth or later value all share the
            // column key "" and each one overwrites the last.
            switch (i) {
                case 0: caption = "Pre";
                    break;
                case 1: caption = "Mid";
                    break;
                case 2: caption = "Prfin";
                    break;
                case 3: caption = "Fin";
                    break;
            }

            // One blank series key means one bar colour and no legend; a repeated caption replaces
            // the earlier value.
            this.dataset.setValue(exams.elementAt(i), "", caption);
        }
        return this.dataset;
    }

}
