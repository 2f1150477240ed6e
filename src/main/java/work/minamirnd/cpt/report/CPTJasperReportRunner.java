package work.minamirnd.cpt.report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.parameters.CPTJasperReportParameters;

/**
 * Fills a classpath Jasper template with a bean list and a parameter map, then exports it to a PDF
 * file or sends it to a printer.
 */
public class CPTJasperReportRunner {

	public String templateFile;
	public String reportFile;
	public ArrayList<?> dataList;
	public Map parameters;

	/*
	 * Constructer
	 */
	public CPTJasperReportRunner(ArrayList<?> dataList, CPTJasperReportParameters parameters) {
		this.dataList = dataList;
		this.parameters = parameters.getParameterMap();
	}

	public CPTJasperReportRunner(ArrayList<?> dataList, CPTJasperReportParameters parameters, String templateFile, String reportFile) {
		this.templateFile = templateFile;
		this.reportFile = reportFile;
		this.dataList = dataList;
		this.parameters = parameters.getParameterMap();
	}

	/*
	 * Getter
	 */
	public String getTemplateFile() {
		return templateFile;
	}

	public void setTemplateFile(String templateFile) {
		this.templateFile = templateFile;
	}

	public String getReportFile() {
		return reportFile;
	}

	public void setReportFile(String reportFile) {
		this.reportFile = reportFile;
	}

	public ArrayList<?> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<?> dataList) {
		this.dataList = dataList;
	}

	public Map getParameters() {
		return parameters;
	}

	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}

	/**
	 * Get pdf file
	 */
	public void run() {
		// A null result means the inputs were incomplete or the fill failed, so no file is
		// written.
		JasperPrint print = getReport();
		if (print != null) {
			try {
				LocalDateTime lcdt = LocalDateTime.now();
				// "HH" is hour-of-day 0-23, so the hour after midnight is written as 00.
				DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
				String strDate = lcdt.format(dateFormat);

				// replaceAll takes a regex, so "." matches any character; "CPTQuizSheet.pdf"
				// becomes "CPTQuizSheet".
				StringBuilder sb = new StringBuilder(this.reportFile.replaceAll(".pdf", ""));
				sb.append("-");
				sb.append(strDate);
				sb.append(".pdf");
				// A local name, so the field keeps the plain name and a second run() on the same
				// object adds only its own timestamp.
				String reportFile = sb.toString();

				// The file goes into the parent of the working directory. An existing file with
				// the same second-resolution name is replaced.
				try (OutputStream output = new FileOutputStream(new File(new StringBuilder("../").append(reportFile).toString()))) {
					JasperExportManager.exportReportToPdfStream(print, output);
				}
			} catch (JRException e) {
				CPTApplication.handleException(e);
			} catch (IOException e) {
				CPTApplication.handleException(e);
			}
		}
	}

	/**
	 *  Print
	 */
	public void print() {
		JasperPrint print = getReport();
		if (print != null) {
			try {
				// true shows the print dialog, so this blocks until the user confirms or cancels.
				JasperPrintManager.printReport(print, true);
			} catch (JRException e) {
				CPTApplication.handleException(e);
			}
		}
	}

	/**
	 * Fills the template with the data list and parameters.
	 * 
	 * @return the filled report, or null if nothing could be filled
	 */
	public JasperPrint getReport() {

		JasperPrint print = null;
		try {
			// Each condition is a silent no-op that returns null. A null templateFile or
			// reportFile throws NullPointerException here instead.
			if (templateFile.isEmpty() || reportFile.isEmpty() || dataList == null || parameters == null) {
				; // Nothing to do
			} else {
				// Make input stream from the .jasper template file; it is closed after the fill
				try (InputStream sourceFileStream = CPTGradingSheet.class.getClassLoader().getResourceAsStream(new StringBuilder("jasperreports/").append(templateFile).toString())) {

					// Make JRBeanCollectionDataSource datasource from dataList
					JRBeanCollectionDataSource beanColDataSource = new JRBeanCollectionDataSource(dataList);

					// Fill datasource into the fixed format template file
					print = JasperFillManager.fillReport(sourceFileStream, parameters, beanColDataSource);
				}
			}
		} catch (JRException e) {
			CPTApplication.handleException(e);
		} catch (IOException e) {
			CPTApplication.handleException(e);
		}
		return print;
	}
}
