/*
 * Combo box for required input. Its editor is a CPTRequiredComboBoxEditor with a light pink
 * background.
 */
package work.minamirnd.cpt.components;

import java.awt.Color;

import javax.swing.JComboBox;

/**
 * Represents JComboBox which requires user input in edit textbox.
 *
 */
public class CPTRequiredComboBox extends JComboBox {

    CPTRequiredComboBoxEditor editor = null;

    public CPTRequiredComboBox() {
        super();
        this.getEditor().getEditorComponent().setBackground(Color.red);

        // The editor copies this combo box's border around its text field.
        editor = new CPTRequiredComboBoxEditor(this, new Color(255, 200, 200));
        this.setEditor(editor);
    }
}
