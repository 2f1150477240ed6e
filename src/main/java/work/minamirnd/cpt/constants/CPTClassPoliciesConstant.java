/*
 * Holds the seven row numbers for a policy list, "1." through "7.". It also holds one titled
 * border, built when the class loads, with a lowered bevel and a bold 11-point Dialog title at the
 * top left.
 */
package work.minamirnd.cpt.constants;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPTClassPoliciesConstant {

	public final static String ROW_POLICY_NUM1 = "1.";
	public final static String ROW_POLICY_NUM2 = "2.";
	public final static String ROW_POLICY_NUM3 = "3.";
	public final static String ROW_POLICY_NUM4 = "4.";
	public final static String ROW_POLICY_NUM5 = "5.";
	public final static String ROW_POLICY_NUM6 = "6.";
	public final static String ROW_POLICY_NUM7 = "7.";
	
	public static final Border PANELBORDER_TITLE = BorderFactory.createTitledBorder(
			BorderFactory.createLoweredBevelBorder(), "GENERAL CLASS POLICIES", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 11), Color.BLACK);
}
