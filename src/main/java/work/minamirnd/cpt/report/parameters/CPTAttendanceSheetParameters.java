/*
 * Gathers the attendance sheet's header values as nullable strings (twelve day labels, twelve
 * attendance points, twelve participation points and one total) and copies them into the report
 * parameter map. A caller fills the fields through the setters; the base class then builds the map
 * and calls addReportParameters, which puts one entry per field under the matching PARAM_ key. The
 * three numbered groups share slot numbers 01 to 12, so dayNN, attendanceScoreNN and
 * participationScoreNN all go out under keys ending in _NN.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;

import work.minamirnd.cpt.utility.Util;

/**
 * Report parameters for the attendance sheet; adds the twelve days with their attendance and
 * participation base points, and the total score, to the shared base parameters.
 */
public class CPTAttendanceSheetParameters extends CPTJasperReportBaseParameters {

	/**
	 * Each key string is the name the report template reads its parameter by; changing a value
	 * here without changing the template leaves that parameter unfilled. The quiz parameters
	 * declare their own DAY_NN and TOTAL_SCORE constants with identical strings, so both sheets
	 * use the same key names.
	 */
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
	/**
	 * ATTENDANCE_SCORE_NN receives attendanceScoreNN, which shares its slot number with dayNN.
	 */
	public static final String PARAM_ATTENDANCE_SCORE_01 = "ATTENDANCE_SCORE_01";
	public static final String PARAM_ATTENDANCE_SCORE_02 = "ATTENDANCE_SCORE_02";
	public static final String PARAM_ATTENDANCE_SCORE_03 = "ATTENDANCE_SCORE_03";
	public static final String PARAM_ATTENDANCE_SCORE_04 = "ATTENDANCE_SCORE_04";
	public static final String PARAM_ATTENDANCE_SCORE_05 = "ATTENDANCE_SCORE_05";
	public static final String PARAM_ATTENDANCE_SCORE_06 = "ATTENDANCE_SCORE_06";
	public static final String PARAM_ATTENDANCE_SCORE_07 = "ATTENDANCE_SCORE_07";
	public static final String PARAM_ATTENDANCE_SCORE_08 = "ATTENDANCE_SCORE_08";
	public static final String PARAM_ATTENDANCE_SCORE_09 = "ATTENDANCE_SCORE_09";
	public static final String PARAM_ATTENDANCE_SCORE_10 = "ATTENDANCE_SCORE_10";
	public static final String PARAM_ATTENDANCE_SCORE_11 = "ATTENDANCE_SCORE_11";
	public static final String PARAM_ATTENDANCE_SCORE_12 = "ATTENDANCE_SCORE_12";
	/**
	 * Participation keys use the same 01 to 12 numbering, giving each of the twelve slots a third
	 * value alongside its day label and attendance points.
	 */
	public static final String PARAM_PARTICIPATION_SCORE_01 = "PARTICIPATION_SCORE_01";
	public static final String PARAM_PARTICIPATION_SCORE_02 = "PARTICIPATION_SCORE_02";
	public static final String PARAM_PARTICIPATION_SCORE_03 = "PARTICIPATION_SCORE_03";
	public static final String PARAM_PARTICIPATION_SCORE_04 = "PARTICIPATION_SCORE_04";
	public static final String PARAM_PARTICIPATION_SCORE_05 = "PARTICIPATION_SCORE_05";
	public static final String PARAM_PARTICIPATION_SCORE_06 = "PARTICIPATION_SCORE_06";
	public static final String PARAM_PARTICIPATION_SCORE_07 = "PARTICIPATION_SCORE_07";
	public static final String PARAM_PARTICIPATION_SCORE_08 = "PARTICIPATION_SCORE_08";
	public static final String PARAM_PARTICIPATION_SCORE_09 = "PARTICIPATION_SCORE_09";
	public static final String PARAM_PARTICIPATION_SCORE_10 = "PARTICIPATION_SCORE_10";
	public static final String PARAM_PARTICIPATION_SCORE_11 = "PARTICIPATION_SCORE_11";
	public static final String PARAM_PARTICIPATION_SCORE_12 = "PARTICIPATION_SCORE_12";
	/**
	 * A single unnumbered key holds the sheet-wide total; nothing in this class sums the per-day
	 * points into it.
	 */
	public static final String PARAM_TOTAL_SCORE = "TOTAL_SCORE";

