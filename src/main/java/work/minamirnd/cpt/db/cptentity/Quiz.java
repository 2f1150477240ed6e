/*
 * ActiveJDBC model of the Quiz table; its strings are column names.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Quiz")
public class Quiz extends CPTEntity {

  /**
   * ClassStudentQuiz rows point at this key through QUIZ_ID, declared as parent.
   */
  public static String ID = "ID";
  public static String CLASSUNIT_ID = "CLASSUNIT_ID";
  public static String TERM = "TERM";
  public static String QUIZ_DATE = "QUIZ_DATE";
  public static String QUIZ_TOPIC = "QUIZ_TOPIC";
  public static String QUIZ_ITEMS = "QUIZ_ITEMS";

}
