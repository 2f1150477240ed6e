/*
 * Gives the shared Jasper runner the CPTQuizSheet template and PDF names; filling, saving and
 * printing are all inherited.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.parameters.CPTJasperReportParameters;

public class CPTQuizSheet extends CPTJasperReportRunner {

	public static String TEMPLATE_FILE = "CPTQuizSheet.jasper";
	/**
	 * run() saves it with a timestamp inserted before .pdf.
	 */
	public static String REPORT_FILE = "CPTQuizSheet.pdf";

	/**
	 * CPTQuizSheet
	 */
	public CPTQuizSheet(ArrayList<?> dataList, CPTJasperReportParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
