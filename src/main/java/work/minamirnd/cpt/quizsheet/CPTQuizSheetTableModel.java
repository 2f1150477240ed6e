/*
 * Presents a class's quiz scores for the current term as an editable grid of 17 columns: student
 * number, three name columns, ten quiz scores, the total, and two transmuted equivalents. Rows
 * come from the application's male and female student records for the controller's term. The two
 * groups are separated by label rows and followed by a class average row and an equivalent row, so
 * every row index is mapped to a record through the male count. Editing a quiz cell writes the
 * score into that student's quiz entry, then makes the record recompute its transmuted equivalent
 * and report the change.
 */
package work.minamirnd.cpt.quizsheet;

import java.util.List;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.constants.CPTQuizConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

public class CPTQuizSheetTableModel extends CPTTableModel
{
	/**
	 * Display number of the student row last read; handleGetValueAt resets it to 0 at the start of
	 * every call, so it carries nothing between calls.
	 */
	private Integer studentNo;
	// Quiz
	private Vector<Object>				cptQuizHdrColumnIdentifiers;
	/**
	 * Only its getter and setter touch it; nothing in this model uses it when computing cell
	 * values.
	 */
	private int 						totalQuizItems = 0;

	public CPTQuizSheetTableModel(CPTApplication application, CPTDatasheet dataSheet)
	{
		// Order matters: the header vector must be built before it is passed to
		// setColumnIdentifiers.
		super(application, dataSheet);
		// CPT Student basic info + Quiz
		setQuizHdrColumnIdentifiers();
		// quiz header
		setColumnIdentifiers(cptQuizHdrColumnIdentifiers);				
	}
	// CPT Quiz header
	public void setQuizHdrColumnIdentifiers()
	{
			// Builds 17 headers: 4 identity columns, ten quiz columns at indices 4 to 13, then the
			// total at 14 and the two equivalents at 15 and 16; any earlier vector is replaced.
			cptQuizHdrColumnIdentifiers = new Vector<Object>();
			cptQuizHdrColumnIdentifiers.add("NO.");
			cptQuizHdrColumnIdentifiers.add("LAST NAME");
			cptQuizHdrColumnIdentifiers.add("FIRST NAME");
			cptQuizHdrColumnIdentifiers.add("MI");
			
			for ( int index = 0; index < 10; index++ )
			{
				cptQuizHdrColumnIdentifiers.add(CPTQuizConstant.COL_LOWEST_ITEMS_QUIZ);
			}		
			cptQuizHdrColumnIdentifiers.add(CPTQuizConstant.COL_LOWEST_ITEMS_TOTAL);
			cptQuizHdrColumnIdentifiers.add(CPTQuizConstant.COL_LOWEST_TRANS_EQUIVALENT);
			cptQuizHdrColumnIdentifiers.add(CPTQuizConstant.COL_LOWEST_TRANS_EQUIVALENT);
	}

	// shows the number of items in the header of a quiz column
	public void setNoOfQuizzes(int indexOfQuiz, int noOfQuizzes)
				{
			// Quiz index 0 maps to column 4, so quiz indices 0 to 9 stay within the quiz columns
			// and replace their default label with an item count.
			cptQuizHdrColumnIdentifiers.setElementAt(new Integer(noOfQuizzes), indexOfQuiz+4);
		}

	public int getTotalQuizItems()
	{
		return totalQuizItems;
	}

	public void setTotalQuizItems(int totalQuizItems)
	{
		this.totalQuizItems = totalQuizItems;
	}

	public void handleSetValueAt(Object value, int row, int col)
    {      
		StudentTermRecord record = null;
        
        // Row mapping matches handleGetValueAt: with 3 male students, rows 1 to 3 are male, row 4
        // is the FEMALE label, and rows 5 onward map to female index row - 3 - 2.
        if ( row > 0 )
        {
            if ( (row - 1) < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() )
            {
                record = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - 1 ); 
            }
            else if (  row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() -2  < 0 
            		   || (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() -2) >= application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() )
            {
                // Reached for the FEMALE label row, where the index is -1, and for the average and
                // equivalent rows after the last female student; nothing is changed or recomputed.
                return;
            }
            else
            {
                record = application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()-2);
            }
			
			List<ClassStudentQuiz>  quizzes = record.quizzes;
    		ClassStudentQuiz 		quiz    = null;
			