	/**
	 * No field has an initializer, so each starts as null until its setter runs, unlike the
	 * dataset rows, which start at an empty string.
	 */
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
	/**
	 * Attendance values are text, not numbers, so the caller decides their format, and this class
	 * never adds them up.
	 */
	String attendanceScore01;
	String attendanceScore02;
	String attendanceScore03;
	String attendanceScore04;
	String attendanceScore05;
	String attendanceScore06;
	String attendanceScore07;
	String attendanceScore08;
	String attendanceScore09;
	String attendanceScore10;
	String attendanceScore11;
	String attendanceScore12;
	/**
	 * Participation values are stored the same way, one per numbered slot.
	 */
	String participationScore01;
	String participationScore02;
	String participationScore03;
	String participationScore04;
	String participationScore05;
	String participationScore06;
	String participationScore07;
	String participationScore08;
	String participationScore09;
	String participationScore10;
	String participationScore11;
	String participationScore12;
	/**
	 * totalScore is set independently of the twenty-four per-day values; a caller that changes any
	 * of them must also update totalScore to keep the sheet consistent.
	 */
	String totalScore;

	/**
	 * The getters are plain reads; addReportParameters goes through them rather than the fields,
	 * so a subclass that overrides a getter changes what reaches the map.
	 */
	public String getDay01() {
		return day01;
	}

	/**
	 * Setters store the argument as is, including null or an empty string; they do no trimming,
	 * parsing or range checking.
	 */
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

	/**
	 * The attendance getters return the stored string unchanged, and addReportParameters reads
	 * each of them once, one call per slot.
	 */
	public String getAttendanceScore01() {
		return attendanceScore01;
	}

	public void setAttendanceScore01(String attendanceScore01) {
		this.attendanceScore01 = attendanceScore01;
	}

	public String getAttendanceScore02() {
		return attendanceScore02;
	}

	public void setAttendanceScore02(String attendanceScore02) {
		this.attendanceScore02 = attendanceScore02;
	}

	public String getAttendanceScore03() {
		return attendanceScore03;
	}

	public void setAttendanceScore03(String attendanceScore03) {
		this.attendanceScore03 = attendanceScore03;
	}

	public String getAttendanceScore04() {
		return attendanceScore04;
	}

	public void setAttendanceScore04(String attendanceScore04) {
		this.attendanceScore04 = attendanceScore04;
	}

	public String getAttendanceScore05() {
		return attendanceScore05;
	}

	public void setAttendanceScore05(String attendanceScore05) {
		this.attendanceScore05 = attendanceScore05;
	}

	public String getAttendanceScore06() {
		return attendanceScore06;
	}

	public void setAttendanceScore06(String attendanceScore06) {
		this.attendanceScore06 = attendanceScore06;
	}

	public String getAttendanceScore07() {
		return attendanceScore07;
	}

	public void setAttendanceScore07(String attendanceScore07) {
		this.attendanceScore07 = attendanceScore07;
	}

	public String getAttendanceScore08() {
		return attendanceScore08;
	}

	public void setAttendanceScore08(String attendanceScore08) {
		this.attendanceScore08 = attendanceScore08;
	}

	public String getAttendanceScore09() {
		return attendanceScore09;
	}

	public void setAttendanceScore09(String attendanceScore09) {
		this.attendanceScore09 = attendanceScore09;
	}

	public String getAttendanceScore10() {
		return attendanceScore10;
	}

	public void setAttendanceScore10(String attendanceScore10) {
		this.attendanceScore10 = attendanceScore10;
	}

	public String getAttendanceScore11() {
		return attendanceScore11;
	}

	public void setAttendanceScore11(String attendanceScore11) {
		this.attendanceScore11 = attendanceScore11;
	}

	public String getAttendanceScore12() {
		return attendanceScore12;
	}

	public void setAttendanceScore12(String attendanceScore12) {
		this.attendanceScore12 = attendanceScore12;
	}

	/**
	 * The participation getters likewise return the raw field, null included.
	 */
	public String getParticipationScore01() {
		return participationScore01;
	}

	public void setParticipationScore01(String participationScore01) {
		this.participationScore01 = participationScore01;
	}

	public String getParticipationScore02() {
		return participationScore02;
	}

	public void setParticipationScore02(String participationScore02) {
		this.participationScore02 = participationScore02;
	}

	public String getParticipationScore03() {
		return participationScore03;
	}

	public void setParticipationScore03(String participationScore03) {
		this.participationScore03 = participationScore03;
	}

	public String getParticipationScore04() {
		return participationScore04;
	}

	public void setParticipationScore04(String participationScore04) {
		this.participationScore04 = participationScore04;
	}

	public String getParticipationScore05() {
		return participationScore05;
	}

	public void setParticipationScore05(String participationScore05) {
		this.participationScore05 = participationScore05;
	}

	public String getParticipationScore06() {
		return participationScore06;
	}

	public void setParticipationScore06(String participationScore06) {
		this.participationScore06 = participationScore06;
	}

	public String getParticipationScore07() {
		return participationScore07;
	}

	public void setParticipationScore07(String participationScore07) {
		this.participationScore07 = participationScore07;
	}

