/*
 * Gives the shared Jasper runner the CPTAttendanceSheet template and PDF names; filling, saving
 * and printing are all inherited.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.parameters.CPTJasperReportParameters;

public class CPTAttendanceSheet extends CPTJasperReportRunner {

	public static String TEMPLATE_FILE = "CPTAttendanceSheet.jasper";
	/**
	 * run() saves it as ../CPTAttendanceSheet-yyyyMMddHHmmss.pdf.
	 */
	public static String REPORT_FILE = "CPTAttendanceSheet.pdf";

	/**
	 * CPTAttendanceSheet
	 */
	public CPTAttendanceSheet(ArrayList<?> dataList, CPTJasperReportParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
