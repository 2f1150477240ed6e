/*
 * Holds four percentage strings (ATND, QUIZ, PROJ and EXAM) for a grading summary report. It
 * appends them to the shared parameter map through the addReportParameters hook that the base
 * getParameterMap calls last. Callers set the values before asking the base class for the map.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

import work.minamirnd.cpt.utility.Util;

public class CPTGradingSummarySheetParameters extends CPTJasperReportBaseParameters {

	public static final String PARAM_ATND_PCT = "ATND_PCT";
	public static final String PARAM_QUIZ_PCT = "QUIZ_PCT";
	public static final String PARAM_PROJ_PCT = "PROJ_PCT";
	public static final String PARAM_EXAM_PCT = "EXAM_PCT";

	/**
	 * All four start as empty strings, so a percentage that was never set still holds a string. A
	 * setter can still store null, and each value goes through Util.getString in
	 * addReportParameters.
	 */
	String atndPct = "";
	String quizPct = "";
	String projPct = "";
	String examPct = "";

	public String getAtndPct() {
		return atndPct;
	}

	public void setAtndPct(String atndPct) {
		this.atndPct = atndPct;
	}

	public String getQuizPct() {
		return quizPct;
	}

	public void setQuizPct(String quizPct) {
		this.quizPct = quizPct;
	}

	public String getProjPct() {
		return projPct;
	}

	public void setProjPct(String projPct) {
		this.projPct = projPct;
	}

	public String getExamPct() {
		return examPct;
	}

	public void setExamPct(String examPct) {
		this.examPct = examPct;
	}

	@Override
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {

		// Adds the four keys to the caller's map and returns it, so getParameterMap keeps the
		// combined result.
		map.put(PARAM_ATND_PCT, Util.getString(getAtndPct()));
		map.put(PARAM_QUIZ_PCT, Util.getString(getQuizPct()));
		map.put(PARAM_PROJ_PCT, Util.getString(getProjPct()));
		map.put(PARAM_EXAM_PCT, Util.getString(getExamPct()));

		return map;
	}

}
