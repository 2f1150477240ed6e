package work.minamirnd.cpt.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import work.minamirnd.cpt.main.CPTApplication;

/**
 * Represents a Splash Window of CPT Application.
 * <p> 
 * Use 1) <code>cptSplashWindow.show(int millisecond)</code>. 
 * <p>Use 2) <code>cptSplashWindow.hide()</code>. 
 * <p>Method <code>hide()</code> waits until the window has been shown
 * for at least the milliseconds given to <code>show(int)</code>.
 * 
 */
public class CPTSplashWindow {

    private JFrame window = null;
    private long startTime;
    private int minimumMilliseconds;

    public class StatusImage extends JPanel {

        boolean loaded = false;
        String message = "Loading...";
        ImageIcon image;
        JLabel label = new JLabel();

        public StatusImage(ImageIcon img) {
            this.image = img;
            label.setIcon(img);
            add(label);
            setOpaque(false);
            setDoubleBuffered(true);
        }

        public void loaded() {
            loaded = true;
            this.repaint();
        }

        public void setMessage(String msg) {
            message = msg;
            this.repaint();
        }

    }

    public CPTSplashWindow() {

        try {
            // load CPT-splash image
            ImageIcon image = new ImageIcon(ImageIO.read(CPTApplication.class.getResource("/images/CPT-splash.png")));
            StatusImage statusImg = new StatusImage(image);
            statusImg.setMessage("Loading CPT ...");
            MediaTracker mt = new MediaTracker(statusImg);
            final int MAIN_IMAGE = 0;
            // Blocks until the splash image has finished loading or failed.
            mt.addImage(image.getImage(), MAIN_IMAGE);
            try {
                mt.waitForID(MAIN_IMAGE);
            } catch (InterruptedException ie) {
            }

            if (mt.isErrorID(MAIN_IMAGE)) {
                statusImg.setMessage("Error");
            } else {
                statusImg.loaded();
            }

            window = new JFrame();
            window.setUndecorated(true);
            window.setBackground(new Color(0, 0, 0, 0));
            window.add(statusImg);
            /* Find out the screen resolution */

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            /* Center the window */
            window.setBounds(
                    (int) ((screenSize.getWidth() - image.getIconWidth()) / 2),
                    (int) ((screenSize.getHeight() - image.getIconHeight()) / 2),
                    image.getIconWidth(),
                    image.getIconHeight());
            // pack() resizes the window to its contents' preferred size after the centred bounds
            // are set, so the centring is based on the image size.
            window.pack();
        } catch (Exception e) {
            // On any load failure the window stays null and show() and hide() do nothing visible.
            CPTApplication.handleException(e);
        }
    }

    /**
     * Shows CPT splash window on the center of the screen.
     */
    public void show(int minimumMilliseconds) {
        this.minimumMilliseconds = minimumMilliseconds;
        if (window != null) {
            window.setVisible(true);
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Hides and disposes CPT splash window after the minimum display time has passed.
     */
    public void hide() {
        // If show() was never called, startTime is 0 and the elapsed time is huge, so no sleep
        // happens.
        long elapsedTime = System.currentTimeMillis() - startTime;
        try {

            /* Make sure it stays there so user can read it */

            Thread.sleep(Math.max(minimumMilliseconds - elapsedTime, 0));
        } catch (InterruptedException ie) {
            CPTApplication.handleException(ie);
        }

        if (window != null) {
            window.dispose();
        }
    }
}
