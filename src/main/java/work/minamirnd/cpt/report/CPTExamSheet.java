/*
 * Gives the shared Jasper runner the CPTExamSheet template and PDF names; filling, saving and
 * printing are all inherited.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.parameters.CPTJasperReportParameters;

public class CPTExamSheet extends CPTJasperReportRunner {

	/**
	 * Loaded from the classpath path jasperreports/CPTExamSheet.jasper.
	 */
	public static String TEMPLATE_FILE = "CPTExamSheet.jasper";
	public static String REPORT_FILE = "CPTExamSheet.pdf";

	/**
	 * CPTExamSheet
	 */
	public CPTExamSheet(ArrayList<?> dataList, CPTJasperReportParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
