package work.minamirnd.cpt.classstandingsheet;

import java.util.List;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.constants.CPTClassStandingConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Table model for the class standing sheet. Rows hold the male students, the
 * female students, the class average and the equivalent.
 *
 */
public class CPTClassStandingSheetTableModel extends CPTTableModel {

	private Vector<Object> cptClsStandingHdrColumnIdentifiers;
	private Integer studentNo;

	/**
	 * The column header vector must be built before setColumnIdentifiers reads it.
	 */
	public CPTClassStandingSheetTableModel(final CPTApplication app, CPTDatasheet dataSheet) {
		super(app, dataSheet);
		setClsStandingHdrColumnIdentifiers();
		setColumnIdentifiers(cptClsStandingHdrColumnIdentifiers);
	}

	/**
	 * Returns the value for the cell at columnIndex and rowIndex.
	 */
	@Override
	public Object handleGetValueAt(final int row, final int column) {
		// Row layout with m male and f female students: row 0 is the MALE title, rows 1..m are
		// males, row m+1 is the FEMALE title, rows m+2..m+f+1 are females, row m+f+2 is the class
		// average and row m+f+3 is the equivalent. For example, m=3 and f=2 put females at rows
		// 5-6, the average at 7 and the equivalent at 8.
		Object value = null;
		// Reset on every call so a non-student row never shows a number left over from an earlier
		// cell.
		studentNo = 0; // clear student number

		StudentTermRecord record = null;

		if (row == 0 && column == 0) {
			return "MALE";
		}

		if (row > 0) {

			// MALE STUDENTS
			if (row - 1 < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {
				record = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - 1);

				studentNo = row;
			}
			// FEMALE TITLE
			else if (row - 1 == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {

				if (column == 0) {
					return "FEMALE";
				}
			}
			// FEMALE STUDENTS
			else if (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2 >= 0
					&& row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
							- 2 < application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size()) {
				record = application
						.getFemaleStudentRecords(CPTApplication.getController().getTerm())
						.elementAt(row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2);

				// Female numbering restarts at 1: row m+2 gives studentNo 1.
				studentNo = row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 1;
			}
			// CLASS AVERAGE
			else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
					+ application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 2) {

				if (column == 1) {
					return "CLASS AVERAGE:";
				} else if (column >= 5 && column <= 27) {
					Integer clsAverage = Integer.valueOf(0);

					// Even columns are attendance checkboxes, so averages appear only in the odd
					// participation columns.
					if (column % 2 == 0) {
						return " ";
					}

					clsAverage = getClassCSAverage(column);

					return clsAverage;
				}
			}
			// EQUIVALENT
			else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
					+ application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 3) {

				if (column == 1) {
					return "EQUIVALENT:";
				} else if (column >= 5 && column <= 27) {
					Integer clsCSEquivalent = Integer.valueOf(0);

					if (column % 2 == 0) {
						return " ";
					}

					Integer clsAverage = getClassCSAverage(column);
					clsCSEquivalent = getClassCSEquiv(clsAverage, column);

					return clsCSEquivalent;
				}
			}

			if (record != null) {

				switch (column) {
					case 0:
						value = studentNo;
						break;
					case 1:
						value = record.get(StudentTermRecord.LAST_NAME);
						break;
					case 2:
						value = record.get(StudentTermRecord.FIRST_NAME);
						break;
					case 3:
						value = record.get(StudentTermRecord.MIDDLE_NAME);
						break;
					case 4: // FALL THROUGH
					case 6: // FALL THROUGH
					case 8: // FALL THROUGH
					case 10: // FALL THROUGH
					case 12: // FALL THROUGH
					case 14: // FALL THROUGH
					case 16: // FALL THROUGH
					case 18: // FALL THROUGH
					case 20: // FALL THROUGH
					case 22: // FALL THROUGH
					case 24: // FALL THROUGH
					case 26: {
						// Columns 4-27 pair up per session: the even column is attendance and the
						// odd column is participation. Columns 4/5 are session 0 and 26/27 are
						// session 11.
						int no = (column - 4) / 2;
						value = Boolean.valueOf(record.getAttendanceStatus(no));
						break;
					}
					case 5: // FALL THROUGH
					case 7: // FALL THROUGH
					case 9: // FALL THROUGH
					case 11: // FALL THROUGH
					case 13: // FALL THROUGH
					case 15: // FALL THROUGH
					case 17: // FALL THROUGH
					case 19: // FALL THROUGH
					case 21: // FALL THROUGH
					case 23: // FALL THROUGH
					case 25: // FALL THROUGH
					case 27: {
						int no = (column - 5) / 2;
						value = record.getParticipation(no);
						break;
					}
					case 28: {
						value = record.getTotalAttendanceScore();
						break;
					}
					case 29: {
						value = record.getTotalParticipationScore();
						break;
					}
					case 30: {
						// Column 30 is the mean of the two totals to one decimal, e.g. 40 and 50
						// give 45.0. Column 31 transmutes the integer part of that mean. Column 32
						// is a tenth of the transmuted value, rounded to one decimal.
						value = Util.roundToDecimalPlace(Util.div(
								record.getTotalAttendanceScore() + record.getTotalParticipationScore(), 2), 1);
						break;
					}
					case 31: {
						value = CalcTransmutation.calcTransmutedValue(
								CPTApplication.getModel().getTotalAttendanceParticipationBasepoint(),
								Util.getInt(Util.div(record.getTotalAttendanceScore() + record.getTotalParticipationScore(), 2)));
						break;
					}
					case 32: {
						value = Util.roundToDecimalPlace(CalcTransmutation.calcTransmutedValue(
								CPTApplication.getModel().getTotalAttendanceParticipationBasepoint(),
								Util.getInt(Util.div(
										record.getTotalAttendanceScore() + record.getTotalParticipationScore(), 2))) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, 1);
						break;
					}

					default:
						break;
				}

			}
		}

