/*
 * Gives the shared Jasper runner the CPTGradingSummarySheet template and PDF names; each
 * CPTGradingSummarySheetDataSet in the list becomes one record of the fill.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.dataset.CPTGradingSummarySheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSummarySheetParameters;

public class CPTGradingSummarySheet extends CPTJasperReportRunner {

	public static String TEMPLATE_FILE = "CPTGradingSummarySheet.jasper";
	/**
	 * run() saves it as ../CPTGradingSummarySheet-yyyyMMddHHmmss.pdf.
	 */
	public static String REPORT_FILE = "CPTGradingSummarySheet.pdf";

	/**
	 * CPTGradingSummarySheet
	 */
	public CPTGradingSummarySheet(ArrayList<CPTGradingSummarySheetDataSet> dataList, CPTGradingSummarySheetParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
