package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

import work.minamirnd.cpt.utility.Util;

/**
 * Report parameters for the project sheet; adds twelve titles, days and items, the percentage and
 * the total score to the shared base parameters.
 */
public class CPTProjectSheetParameters extends CPTJasperReportBaseParameters {

	public static final String PARAM_TITLE_01 = "TITLE_01";
	public static final String PARAM_TITLE_02 = "TITLE_02";
	public static final String PARAM_TITLE_03 = "TITLE_03";
	public static final String PARAM_TITLE_04 = "TITLE_04";
	public static final String PARAM_TITLE_05 = "TITLE_05";
	public static final String PARAM_TITLE_06 = "TITLE_06";
	public static final String PARAM_TITLE_07 = "TITLE_07";
	public static final String PARAM_TITLE_08 = "TITLE_08";
	public static final String PARAM_TITLE_09 = "TITLE_09";
	public static final String PARAM_TITLE_10 = "TITLE_10";
	public static final String PARAM_TITLE_11 = "TITLE_11";
	public static final String PARAM_TITLE_12 = "TITLE_12";
	public static final String PARAM_DAY_01 = "DAY_01";
	public static final String PARAM_DAY_02 = "DAY_02";
	public static final String PARAM_DAY_03 = "DAY_03";
	public static final String PARAM_DAY_04 = "DAY_04";
	public static final String PARAM_DAY_05 = "DAY_05";
	public static final String PARAM_DAY_06 = "DAY_06";
	public static final String PARAM_DAY_07 = "DAY_07";
	public static final String PARAM_DAY_08 = "DAY_08";
	public static final String PARAM_DAY_09 = "DAY_09";
	public static final String PARAM_DAY_10 = "DAY_10";
	public static final String PARAM_DAY_11 = "DAY_11";
	public static final String PARAM_DAY_12 = "DAY_12";
	public static final String PARAM_ITEM_01 = "ITEM_01";
	public static final String PARAM_ITEM_02 = "ITEM_02";
	public static final String PARAM_ITEM_03 = "ITEM_03";
	public static final String PARAM_ITEM_04 = "ITEM_04";
	public static final String PARAM_ITEM_05 = "ITEM_05";
	public static final String PARAM_ITEM_06 = "ITEM_06";
	public static final String PARAM_ITEM_07 = "ITEM_07";
	public static final String PARAM_ITEM_08 = "ITEM_08";
	public static final String PARAM_ITEM_09 = "ITEM_09";
	public static final String PARAM_ITEM_10 = "ITEM_10";
	public static final String PARAM_ITEM_11 = "ITEM_11";
	public static final String PARAM_ITEM_12 = "ITEM_12";
	public static final String PARAM_PERCENTAGE = "PERCENTAGE";
	public static final String PARAM_TOTAL_SCORE = "TOTAL_SCORE";

	String title01;
	String title02;
	String title03;
	String title04;
	String title05;
	String title06;
	String title07;
	String title08;
	String title09;
	String title10;
	String title11;
	String title12;
	String day01;
	String day02;
	String day03;
	String day04;
	String day05;
	String day06;
	String day07;
	String day08;
	String day09;
	String day10;
	String day11;
	String day12;
	String item01;
	String item02;
	String item03;
	String item04;
	String item05;
	String item06;
	String item07;
	String item08;
	String item09;
	String item10;
	String item11;
	String item12;
	String percentage;
	String totalScore;

	public String getTitle01() {
		return title01;
	}

	public void setTitle01(String title01) {
		this.title01 = title01;
	}

	public String getTitle02() {
		return title02;
	}

	public void setTitle02(String title02) {
		this.title02 = title02;
	}

	public String getTitle03() {
		return title03;
	}

	public void setTitle03(String title03) {
		this.title03 = title03;
	}

	public String getTitle04() {
		return title04;
	}

	public void setTitle04(String title04) {
		this.title04 = title04;
	}

	public String getTitle05() {
		return title05;
	}

	public void setTitle05(String title05) {
		this.title05 = title05;
	}

	public String getTitle06() {
		return title06;
	}

	public void setTitle06(String title06) {
		this.title06 = title06;
	}

	public String getTitle07() {
		return title07;
	}

	public void setTitle07(String title07) {
		this.title07 = title07;
	}

	public String getTitle08() {
		return title08;
	}

	public void setTitle08(String title08) {
		this.title08 = title08;
	}

	public String getTitle09() {
		return title09;
	}

	public void setTitle09(String title09) {
		this.title09 = title09;
	}

	public String getTitle10() {
		return title10;
	}

	public void setTitle10(String title10) {
		this.title10 = title10;
	}

	public String getTitle11() {
		return title11;
	}

	public void setTitle11(String title11) {
		this.title11 = title11;
	}

	public String getTitle12() {
		return title12;
	}

	public void setTitle12(String title12) {
		this.title12 = title12;
	}

	public String getDay01() {
		return day01;
	}

	public void setDay01(String day01) {
		this.day01 = day01;
	}

	public String getDay02() {
		return day02;
	}

	public void setDay02(String day02) {
		this.day02 = day02;
	}

	public String getDay03() {
		return day03;
	}

