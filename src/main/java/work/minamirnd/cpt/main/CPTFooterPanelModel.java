package work.minamirnd.cpt.main;

/**
 * This class is the data structure for the CPTFooterPanelModel data. This
 * model class follows the MVC architectural pattern.
 * 
 */
public class CPTFooterPanelModel {
  /**
   * Default Class Constructor.
   */
  public CPTFooterPanelModel() {
    // The model holds no state yet, so only the default constructor exists.
    super();
  }
}