		return value;
	}

	@Override
	public void handleSetValueAt(final Object value, final int row, final int col) {

		studentNo = 0; // clear student number
		StudentTermRecord record = null;

		if (row > 0) {

			// MALE STUDENTS
			if (row - 1 < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {
				record = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - 1);

				studentNo = row;
			}
			// FEMALE STUDENTS
			else if (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2 >= 0
					&& row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
							- 2 < application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size()) {
				record = application
						.getFemaleStudentRecords(CPTApplication.getController().getTerm())
						.elementAt(row
								- application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2);

				studentNo = row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 1;
			}
			// not a student row
			else {
				return;
			}

			// set values
			switch (col) {
				case 1:
					record.set(StudentTermRecord.LAST_NAME, (String) value);
					break;
				case 2:
					record.set(StudentTermRecord.FIRST_NAME, (String) value);
					break;
				case 3:
					record.set(StudentTermRecord.MIDDLE_NAME, (String) value);
					break;
				case 4: // FALL THROUGH
				case 6: // FALL THROUGH
				case 8: // FALL THROUGH
				case 10: // FALL THROUGH
				case 12: // FALL THROUGH
				case 14: // FALL THROUGH
				case 16: // FALL THROUGH
				case 18: // FALL THROUGH
				case 20: // FALL THROUGH
				case 22: // FALL THROUGH
				case 24: // FALL THROUGH
				case 26: {
					int no = (col - 4) / 2;

					// value is cast to Boolean below, so attendance cells must carry a Boolean.
					record.setAttendance(no, Util.getValidInputAttendance(dataSheet, row, no, value));

					// Unchecking attendance zeroes that session's participation, which keeps the
					// rule that participation needs attendance.
					if (!((Boolean) value).booleanValue()) {
						record.setParticipation(no, 0);
					}

					break;
				}
				case 5: // FALL THROUGH
				case 7: // FALL THROUGH
				case 9: // FALL THROUGH
				case 11: // FALL THROUGH
				case 13: // FALL THROUGH
				case 15: // FALL THROUGH
				case 17: // FALL THROUGH
				case 19: // FALL THROUGH
				case 21: // FALL THROUGH
				case 23: // FALL THROUGH
				case 25: // FALL THROUGH
				case 27: {
					int no = (col - 5) / 2;

					// Participation input is ignored for sessions where the student is not marked
					// present.
					if (record.getAttendanceStatus(no)) {
						record.setParticipation(no, Util.getValidInputNumber(dataSheet, row, no, value));
					}

					break;
				}
				default:
					break;
			}

			// record is always set here because non-student rows return early. The equivalent is
			// recomputed before listeners are notified so they see fresh values.
			if (record != null) {
				record.setTransmutedClassStandingEquivalent();
				record.studentRecordChanged();
			}

		} // end if

	}

	/**
	 * Column-to-session index is (col-3)/2-1, so column 5 maps to 0 and column 27 maps to 11.
	 */
	public Integer getClassCSAverage(int col) {
		int studentTotal = 0;
		int studentClassStanding = 0;

		Integer classCSAverage = Integer.valueOf(0);

		CPTVector mergedStudentVec = application.getStudentRecords(CPTApplication.getController().getTerm());

		for (final StudentTermRecord record : mergedStudentVec) {

			// if the record doesn't contain any attendance & participation information,
			// just jump to next record and don't count this student..
			List<ClassStudentAttendanceParticipation> attendanceParticipations = record.attendanceParticipations;
			// Students without attendance data are left out of the divisor as well as the sum.
			if (attendanceParticipations == null)
				continue;

			AttendanceParticipation ap = CPTApplication.getModel().getCurrentAttendanceParticipation(
					((col - 3) / 2) - 1);
			ClassStudentAttendanceParticipation csap = attendanceParticipations.get(((col - 3) / 2) - 1);

			// Within the range of attendance number
			if (ap != null && csap != null) {
				// A student is counted even when the session's attendance base point is 0, so such
				// sessions add to the divisor but not to the sum.
				++studentTotal;

				int attBasePt = Util.getInt(ap.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));

				// only sessions with an attendance base point add to the standing
				if (attBasePt != 0) {
					// Each student adds the mean of attendance and participation scores, e.g. 8
					// and 6 add 7.
					studentClassStanding += Util.div(
							Util.getInt(csap.getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE))
									+ Util.getInt(csap.getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE)),
							2);
				}
			}
		} // end for

		// Returns 0 when nobody counted or the sum is 0, which also avoids division by zero.
		if (studentTotal != 0 && studentClassStanding != 0) {
			classCSAverage = Util.getInt(Util.div(studentClassStanding, studentTotal));
		}

		return classCSAverage;
	}

	public Integer getClassCSEquiv(Integer classCSAverage, int col) {
		Integer clsStandingBasepoint = Integer.valueOf(0);
		Integer clsStandingEquiv = Integer.valueOf(0);

		CPTVector mergedStudentVec = application.getStudentRecords(CPTApplication.getController().getTerm());

		// Only the first record is read, so this expects at least one student in the term.
		final StudentTermRecord firstRecord = mergedStudentVec.elementAt(0);
		final AttendanceParticipation ap = CPTApplication.getModel().getCurrentAttendanceParticipation(
				((col - 3) / 2) - 1);

		if (firstRecord != null && ap != null) {
			int attBasePt = Util.getInt(ap.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));

			// only sessions with an attendance base point get an equivalent
			if (attBasePt != 0) {
				Integer attBasePt_2 = ap.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT);
				Integer partBasePt_2 = ap.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT);

				// The base point is the mean of the two base points, e.g. 10 and 20 give 15.
				clsStandingBasepoint = Util.getInt(Util.div(attBasePt_2.intValue() + partBasePt_2.intValue(), 2));

				// Equivalent value of ClsStanding equivalent
				clsStandingEquiv = CalcTransmutation.calcTransmutedValue(clsStandingBasepoint, classCSAverage);
			}
		}

		return clsStandingEquiv;
	}

	@Override
	public int getColumnCount() {
		int size = 0;

		if (cptClsStandingHdrColumnIdentifiers != null) {
			size = cptClsStandingHdrColumnIdentifiers.size();
		}

		return size;
	}

	@Override
	public int getRowCount() {
		int numRows = 0;

		if (application != null) {
			// students plus the MALE and FEMALE title rows, class average and equivalent
			numRows = application.getStudentRecords(CPTApplication.getModel().term).size() + 4;
		} else {
			numRows = 4;
		}

		return numRows;
	}

	@Override
	public String getColumnName(int column) {
		return (cptClsStandingHdrColumnIdentifiers.elementAt(column)).toString();
	}

	@Override
	public Class getColumnClass(int col) {
		switch (col) {
			case 0:
				return String.class;
			case 1:
				return String.class;
			case 2:
				return String.class;
			case 3:
				return String.class;
			case 4: // FALL THROUGH
			case 6: // FALL THROUGH
			case 8: // FALL THROUGH
			case 10: // FALL THROUGH
			case 12: // FALL THROUGH
			case 14: // FALL THROUGH
			case 16: // FALL THROUGH
			case 18: // FALL THROUGH
			case 20: // FALL THROUGH
			case 22: // FALL THROUGH
			case 24: // FALL THROUGH
			case 26: // FALL THROUGH
				return Boolean.class;
			case 5: // FALL THROUGH
			case 7: // FALL THROUGH
			case 9: // FALL THROUGH
			case 11: // FALL THROUGH
			case 13: // FALL THROUGH
			case 15: // FALL THROUGH
			case 17: // FALL THROUGH
			case 19: // FALL THROUGH
			case 21: // FALL THROUGH
			case 23: // FALL THROUGH
			case 25: // FALL THROUGH
			case 27: // FALL THROUGH
				return Integer.class;
			case 28:// FALL THROUGH
			case 29:// FALL THROUGH
			case 30:// FALL THROUGH
			case 31:// FALL THROUGH
			case 32:
				return Integer.class;
			default:
				return Object.class;
		}
	}

	public Vector<Object> getClsStandingHdrColumnIdentifiers() {
		return cptClsStandingHdrColumnIdentifiers;
	}

	/**
	 * Returns true for student cells in columns 1 to 27; title rows, the class
	 * average row and the equivalent row are not editable.
	 *
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		// Column 0 and the computed columns 28-32 are never editable.
		if (1 <= col && col <= 27) {
			if (row == 0) {
				return false;
			}

			else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + 1) {
				return false;
			}

			// Class Average
			else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
					+ application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 2) {
				return false;
			}

			// Equivalent
			else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
					+ application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 3) {
				return false;
			}

			return true; // make cell editable
		}

		return false;
	}

	private void setClsStandingHdrColumnIdentifiers() {
		cptClsStandingHdrColumnIdentifiers = new Vector<Object>();

		cptClsStandingHdrColumnIdentifiers.add(0, "NO.");
		cptClsStandingHdrColumnIdentifiers.add(1, "LAST NAME");
		cptClsStandingHdrColumnIdentifiers.add(2, "FIRST NAME");
		cptClsStandingHdrColumnIdentifiers.add(3, "MI");

		// Class Standing
		for (int IdxAttend = 4; IdxAttend <= 27; IdxAttend++) {
			cptClsStandingHdrColumnIdentifiers.add(IdxAttend, CPTClassStandingConstant.COL_LBL3_MIN_SCORE);
		}

		// totals, average, transmuted value and equivalent
		for (int IdxTotal = 28; IdxTotal <= 32; IdxTotal++) {
			cptClsStandingHdrColumnIdentifiers.add(IdxTotal, CPTClassStandingConstant.COL_DEFAULT_ZERO);
		}
	}
}
