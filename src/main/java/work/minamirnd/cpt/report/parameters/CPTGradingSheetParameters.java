/*
 * Overrides the hook only so the base getParameterMap does not throw; the map passes through
 * unchanged.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

public class CPTGradingSheetParameters extends CPTJasperReportBaseParameters {

	@Override
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {
		return map;
	}

}
