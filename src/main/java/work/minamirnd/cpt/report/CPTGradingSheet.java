/*
 * Gives the shared Jasper runner the CPTGradingSheet template and PDF names, with a constructor
 * typed to grading-sheet rows and parameters.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.dataset.CPTGradingSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSheetParameters;

public class CPTGradingSheet extends CPTJasperReportRunner {

	public static String TEMPLATE_FILE = "CPTGradingSheet.jasper";
	/**
	 * run() saves it as ../CPTGradingSheet-yyyyMMddHHmmss.pdf.
	 */
	public static String REPORT_FILE = "CPTGradingSheet.pdf";

	/**
	 * CPTGradingSheet
	 */
	public CPTGradingSheet(ArrayList<CPTGradingSheetDataSet> dataList, CPTGradingSheetParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
