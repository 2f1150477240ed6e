/*
 * Gives the shared Jasper runner the CPTGradingSheetMidterm template and PDF names, with a
 * constructor typed to midterm grading rows and parameters.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.dataset.CPTGradingSheetMidtermDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSheetMidtermParameters;

public class CPTGradingSheetMidterm extends CPTJasperReportRunner {

	/**
	 * Loaded from the classpath path jasperreports/CPTGradingSheetMidterm.jasper.
	 */
	public static String TEMPLATE_FILE = "CPTGradingSheetMidterm.jasper";
	public static String REPORT_FILE = "CPTGradingSheetMidterm.pdf";

	/**
	 * CPTGradingSheetMidterm
	 */
	public CPTGradingSheetMidterm(ArrayList<CPTGradingSheetMidtermDataSet> dataList, CPTGradingSheetMidtermParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
