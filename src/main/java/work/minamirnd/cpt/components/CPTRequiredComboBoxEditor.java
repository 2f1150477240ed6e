package work.minamirnd.cpt.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import work.minamirnd.cpt.constants.CPTHeaderConstant;

/**
 * Represents a ComboBoxEditor with input required function.
 *
 */
public class CPTRequiredComboBoxEditor implements ComboBoxEditor {

    JTextField tf = new JTextField();

    public CPTRequiredComboBoxEditor(JComboBox parent, Color background) {
        super();
        this.tf.setFont(CPTHeaderConstant.FONT_COMBOBOX_ITEM);
        this.tf.setBorder(BorderFactory.createLineBorder(Color.RED));
        this.tf.setBackground(background);

        /** copies the border from given JComboBox */
        this.tf.setBorder(parent.getBorder());
        // Adds one pixel of padding on the left and right inside the border copied from the combo
        // box.
        this.tf.setBorder(BorderFactory.createCompoundBorder(tf.getBorder(), BorderFactory.createEmptyBorder(0, 1, 0, 1)));
    }

    public void setBackground(Color newColor) {
        this.tf.setBackground(newColor);
    }

    /**
     * Returns the JTextField object which will held for user's input.
     */
    public Component getEditorComponent() {
        return tf;
    }

    /**
     * Sets the text for JTextField object.
     */
    public void setItem(Object anObject) {
        // A null item, a cleared selection, clears the text.
        tf.setText(anObject == null ? "" : anObject.toString());
    }

    /**
     * Returns text in JTextField object.
     */
    public Object getItem() {
        // Always returns the typed text as a String, never the selected item object.
        return tf.getText();
    }

    /**
     * Selects all text in the JTextField object.
     */
    public void selectAll() {
        tf.selectAll();
    }

    /**
     * Adds <code>ActionListener</code> to JTextField object for editing text.
     */
    public void addActionListener(ActionListener l) {
        tf.addActionListener(l);
    }

    /**
     * Removes <code>ActionListener</code> from JTextField object.
     */
    public void removeActionListener(ActionListener l) {
        tf.removeActionListener(l);
    }
}
