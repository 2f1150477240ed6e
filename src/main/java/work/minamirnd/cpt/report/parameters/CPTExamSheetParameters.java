/*
 * Carries four exam item strings and two percentage strings for an exam sheet report and adds them
 * to the parameter map built by the base class. Callers fill the values through the setters and
 * then call getParameterMap on the base class. That method writes the shared course, term and
 * count entries and then calls addReportParameters here. This method appends six more keys to the
 * same map and hands it back.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

import work.minamirnd.cpt.utility.Util;

public class CPTExamSheetParameters extends CPTJasperReportBaseParameters {

	public static final String PARAM_ITEM_01 = "ITEM_01";
	public static final String PARAM_ITEM_02 = "ITEM_02";
	public static final String PARAM_ITEM_03 = "ITEM_03";
	public static final String PARAM_ITEM_04 = "ITEM_04";
	public static final String PARAM_TOTAL = "TOTAL";
	public static final String PARAM_PERCENTAGE = "PERCENTAGE";
	public static final String PARAM_PERCENTAGE_EQUIV = "PERCENTAGE_EQUIV";

	/**
	 * These fields have no initializer, so each stays null until its setter runs. The summary
	 * sheet's fields start as "" instead. Every value passes through Util.getString before it
	 * reaches the map.
	 */
	String item01;
	String item02;
	String item03;
	String item04;
	String percentage;
	String percentageEquiv;

	public String getItem01() {
		return item01;
	}

	public void setItem01(String item01) {
		this.item01 = item01;
	}

	public String getItem02() {
		return item02;
	}

	public void setItem02(String item02) {
		this.item02 = item02;
	}

	public String getItem03() {
		return item03;
	}

	public void setItem03(String item03) {
		this.item03 = item03;
	}

	public String getItem04() {
		return item04;
	}

	public void setItem04(String item04) {
		this.item04 = item04;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getPercentageEquiv() {
		return percentageEquiv;
	}

	public void setPercentageEquiv(String percentageEquiv) {
		this.percentageEquiv = percentageEquiv;
	}

	@Override
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {
		// Writes into the map the base class passed in rather than a new one, so a key equal to a
		// base constant would replace that entry. None of these six names equals one.
		map.put(PARAM_ITEM_01, Util.getString(getItem01()));
		map.put(PARAM_ITEM_02, Util.getString(getItem02()));
		map.put(PARAM_ITEM_03, Util.getString(getItem03()));
		map.put(PARAM_ITEM_04, Util.getString(getItem04()));
		map.put(PARAM_PERCENTAGE, Util.getString(getPercentage()));
		map.put(PARAM_PERCENTAGE_EQUIV, Util.getString(getPercentageEquiv()));

		return map;
	}

}
