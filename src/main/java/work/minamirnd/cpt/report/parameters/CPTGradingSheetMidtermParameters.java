/*
 * Supplies only the shared base entries for a midterm grading sheet; it adds no keys of its own.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

public class CPTGradingSheetMidtermParameters extends CPTJasperReportBaseParameters {

	@Override
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {
		return map;
	}

}