			switch (col)
			{
				case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: //quiz score columns
				    {
						// Column 4 is the first quiz, so col - 4 gives the quiz index within the
						// record's list.
						quiz = quizzes.get(col-4);
						if ( quiz != null )
						{
							quiz.setInteger(ClassStudentQuiz.SCORE, Util.getValidInputNumber(this.dataSheet, row, col-4, value));
						}
				    }
				break;
			}			
        }

        if ( record != null )
        {
			// Runs for any student row, even when the column was not a quiz column, so the stored
			// quiz equivalent follows the new score before studentRecordChanged is called.
			record.setTransmutedQuizEquivalent();
            record.studentRecordChanged();
        }
    } 
	
    public boolean isCellEditable(int row, int col)
    {
        if ( Util.isRowInStudents(row) )
        {   
            // Only the ten quiz score columns are editable; the name, total and equivalent columns
            // are not.
            if ( 4 <= col && col <= 13 )
            {
                return true;
            }
			else
            {
                return false;
            }
            
        }

        return false;
    }

	
	public Vector<Object> getQuizHdrColumnIdentifiers()
	{
		return cptQuizHdrColumnIdentifiers;
	}

	
	public int getRowCount()
	{
		//students plus the MALE and FEMALE label rows, the class average row and the equivalent row
		if ( application != null )
		{
			// With no application, only the four fixed rows are counted.
			return application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() +
				   application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size()+4;
		}
		
		return 4;
	}
	
	public int getColumnCount()
	{
		// Returns 0 while the header vector has not been built yet.
		if ( cptQuizHdrColumnIdentifiers != null )
		{
			return cptQuizHdrColumnIdentifiers.size();
		}
		
		return 0;
	}


    //show the data
    public Object handleGetValueAt(int row, int column)
    {
		Object value = null;
		this.studentNo = 0;
        StudentTermRecord record = null;
        // Row 0 is the MALE label; only column 0 has text, and other columns fall through and
        // return null.
        if (row == 0 && column == 0)
        {
            return "MALE";
        }
		if (row > 0)
		{
			if ( (row - 1) < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() )
            {
                record          = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - 1);
                // Male students are numbered by their row, from 1 to the male count.
                this.studentNo  = row;
            }
            else if (row - 1 == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size())
            {
                // Other columns of the FEMALE label row leave the record null and return null.
                if (column == 0)
                {
                    return "FEMALE";
                }
            }
		    else if ( (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2) >= 0  
                      && (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2) < application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() )
			{
			    record          = application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2);
			    // Female numbering restarts at 1: with 3 males, row 5 is female index 0 and shows
			    // number 5 - 3 - 1 = 1.
			    this.studentNo  = row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 1;
			}
            else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 2)
            {
                if (column == 1)
                {
                    return "CLASS AVERAGE:";
                }
                else if (4 <= column && column <= 13)
                {
                    return getQuizAverage(column);
    	    	}
                
                return " ";     
            }
            else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 3)
    	    {
                if (column == 1)
                {
                    return "EQUIVALENT:";
        	    }
                else if (4 <= column && column <= 13)
                {
                    return getQuizEquiv(column);
            	}
                
                return " ";
            }
			
			if ( record != null )
			{
				int 						labHrs      = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));
				// The quiz share of the grade; it is used only for the weighted column 16.
				double                      qzShare     = CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ; 				
				
				// courses with laboratory hours weigh quizzes less
				if ( labHrs > 0 )
				{
				    qzShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ;
				}
				
				List<ClassStudentQuiz>		quizzes         = record.quizzes;
				int 						total 			= 0; 
				//student part of quiz sheet
				switch (column)
				{
				case 0:
					value = this.studentNo;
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
					//Quiz Score
					case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
						// A record with fewer quiz entries than this column needs leaves the cell
						// null; for example, 3 entries leave columns 7 to 13 empty.
						if ( quizzes.size() >= column-4+1 )
						{   
							value = Util.getInt(quizzes.get(column-4).getInteger(ClassStudentQuiz.SCORE));
						}
						break;
					case 14://total score
						// Sums the scores of every entry in the record's list, not only the ten
						// that are shown.
						total = 0;
						for ( ClassStudentQuiz quiz : quizzes )
						{
							total += Util.getInt(quiz.getInteger(ClassStudentQuiz.SCORE));
						}
						value = total;
						break;
					case 15: //Cpt Quiz Equivalent
						// Transmutes the record's own total quiz score against the model's current
						// quiz base point, not the total computed in column 14.
						value = CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentQuizBasePoint(), record.getTotalQuizScore());
						break;
					case 16: //weighted quiz equivalent
						// The same transmuted value, scaled by the quiz share and rounded to one
						// decimal place.
						value = Util.roundToDecimalPlace(CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentQuizBasePoint(), record.getTotalQuizScore())*qzShare, 1);
						break;
				}
		    }
        }
        return value;
    }
	
	//class average row
	public Integer getQuizAverage(int col)
	{
		// Averages one quiz column over the students whose list has at least ten entries; other
		// students are skipped and do not lower the average.
		int 					studentTotal = 0;
    	int 					studentQuiz = 0;
        List<ClassStudentQuiz>  quizzes;
		ClassStudentQuiz 	    quiz = null;
		//get average quiz for every quiz of male student
		for ( StudentTermRecord record : getMaleStudentRecords() )
        {   
        	quizzes     = record.quizzes;
        	 if ( quizzes.size() >= 10 )
             {
                 quiz = quizzes.get(col-4);
                 studentTotal++;
                 studentQuiz += Util.getInt(quiz.getInteger(ClassStudentQuiz.SCORE));
        	 }
        }
		//get average quiz for every quiz of female student
		for ( StudentTermRecord record : getFemaleStudentRecords() )
        {   
        	quizzes     = record.quizzes;
        	if ( quizzes.size() >= 10 )
            {
                quiz = quizzes.get(col-4);
                studentTotal++;
                studentQuiz += Util.getInt(quiz.getInteger(ClassStudentQuiz.SCORE));
        	}
        }
		if (studentTotal != 0)
    	{
    	    // The mean is truncated, not rounded: scores 7, 8 and 8 give 23 / 3 = 7.67, which is
    	    // shown as 7.
    	    Double qoutient = (double)studentQuiz / studentTotal;
    	    Integer classAverage = new Integer(qoutient.intValue());
			return classAverage;
        }
		// With no counted students, the average is 0 and no division takes place.
		Integer classAverage = new Integer(0);
		return classAverage;
	}
	
	//equivalent row
	public Integer getQuizEquiv(int col)
	{
    	int 					studentTotal = 0;
    	int 					studentQuiz = 0;
        Quiz					cptQuiz = null;
        List<ClassStudentQuiz>  quizzes;
		ClassStudentQuiz 	    quiz = null;
		
		// Only columns that have a defined quiz for the current term get an equivalent; the others
		// return 0.
		if ( (col-4) < CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm()).size() )
		{
			cptQuiz = CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm()).get(col-4);
			//get average quiz for every quiz of male student
		    for ( StudentTermRecord record : getMaleStudentRecords() )
		    {
		    	quizzes     = record.quizzes;
		    	if ( quizzes != null && quizzes.size() >= 10 )
		        {
		            quiz = quizzes.get(col-4);
		            studentTotal++;
		            studentQuiz += Util.getInt(quiz.getInteger(ClassStudentQuiz.SCORE));
		    	}
		    }
		    //get average quiz for every quiz of female student
		    for ( StudentTermRecord record : getFemaleStudentRecords() )
		    {
		    	quizzes     = record.quizzes;
		    	if ( quizzes != null && quizzes.size() >= 10 )
		        {
		            quiz = quizzes.get(col-4);
		            studentTotal++;
		            studentQuiz += Util.getInt(quiz.getInteger(ClassStudentQuiz.SCORE));
		    	}
		    }
			
		    if ( studentTotal != 0 )
		    {
		        Double qoutient = (double)studentQuiz / studentTotal;
		        // Transmutes the truncated class average against that quiz's item count, so the
		        // same average gives different equivalents for quizzes of different lengths.
		        Integer classEquiv = CalcTransmutation.calcTransmutedValue(Util.getInt(cptQuiz.getInteger(Quiz.QUIZ_ITEMS)), qoutient.intValue());
		        return classEquiv;
		    }
        }
		
		Integer classEquiv = new Integer(0);
		return classEquiv;
		
    }
	
	public String getColumnName(int column)
    {
        String	name = null;
        // Integer item counts set by setNoOfQuizzes appear here as their decimal text.
        name = cptQuizHdrColumnIdentifiers.elementAt(column).toString();
        return name;
    }
    
    public Class getColumnClass(int col)
    {
        // The identity columns report String; every other column reports Integer, including the
        // total and both equivalents.
        switch (col)
        {    
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                return String.class;
            default:
                return Integer.class;
        }
    }
}