	public String getParticipationScore08() {
		return participationScore08;
	}

	public void setParticipationScore08(String participationScore08) {
		this.participationScore08 = participationScore08;
	}

	public String getParticipationScore09() {
		return participationScore09;
	}

	public void setParticipationScore09(String participationScore09) {
		this.participationScore09 = participationScore09;
	}

	public String getParticipationScore10() {
		return participationScore10;
	}

	public void setParticipationScore10(String participationScore10) {
		this.participationScore10 = participationScore10;
	}

	public String getParticipationScore11() {
		return participationScore11;
	}

	public void setParticipationScore11(String participationScore11) {
		this.participationScore11 = participationScore11;
	}

	public String getParticipationScore12() {
		return participationScore12;
	}

	public void setParticipationScore12(String participationScore12) {
		this.participationScore12 = participationScore12;
	}

	/**
	 * Returns whatever was last set, or null if setTotalScore was never called.
	 */
	public String getTotalScore() {
		return totalScore;
	}

	/**
	 * Passing null here leaves the TOTAL_SCORE entry to whatever Util.getString makes of null.
	 */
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
		// Each put runs unconditionally, so all thirty-seven keys are present after this method,
		// even for slots the caller never set. For example, if only setDay01 was called, DAY_01
		// gets Util.getString of that value, while DAY_02 through DAY_12 get Util.getString
		// applied to null.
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
		// The attendance block maps getAttendanceScoreNN to PARAM_ATTENDANCE_SCORE_NN; when adding
		// or copying a line, the number in the getter and the number in the key must agree, or the
		// value lands in another slot's parameter.
		map.put(PARAM_ATTENDANCE_SCORE_01, Util.getString(getAttendanceScore01()));
		map.put(PARAM_ATTENDANCE_SCORE_02, Util.getString(getAttendanceScore02()));
		map.put(PARAM_ATTENDANCE_SCORE_03, Util.getString(getAttendanceScore03()));
		map.put(PARAM_ATTENDANCE_SCORE_04, Util.getString(getAttendanceScore04()));
		map.put(PARAM_ATTENDANCE_SCORE_05, Util.getString(getAttendanceScore05()));
		map.put(PARAM_ATTENDANCE_SCORE_06, Util.getString(getAttendanceScore06()));
		map.put(PARAM_ATTENDANCE_SCORE_07, Util.getString(getAttendanceScore07()));
		map.put(PARAM_ATTENDANCE_SCORE_08, Util.getString(getAttendanceScore08()));
		map.put(PARAM_ATTENDANCE_SCORE_09, Util.getString(getAttendanceScore09()));
		map.put(PARAM_ATTENDANCE_SCORE_10, Util.getString(getAttendanceScore10()));
		map.put(PARAM_ATTENDANCE_SCORE_11, Util.getString(getAttendanceScore11()));
		map.put(PARAM_ATTENDANCE_SCORE_12, Util.getString(getAttendanceScore12()));
		// Participation entries follow the same pairing, slot NN to key NN, twelve lines in order
		// from 01 to 12.
		map.put(PARAM_PARTICIPATION_SCORE_01, Util.getString(getParticipationScore01()));
		map.put(PARAM_PARTICIPATION_SCORE_02, Util.getString(getParticipationScore02()));
		map.put(PARAM_PARTICIPATION_SCORE_03, Util.getString(getParticipationScore03()));
		map.put(PARAM_PARTICIPATION_SCORE_04, Util.getString(getParticipationScore04()));
		map.put(PARAM_PARTICIPATION_SCORE_05, Util.getString(getParticipationScore05()));
		map.put(PARAM_PARTICIPATION_SCORE_06, Util.getString(getParticipationScore06()));
		map.put(PARAM_PARTICIPATION_SCORE_07, Util.getString(getParticipationScore07()));
		map.put(PARAM_PARTICIPATION_SCORE_08, Util.getString(getParticipationScore08()));
		map.put(PARAM_PARTICIPATION_SCORE_09, Util.getString(getParticipationScore09()));
		map.put(PARAM_PARTICIPATION_SCORE_10, Util.getString(getParticipationScore10()));
		map.put(PARAM_PARTICIPATION_SCORE_11, Util.getString(getParticipationScore11()));
		map.put(PARAM_PARTICIPATION_SCORE_12, Util.getString(getParticipationScore12()));
		// HashMap.put replaces an existing value, so if an earlier step already stored TOTAL_SCORE
		// or any other key used here, this class's value wins.
		map.put(PARAM_TOTAL_SCORE, Util.getString(getTotalScore()));

		// The map passed in is modified and returned as the same object, so the caller sees these
		// entries whether it uses the argument or the return value.
		return map;
	}

}
