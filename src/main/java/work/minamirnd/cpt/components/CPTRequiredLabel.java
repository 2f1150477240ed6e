/*
 * Label drawn in red while its input is required; suppressRequired(true) turns it black and
 * suppressRequired(false) turns it red again.
 */
package work.minamirnd.cpt.components;

import java.awt.Color;

import javax.swing.JLabel;

public class CPTRequiredLabel extends JLabel {

    public CPTRequiredLabel() {
        this("");
    }

    public CPTRequiredLabel(String title) {
        super(title);
        this.setForeground(Color.red);
    }

    /**
     * Changes only the foreground colour and leaves the text as it is.
     */
    public void suppressRequired(boolean value) {
        if (value) {
            this.setForeground(Color.black);
        } else {
            this.setForeground(Color.red);
        }
    }
}