	public void setDay03(String day03) {
		this.day03 = day03;
	}

	public String getDay04() {
		return day04;
	}

	public void setDay04(String day04) {
		this.day04 = day04;
	}

	public String getDay05() {
		return day05;
	}

	public void setDay05(String day05) {
		this.day05 = day05;
	}

	public String getDay06() {
		return day06;
	}

	public void setDay06(String day06) {
		this.day06 = day06;
	}

	public String getDay07() {
		return day07;
	}

	public void setDay07(String day07) {
		this.day07 = day07;
	}

	public String getDay08() {
		return day08;
	}

	public void setDay08(String day08) {
		this.day08 = day08;
	}

	public String getDay09() {
		return day09;
	}

	public void setDay09(String day09) {
		this.day09 = day09;
	}

	public String getDay10() {
		return day10;
	}

	public void setDay10(String day10) {
		this.day10 = day10;
	}

	public String getDay11() {
		return day11;
	}

	public void setDay11(String day11) {
		this.day11 = day11;
	}

	public String getDay12() {
		return day12;
	}

	public void setDay12(String day12) {
		this.day12 = day12;
	}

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

	public String getItem05() {
		return item05;
	}

	public void setItem05(String item05) {
		this.item05 = item05;
	}

	public String getItem06() {
		return item06;
	}

	public void setItem06(String item06) {
		this.item06 = item06;
	}

	public String getItem07() {
		return item07;
	}

	public void setItem07(String item07) {
		this.item07 = item07;
	}

	public String getItem08() {
		return item08;
	}

	public void setItem08(String item08) {
		this.item08 = item08;
	}

	public String getItem09() {
		return item09;
	}

	public void setItem09(String item09) {
		this.item09 = item09;
	}

	public String getItem10() {
		return item10;
	}

	public void setItem10(String item10) {
		this.item10 = item10;
	}

	public String getItem11() {
		return item11;
	}

	public void setItem11(String item11) {
		this.item11 = item11;
	}

	public String getItem12() {
		return item12;
	}

	public void setItem12(String item12) {
		this.item12 = item12;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * Called from the base getParameterMap after the common keys are set; adds this sheet's
	 * string entries to the same map and returns it.
	 */
	@Override
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {
		map.put(PARAM_TITLE_01, Util.getString(getTitle01()));
		map.put(PARAM_TITLE_02, Util.getString(getTitle02()));
		map.put(PARAM_TITLE_03, Util.getString(getTitle03()));
		map.put(PARAM_TITLE_04, Util.getString(getTitle04()));
		map.put(PARAM_TITLE_05, Util.getString(getTitle05()));
		map.put(PARAM_TITLE_06, Util.getString(getTitle06()));
		map.put(PARAM_TITLE_07, Util.getString(getTitle07()));
		map.put(PARAM_TITLE_08, Util.getString(getTitle08()));
		map.put(PARAM_TITLE_09, Util.getString(getTitle09()));
		map.put(PARAM_TITLE_10, Util.getString(getTitle10()));
		map.put(PARAM_TITLE_11, Util.getString(getTitle11()));
		map.put(PARAM_TITLE_12, Util.getString(getTitle12()));
		map.put(PARAM_DAY_01, Util.getString(getDay01()));
		map.put(PARAM_DAY_02, Util.getString(getDay02()));
		map.put(PARAM_DAY_03, Util.getString(getDay03()));
		map.put(PARAM_DAY_04, Util.getString(getDay04()));
		map.put(PARAM_DAY_05, Util.getString(getDay05()));
		map.put(PARAM_DAY_06, Util.getString(getDay06()));
		map.put(PARAM_DAY_07, Util.getString(getDay07()));
		map.put(PARAM_DAY_08, Util.getString(getDay08()));
		map.put(PARAM_DAY_09, Util.getString(getDay09()));
		map.put(PARAM_DAY_10, Util.getString(getDay10()));
		map.put(PARAM_DAY_11, Util.getString(getDay11()));
		map.put(PARAM_DAY_12, Util.getString(getDay12()));
		map.put(PARAM_ITEM_01, Util.getString(getItem01()));
		map.put(PARAM_ITEM_02, Util.getString(getItem02()));
		map.put(PARAM_ITEM_03, Util.getString(getItem03()));
		map.put(PARAM_ITEM_04, Util.getString(getItem04()));
		map.put(PARAM_ITEM_05, Util.getString(getItem05()));
		map.put(PARAM_ITEM_06, Util.getString(getItem06()));
		map.put(PARAM_ITEM_07, Util.getString(getItem07()));
		map.put(PARAM_ITEM_08, Util.getString(getItem08()));
		map.put(PARAM_ITEM_09, Util.getString(getItem09()));
		map.put(PARAM_ITEM_10, Util.getString(getItem10()));
		map.put(PARAM_ITEM_11, Util.getString(getItem11()));
		map.put(PARAM_ITEM_12, Util.getString(getItem12()));
		map.put(PARAM_PERCENTAGE, Util.getString(getPercentage()));
		map.put(PARAM_TOTAL_SCORE, Util.getString(getTotalScore()));

		return map;
	}

}
