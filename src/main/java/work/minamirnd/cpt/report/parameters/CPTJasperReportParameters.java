/*
 * Contract for an object that yields the named parameter map handed to a report.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.Map;

public interface CPTJasperReportParameters {

	public Map<String, Object> getParameterMap();

}
