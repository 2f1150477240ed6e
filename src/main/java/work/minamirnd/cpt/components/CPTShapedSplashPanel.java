/*
 * Transparent 704 by 182 panel for the splash screen. initComponents lays out a transparent label
 * and a Close button by hand, tries to read the splash image, and prints any read failure.
 */
package work.minamirnd.cpt.components;

import java.awt.Color;
import java.awt.Dimension;

public class CPTShapedSplashPanel extends javax.swing.JPanel {

   /** Creates new form CPTShapedSplashPanel */
   public CPTShapedSplashPanel() {
      this.setPreferredSize(new Dimension(704,182));
      // An alpha of 0 makes the background fully transparent.
      this.setBackground(new Color(255,0,0,0));
      this.setDoubleBuffered(true);

   }

   private void initComponents() {
      jButton1 = new javax.swing.JButton();
      jLabel1 = new javax.swing.JLabel();

      jLabel1.setBackground(new java.awt.Color(0, 0, 0, 0));
      jLabel1.setForeground(new java.awt.Color(0, 0, 0, 0));
      jLabel1.setOpaque(false);
      // With a null layout, each child's position comes only from its setBounds call below.
      setLayout(null);

      jButton1.setText("Close");
      jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
         public void mouseReleased(java.awt.event.MouseEvent evt) {
            jButton1MouseReleased(evt);
         }
      });

      jButton1.setBounds(593, 0, 110, 23);

      try{
        javax.swing.ImageIcon image ;
        image = new javax.swing.ImageIcon( 
            javax.imageio.ImageIO.read( ClassLoader.getSystemResource("images/CPT-splash.png") ) );
      }catch(Exception ex ){
          System.out.println( ex.getMessage() );
          ex.printStackTrace();
      }

      jLabel1.setBounds(0, 0, 704, 180);

   }

   /**
    * Ends the whole JVM with status 0.
    */
   private void jButton1MouseReleased(java.awt.event.MouseEvent evt) {
      System.exit(0);
   }

  private javax.swing.JButton jButton1;
  private javax.swing.JLabel jLabel1;

}
