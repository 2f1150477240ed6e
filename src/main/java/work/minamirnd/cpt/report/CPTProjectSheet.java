/*
 * Gives the shared Jasper runner the CPTProjectSheet template and PDF names; filling, saving and
 * printing are all inherited.
 */
package work.minamirnd.cpt.report;

import java.util.ArrayList;

import work.minamirnd.cpt.report.parameters.CPTJasperReportParameters;

public class CPTProjectSheet extends CPTJasperReportRunner {

	/**
	 * Loaded from the classpath path jasperreports/CPTProjectSheet.jasper.
	 */
	public static String TEMPLATE_FILE = "CPTProjectSheet.jasper";
	public static String REPORT_FILE = "CPTProjectSheet.pdf";

	/**
	 * CPTProjectSheet
	 */
	public CPTProjectSheet(ArrayList<?> dataList, CPTJasperReportParameters parameters) {
		super(dataList, parameters, TEMPLATE_FILE, REPORT_FILE);
	}
}
